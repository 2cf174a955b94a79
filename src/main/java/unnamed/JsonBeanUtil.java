/*
 * Converts between JSON text and Java objects using reflection and hand-built strings. fromJson
 * fills a new instance's declared fields from matching JSON keys, and toBeanList applies it to
 * each object of a JSON array. toJson dispatches on the runtime type. Its map, collection,
 * object-array and bean branches call toJson again for each nested value, so nesting is handled by
 * recursion. Every non-empty array or object writer appends a comma after each item and then
 * overwrites the last comma with the closing bracket.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonBeanUtil {

    /**
     * 将json字符串解析成bean
     *
     * @param jsonString json字符串
     * @param clazz      bean类
     * @return bean
     */
    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        // Any failure is rethrown wrapped in RuntimeException, including a class without an
        // accessible no-argument constructor or a value whose type cannot be stored in the field.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> iterator = jsonObject.keys();
            // Only fields declared on clazz itself are matched, so keys for inherited fields are
            // skipped like unknown keys.
            Map<String, Field> fieldMap = getFieldMap(clazz);
            T bean = clazz.newInstance();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Field field = fieldMap.get(key);
                if (field == null) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> fieldType = field.getType();
                Object value = jsonValue(jsonObject, field.getName(), fieldType);
                // A null value, or a value whose text is "null" in any letter case, is skipped, so
                // the field keeps whatever the constructor gave it.
                if (value == null || "null".equalsIgnoreCase(value.toString())) {
                    continue;
                }
                field.set(bean, value);
            }
            return bean;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Picks the JSONObject getter by testing, in order, whether the field type can hold a String,
     * Boolean, Integer or Double. Because the test is isAssignableFrom, a field typed Object or
     * CharSequence takes the optString branch. A primitive int field fails the Integer test and
     * gets the raw value from opt.
     */
    private static Object jsonValue(JSONObject jsonObject, String key, Class<?> fieldType) {
        return fieldType.isAssignableFrom(String.class)
                ? jsonObject.optString(key) : (fieldType.isAssignableFrom(Boolean.class)
                ? jsonObject.optBoolean(key) : (fieldType
                .isAssignableFrom(Integer.class) ? jsonObject.optInt(key)
                : (fieldType.isAssignableFrom(Double.class) ? jsonObject
                .optDouble(key) : jsonObject.opt(key))));
    }

    /**
     * A null value gives the literal null; otherwise the first matching branch below writes the
     * text.
     */
    public static String toJson(Object value) {
        if (value == null) {
            return "null";
        }
        String result="";
        if (value instanceof String) { // String
            result=quoteString((String) value);
        }else if (value instanceof Boolean) { // Boolean
            result= booleanToString((Boolean) value);
        } else if (value instanceof Number) { // Number
            result= numberToString((Number) value);
        } else if (value instanceof Map<?, ?>) { // Map<String,Object>

            result= mapToJson((Map<String,Object>) value);

        } else if (value instanceof Collection<?>) { // Collection<Object>
            // Collections are turned into arrays and written by objectArrayToJson.
            result= collectionToJson((Collection<Object>) value);
        } else if (value instanceof Object[]) { // Object[]
            result= objectArrayToJson((Object[]) value);
        } else if (value instanceof int[]) { // int[]
            result= intArrayToJson((int[]) value);
        } else if (value instanceof boolean[]) { // boolean[]
            result= booleanArrayToJson((boolean[]) value);
        } else if (value instanceof long[]) { // long[]
            result= longArrayToJson((long[]) value);
        } else if (value instanceof float[]) { // float[]
            result= floatArrayToJson((float[]) value);
        } else if (value instanceof double[]) { // double[]
            result= doubleArrayToJson((double[]) value);
        } else if (value instanceof short[]) { // short[]
            result= shortArrayToJson((short[]) value);
        } else if (value instanceof byte[]) { // byte[]
            result= byteArrayToJson((byte[]) value);
        } else if (value instanceof Object) { // JavaBean
            result= beanToJson(value);
        } else {
            throw new RuntimeException("不支持的类型: " + value.getClass().getName());
        }
        return result;
    }

    /**
     * Wraps s in double quotes. Backslash, quote and slash get a backslash in front, and
     * backspace, tab, newline, formfeed and carriage return become their two-character forms.
     * Every other character, including other control characters, is copied as is; for example
     * a/b"c becomes "a\/b\"c".
     */
    static String quoteString(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 20);
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                case '"':
                    sb.append('\\');
                    sb.append(c);
                    break;
                case '/': // solidus
                    sb.append("\\/");
                    break;
                case '\b': // backspace
                    sb.append("\\b");
                    break;
                case '\t': // horizontal tab
                    sb.append("\\t");
                    break;
                case '\n': // newline
                    sb.append("\\n");
                    break;
                case '\f': // formfeed
                    sb.append("\\f");
                    break;
                case '\r': // carriage return
                    sb.append("\\r");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    static String numberToString(Number value) {
        return value.toString();
    }

    static  String booleanToString(Boolean value) {
        return value.toString();
    }

    static String collectionToJson(Collection<Object> data) {
        return toJson(data.toArray());
    }

    public static String mapToJson(Map<String, Object> data) {
        // The empty case returns early because the closing step replaces the last character, which
        // would otherwise be the opening brace.
        if (data.isEmpty())
            return "{}";
        StringBuilder json = new StringBuilder(data.size() << 4);
        json.append('{');
        for (String key : data.keySet()) {
            Object value = data.get(key);
            // Keys are put between quotes as they are, without going through quoteString.
            json.append('"').append(key).append('"');
            json.append(':');
            json.append(toJson(value));
            json.append(',');
        }
        // Overwrites the trailing comma: for a map with a=1 the builder holds {"a":1, and becomes
        // {"a":1}.
        json.setCharAt(json.length() - 1, '}');
        return json.toString();
    }

    /**
     * Each byte is written as a signed decimal, so bytes -1 and 2 give [-1,2].
     */
    static String byteArrayToJson(byte[] data) {
        if (data.length == 0) {
            return "[]";
        }
        StringBuilder json = new StringBuilder(data.length << 4);
        json.append('[');
        for (byte b : data) {
            json.append(Byte.toString(b));
            json.append(',');
        }
        json.setCharAt(json.length() - 1, ']');
        return json.toString();
    }

    static String doubleArrayToJson(double[] data) {
        if (data.length == 0) {
            return "[]";
        }
        StringBuilder json = new StringBuilder(data.length << 4);
        json.append('[');
        for (double b : data) {
            json.append(Double.toString(b));
            json.append(',');
        }
        json.setCharAt(json.length() - 1, ']');
        return json.toString();
    }

    static String floatArrayToJson(float[] data) {
        if (data.length == 0) {
            return "[]";
        }
        StringBuilder json = new StringBuilder(data.length << 4);
        json.append('[');
        for (float f : data) {
            json.append(Float.toString(f));
            json.append(',');
        }
        json.setCharAt(json.length() - 1, ']');
        return json.toString();
    }

    static String intArrayToJson(int[] data) {
        if (data.length == 0) {
            return "[]";
        }
        StringBuilder json = new StringBuilder(data.length << 4);
        json.append('[');
        for (int i : data) {
            json.append(Integer.toString(i));
            json.append(',');
        }
        json.setCharAt(json.length() - 1, ']');
        return json.toString();

    }

    static String longArrayToJson(long[] data) {
        if (data.length == 0) {
            return "[]";
        }
        StringBuilder json = new StringBuilder(data.length << 4);
        json.append('[');
        for (long l : data) {
            json.append(Long.toString(l));
            json.append(',');
        }
        json.setCharAt(json.length() - 1, ']');
        return json.toString();
    }

    /**
     * Elements go through toJson, so nested arrays, maps and beans are written recursively and
     * null elements become null.
     */
    static String objectArrayToJson(Object[] data) {
        if (data.length == 0) {
            return "[]";
        }
        StringBuilder json = new StringBuilder(data.length << 4);
        json.append('[');
        for (Object o : data) {
            json.append(toJson(o));
            json.append(',');
        }
        json.setCharAt(json.length() - 1, ']');
        return json.toString();

    }

    static String shortArrayToJson(short[] data) {
        if (data.length == 0) {
            return "[]";
        }
        StringBuilder json = new StringBuilder(data.length << 4);
        json.append('[');
        for (short s : data) {
            json.append(Short.toString(s));
            json.append(',');
        }
        json.setCharAt(json.length() - 1, ']');
        return json.toString();

    }

    static String booleanArrayToJson(boolean[] data) {
        if (data.length == 0) {
            return "[]";
        }
        StringBuilder json = new StringBuilder(data.length << 4);
        json.append('[');
        // Each element is boxed to Boolean to get its text, true or false.
        for (Boolean b : data) {
            json.append(b.toString());
            json.append(',');
        }
        json.setCharAt(json.length() - 1, ']');
        return json.toString();
    }

    /**
     * Keys fields by name; getDeclaredFields returns this class's own fields of any access level,
     * none from superclasses.
     */
    private static <T> Map<String, Field> getFieldMap(Class<T> clazz) {
        Field[] fields = clazz.getDeclaredFields();
        Map<String, Field> result = new HashMap<String, Field>();
        for (Field field : fields) {
            result.put(field.getName(), field);
        }
        return result;
    }

    /**
     * 将bean对象封装成JSON数据格式。
     * <p/>
     * <p>
     * <span class='color_red'>需注意的是：</span>
     * <ul>
     * <li>对bean中的方法中以get前缀或者is前缀开头，且没有参数的方法认为需封装进JSON数据中（前缀后的第一个字母必须大写）。</li>
     * <li>不封装属性名为class的属性。</li>
     * </ul>
     * </p>
     *
     * @param bean 需要封装成JSON数据格式的bean对象。
     * @return 返回将bean封装成JSON数据格式的字符串
     */
    public static String beanToJson(Object bean) {
        // A null bean gives an empty object here, while toJson itself writes null for null input.
        if (null == bean) {
            return "{}";
        }
        // getMethods returns public methods including inherited ones, so Object's getClass is seen
        // and the Class check below drops it. The order of the returned methods is not specified,
        // so key order in the output is not fixed.
        Method[] methods = bean.getClass().getMethods();
        StringBuilder json = new StringBuilder(methods.length << 4);
        json.append('{');
        for (Method method : methods) {
            String methodName = method.getName();
            String attributeName = "";
            if (methodName.startsWith("get")) { // 遍历出以get开头的方法
                attributeName = methodName.substring(3);
                String keyWord[] = {"Class"};
                boolean isSkip = false;
                for (String word : keyWord)
                    // 排除属性名中包含关键字的。
                    if (word.equals(attributeName)) {
                        isSkip = true;
                        break;
                    }
                if (isSkip) {
                    continue;
                }
            } else if (methodName.startsWith("is")) { // 遍历出以is开头的方法
                attributeName = methodName.substring(2);
            } else {
                continue;
            }
            // A method qualifies only if it takes no parameters and the text after the prefix
            // starts with an uppercase letter, so get() and getName(x) are skipped. Methods
            // starting with is are taken whatever they return.
            if (attributeName.length() <= 0
                    || !Character.isUpperCase(attributeName.charAt(0))
                    || method.getParameterTypes().length != 0) {
                continue;
            }
            // getX gives x and getName gives name, but getURL keeps URL because its second letter
            // is uppercase.
            if (attributeName.length() == 1) {
                attributeName = attributeName.toLowerCase();
            } else if (!Character.isUpperCase(attributeName.charAt(1))) {
                attributeName = attributeName.substring(0, 1).toLowerCase()
                        + attributeName.substring(1);
            }
            try {
                // An exception from the getter, or from converting its result, aborts the whole
                // conversion with a RuntimeException.
                Object obj = method.invoke(bean);
                json.append('"').append(attributeName).append('"');
                json.append(':');
                json.append(toJson(obj));
                json.append(',');
            } catch (Exception e) {
                throw new RuntimeException("在将bean封装成JSON格式时异常：" + e.getMessage(), e);
            }
        }
        // An object with no qualifying getters leaves only the opening brace, and its toString
        // text is returned without quotes.
        if (json.length() == 1) { // 非BEAN执行此代码
            // 其中一个作用对于String数据也满足处理
            return bean.toString(); // 默认处理
        }
        json.setCharAt(json.length() - 1, '}');
        return json.toString();
    }

    /**
     * * 将返回的json数组转换成对象数组
     *
     * @param result
     * @return
     */
    public static <T> List<T> toBeanList(String result, Class<T> clazz) {
        // A null or empty string returns an empty list without parsing.
        List<T> list = new ArrayList<T>();
        if (!TextUtils.isEmpty(result)) {
            // Any failure, such as a non-object element or a fromJson error, is logged under the
            // tag paysdk and ends the loop, so the list holds only the items converted before it.
            try {
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    list.add(fromJson(item.toString(), clazz));
                }
            } catch (Throwable tx) {
                Log.e("paysdk", "", tx);
            }
        }
        return list;
    }
}
