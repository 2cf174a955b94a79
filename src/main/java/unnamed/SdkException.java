/*
 * Checked exception carrying only a message, with no cause attached.
 */
package unnamed;

public class SdkException extends Exception {

    public SdkException(String s) {
        super(s);
    }

}
