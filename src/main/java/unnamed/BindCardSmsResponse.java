/*
 * Reads the SMS step of card binding: code and payurl into a map, an optional list of card maps,
 * and whether an SMS code is needed. Exceptions after the base parse are printed and leave later
 * fields unset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BindCardSmsResponse extends ApiResponse {

    private Map<String, Object> resultMap = new HashMap<String, Object>();
    private List<Map<String, Object>> cardList;
    private boolean needSms;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        try {
            if (json != null) {
                resultMap.put("code", json.getInt("code"));
                resultMap.put("payurl", json.getString("payurl"));
                if (json.has("ybBindCards") && !"null".equals(json.getString("ybBindCards"))) {

                    if (json.getJSONArray("ybBindCards") != null) {
                        cardList = JsonListUtil.toMapList(json.getJSONArray("ybBindCards"));
                    } else {
                        cardList = new ArrayList<Map<String, Object>>();
                    }
                }

                // Unlike the pay reply, needsms is read whether or not cards are present, and it
                // stays false when the key is absent.
                if (json.has("needsms")) {
                    needSms = json.getBoolean("needsms");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<String, Object> getResultMap() {
        return resultMap;
    }

    public List<Map<String, Object>> getCardList() {
        return cardList;
    }
}
