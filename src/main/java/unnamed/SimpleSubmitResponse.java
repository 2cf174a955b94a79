/*
 * Reads submitdata with optString, which gives an empty string when the key is absent. This class
 * has no getter for the value.
 */
package unnamed;

import org.json.JSONObject;

public class SimpleSubmitResponse extends ApiResponse {

    private String submitData;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        submitData = json.optString("submitdata");
    }
}
