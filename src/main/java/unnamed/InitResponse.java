/*
 * Parses the init reply: the firm name, the configs array kept as raw JSON text for later decoding
 * by parseConfigs, and two optional flags. Errors inside the try are logged and leave the
 * remaining fields unset.
 */
package unnamed;

import android.util.Log;

import com.nordetia.sdk.bean.PayMethodConfig;

import java.util.List;

import org.json.JSONObject;

public class InitResponse extends ApiResponse {

    private String firmName;
    private boolean openShare;
    private String configsJson;
    private boolean openSmallWindow;

    /**
     * Turns the configsJson text back into typed PayMethodConfig objects through JsonBeanUtil.
     */
    public static List<PayMethodConfig> parseConfigs(String jsonArray) {
        return JsonBeanUtil.toBeanList(jsonArray, PayMethodConfig.class);
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json != null) {
            try {
                if (json.has("firmname")) {
                    firmName = json.getString("firmname");
                }

                if (json.has("configs")) {

                    // The array is stored as text rather than as objects, and it stays null when
                    // the reply has no configs.
                    configsJson = json.getJSONArray("configs").toString();
                }

                // optBoolean gives false when the key is absent or not a boolean, so these lines
                // need no has() check.
                openSmallWindow = json.optBoolean("opensmallwindow");
                openShare = json.optBoolean("openshare");

            } catch (Exception e) {
                Log.e("fanwei_sdk", "", e);
            }
        }
    }

    public String getConfigsJson() {
        return configsJson;
    }

    public String getFirmName() {
        return firmName;
    }

    public boolean isOpenShare() {
        return openShare;
    }
}
