/*
 * Wraps one caller-supplied response. setResponse must come before fetch, which posts the body,
 * stores the raw reply, and then lets the response parse itself.
 */
package unnamed;

import org.apache.http.HttpException;
import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对请求返回的结果进行解析
 */
public class ResponseParser<E extends ApiResponse> {

    private E response;

    /**
     * Failures are marked with code 100 and a user message, so callers read them from the response
     * rather than from exceptions.
     */
    private void setError(String msg) {
        response.setCode(100);
        response.setMessage(msg);
    }

    public E fetch(String url,String body) throws SdkException {
        // Without a response there is nothing to fill, so this is the one failure that is thrown
        // instead of recorded.
        if (response == null) {
            throw new SdkException("请重试");
        }
        try {
            String returnValue = HttpUtil.post(url,body);
            // Payload is set before JSON parsing, so it holds the raw text even when parsing then
            // fails and the code becomes 100.
            response.setPayload(returnValue);
            JSONObject ret = new JSONObject(returnValue);
            response.parseJson(ret);
        } catch (HttpException e) {
            setError("网络不给力，请重试");
        } catch (ParseException e) {
            setError("数据异常，请重试");
        } catch (JSONException e) {
            setError("数据异常，请重试");
        }
        return response;
    }

    public void setResponse(E response) {
        this.response = response;
    }
}
