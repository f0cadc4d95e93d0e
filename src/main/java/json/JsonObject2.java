/*
 * Provides a HashMap that renders itself as JSON object text. mapToJson walks the entries in the
 * map's iteration order and writes each key as a quoted, escaped string. Each value goes through
 * JsonUtils.valueToJson, so nested structures recurse.
 */
package json;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonObject2 extends HashMap implements Map, JsonSerializable {

    @Override
    public String toString() {
        return this.toJson();
    }

    @Override
    public String toJson() {
        return mapToJson(this);
    }

    /**
     * Appends directly into the shared buffer. mapToJson ignores the returned string.
     */
    private static String writeEntry(String key, Object value, StringBuffer stringBuffer) {
        stringBuffer.append('\"');
        if (key == null) {
            stringBuffer.append("null");
        } else {
            JsonUtils.escapeTo(key, stringBuffer);
        }
        stringBuffer.append('\"').append(':');
        stringBuffer.append(JsonUtils.valueToJson(value));
        return stringBuffer.toString();
    }

    public static String mapToJson(Map map) {
        if (map == null) {
            return "null";
        }
        StringBuffer stringBuffer = new StringBuffer();
        Iterator entries = map.entrySet().iterator();
        boolean first = true;
        stringBuffer.append('{');
        while (entries.hasNext()) {
            if (!first) {
                stringBuffer.append(',');
            } else {
                first = false;
            }
            Map.Entry entry = (Map.Entry) entries.next();
            // String.valueOf turns a null key into "null" and any other key into its toString text
            // before it is escaped.
            writeEntry(String.valueOf(entry.getKey()), entry.getValue(), stringBuffer);
        }
        stringBuffer.append('}');
        return stringBuffer.toString();
    }
}
