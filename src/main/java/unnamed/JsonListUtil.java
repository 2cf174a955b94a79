/*
 * Copies each array element into plain Java collections: objects become HashMaps of their
 * top-level keys, and values become strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns JSON arrays into Serializable lists, so that they can be put in a Bundle.
 */
public class JsonListUtil {

    public static List<Map<String, Object>> toMapList(JSONArray array) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject gives null for an element that is not an object, and item.keys() then
            // throws NullPointerException, so every element must be an object.
            JSONObject item = array.optJSONObject(i);
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator<String> keys = item.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Nested objects and arrays are stored as the org.json values that opt returns;
                // they are not converted.
                map.put(key, item.opt(key));
            }
            list.add(map);
        }
        return list;
    }

    public static ArrayList<String> toStringList(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < array.length(); i++) {
            // optString turns values that are not strings into text; for example, 5 becomes "5".
            list.add(array.optString(i));
        }
        return list;
    }
}
