/*
 * Turns null into an empty string; other strings pass through unchanged.
 */
package unnamed;

public class StringUtils {

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

}
