/*
 * Adds the reply's url text to the base code and message. optString is used, so a missing url
 * never throws.
 */
package unnamed;

import org.json.JSONObject;

public class UrlResponse extends ApiResponse {

    private String url;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        url = json.optString("url");
    }

    public String getUrl() {
        return url;
    }
}
