/*
 * Runs one POST-and-parse cycle for a given response object and reports to a ResponseCallback
 * twice: onCompleted on the thread that ran the request, then onCompletedUIBiz through a
 * CallbackHandler built in the constructor. execute() may show a progress dialog, then runs the
 * work on a new thread or inline. ResponseParser fills the response in place.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.nordetia.sdk.activity.NetProgressDialog;

import org.json.JSONException;

public class RequestTask<E extends ApiResponse> implements Runnable {

    private E response;
    private ResponseCallback<E> callback;
    private Context context;
    private NetProgressDialog progressDialog;
    private boolean showDialog;
    private boolean async;
    private String url;
    private String requestBody;
    private Handler handler;// 处理UI业务

    public RequestTask(Context context, E response, ResponseCallback<E> callback, boolean showDialog, boolean async, String url, String requestBody) {
        // A dialog needs an Activity window, so any other Context turns showDialog off whatever
        // the caller passed.
        if (context instanceof Activity) {
            this.showDialog = showDialog;
        } else {
            this.showDialog = false;
        }

        this.async = async;
        if (this.showDialog) {
            progressDialog = new NetProgressDialog(context, null);
        }

        this.response = response;
        setContext(context);
        this.callback = callback;
        this.url = url;
        this.requestBody = requestBody;

        // Built here on the caller's thread, so onCompletedUIBiz runs on that thread's looper. The
        // no-argument Handler constructor throws on a thread without a Looper, so tasks are
        // normally built on the UI thread.
        handler = new CallbackHandler(callback);
    }

    /**
     * Turns JSONException and SdkException into onError after closing the dialog. Other runtime
     * exceptions are not caught here.
     */
    private void executeSafely() {
        try {
            request();
        } catch (JSONException e) {
            dismissDialog();
            if (callback != null) {
                callback.onError("数据异常，请重试");
            }
        } catch (SdkException e) {
            dismissDialog();
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    public void execute() {

        // If the dialog cannot be shown, for example because its window is gone, the request is
        // not sent and no callback runs.
        if (showDialog && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setCanceledOnTouchOutside(false);
            try {
                progressDialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        if (async) {
            // The task is its own Runnable, so run() calls executeSafely() off the calling thread.
            new Thread(this).start();
        } else {
            executeSafely();
        }
    }

    public void setContext(Context c) {
        this.context = c;
    }

    public void request() throws JSONException, SdkException {

        ResponseParser<E> responseParser = new ResponseParser<E>();
        if(requestBody == null) {
            // A null body is sent as an empty JSON object.
            requestBody = "{ }";
        }
        responseParser.setResponse(response);
        // fetch fills the response in place. Network and JSON errors become code 100 with a
        // message rather than exceptions, so callers still get onCompleted and must check getCode.
        responseParser.fetch(url, requestBody);

        dismissDialog();
        if (callback != null) {
            callback.onCompleted(response);
            // onCompleted has already run on this thread. The same response then goes into a
            // Bundle under "response", the key CallbackHandler reads.
            Message msg = handler.obtainMessage();
            Bundle data = new Bundle();
            data.putSerializable("response", response);
            msg.setData(data);
            handler.sendMessage(msg);
        } else {
            callback.onError("未知错误");
        }
    }

    public void dismissDialog() {
        if (showDialog && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Cleared, so a second dismiss call does nothing.
            progressDialog = null;
        }
    }

    @Override
    public void run() {
        executeSafely();
    }

    public interface ResponseCallback<E extends ApiResponse> {
        public void onCompleted(E response);

        void onCompletedUIBiz(E response);

        public void onError(String message);
    }

}
