package unnamed;

import org.json.JSONObject;

public class QueryOrderResponse extends ApiResponse {

    private JSONObject orderJson;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json != null) {
            try {
                this.orderJson = json;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public JSONObject getOrderJson() {
        return orderJson;
    }
}
