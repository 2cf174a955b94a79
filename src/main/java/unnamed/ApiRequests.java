/*
 * Static entry points that each build a RequestTask for one endpoint and start it at once. All
 * four pass async true, so the network call runs on a new thread, and only request() asks for a
 * progress dialog. The callback gets onCompleted on that worker thread and onCompletedUIBiz later
 * through the task's handler.
 */
package unnamed;

import android.content.Context;

public class ApiRequests {

    public static void requestInit(Context context, RequestTask.ResponseCallback callback, String body) {
        new RequestTask<InitResponse>(context, new InitResponse(), callback, false, true,
                "https://sdk.paygate.example/api/init.htm", body).execute();
    }

    public static void recommend(Context context, RequestTask.ResponseCallback callback, String url,
            String body) {
        new RequestTask<RecommendResponse>(context, new RecommendResponse(), callback, false, true,
                url, body).execute();
    }

    /**
     * The caller supplies the response object, so any ApiResponse subclass can be filled from any
     * url.
     */
    public static void request(Context context, RequestTask.ResponseCallback callback, String url,
            String body, ApiResponse response) {
        new RequestTask<ApiResponse>(context, response, callback, true, true, url, body)
                .execute();
    }

    public static void queryOrder(Context context, RequestTask.ResponseCallback callback, String url,
            String body) {
        new RequestTask<QueryOrderResponse>(context, new QueryOrderResponse(), callback, false, true,
                url, body).execute();
    }
}
