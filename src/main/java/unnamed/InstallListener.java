/*
 * Single-method callback interface; implementers supply onInstalled(), which takes no arguments.
 */
package unnamed;

public interface InstallListener {
    void onInstalled();
}
