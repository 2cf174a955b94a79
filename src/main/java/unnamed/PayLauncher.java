package unnamed;

/**
 * Told when the SDK's init request has completed: onSuccess on the UI thread once the reply is
 * stored, onFailure on the request's thread.
 */
public interface PayLauncher {
    void onSuccess();

    void onFailure();
}
