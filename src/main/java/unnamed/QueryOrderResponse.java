/*
 * Keeps the whole reply object so the poller can read the code and message itself. The field stays
 * null when the request failed before parsing.
 */
package unnamed;

import org.json.JSONObject;

public class QueryOrderResponse extends ApiResponse {

    private JSONObject orderJson;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        orderJson = json;
    }

    public JSONObject getOrderJson() {
        return orderJson;
    }
}
