package unnamed;

import android.content.Context;

public class ApiRequests {

    public static void requestInit(Context context, RequestTask.ResponseCallback l, String body) {
        new RequestTask<InitResponse>(context, new InitResponse(), l, false, true,
                "https://sdk.paygate.example/api/init.htm", body).execute();
    }

    public static void recommend(Context context, RequestTask.ResponseCallback l, String url,
            String body) {
        new RequestTask<RecommendResponse>(context, new RecommendResponse(), l, false, true,
                url, body).execute();
    }

    public static void request(Context context, RequestTask.ResponseCallback l, String url,
            String body, Object tag) {
        new RequestTask<ApiResponse>(context, (ApiResponse) tag, l, true, true, url, body)
                .execute();
    }

    public static void queryOrder(Context context, RequestTask.ResponseCallback l, String url,
            String body) {
        new RequestTask<QueryOrderResponse>(context, new QueryOrderResponse(), l, false, true,
                url, body).execute();
    }
}
