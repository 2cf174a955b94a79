/*
 * Base for parsed replies. ResponseParser stores the raw reply text in payload and then calls
 * parseJson, which subclasses extend to read their own fields after this one fills code and
 * message.
 */
package unnamed;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse extends BaseResponse implements Serializable{
    
    protected String payload;
    
    /**
     * A reply without an integer code or a message string throws here, and it is rethrown
     * unchecked rather than as JSONException.
     */
    public void parseJson(JSONObject json) {
        try {
            Log.i("result", json.toString());
            code = json.getInt("code");
            message = json.getString("message");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
    
    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
