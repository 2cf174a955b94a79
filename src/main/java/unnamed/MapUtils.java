/*
 * Builds an ordered map of the entries of map whose keys appear in list, kept in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapUtils {
    /**
     * A null list gives null. Keys absent from map or mapped to null are skipped, and a key listed
     * twice keeps its first position.
     */
    public static LinkedHashMap<String, Object> filterMap(ArrayList<String> list, Map<String, Integer> map) {
        LinkedHashMap<String, Object> linkMap = null;
        if (list != null) {
            linkMap = new LinkedHashMap<String, Object>();
            for (int i = 0; i < list.size(); i++) {
                String key = list.get(i);
                Integer value = map.get(key);
                if (value != null) {
                    linkMap.put(key, value);
                }
            }
        }
        return linkMap;
    }
}
