/*
 * Provides an ArrayList that renders itself as JSON array text. toString and toJson both go
 * through listToJson, which also works on any List. Each element goes through
 * JsonUtils.valueToJson, so nested lists, maps and JsonSerializable values recurse.
 */
package json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonArray extends ArrayList implements List, JsonSerializable {

    @Override
    public String toString() {
        return this.toJson();
    }

    @Override
    public String toJson() {
        return listToJson(this);
    }

    /**
     * A null list gives "null" and an empty one gives "[]". A comma goes before every element
     * except the first.
     */
    public static String listToJson(List arrayList) {
        if (arrayList == null) {
            return "null";
        }
        StringBuffer stringBuffer = new StringBuffer();
        Iterator iterator = arrayList.iterator();
        stringBuffer.append('[');
        boolean first = true;
        while (iterator.hasNext()) {
            if (!first) {
                stringBuffer.append(',');
            } else {
                first = false;
            }

            Object jo = iterator.next();

            if (jo == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(
                        JsonUtils.valueToJson(jo)
                );
            }
        }
        stringBuffer.append(']');
        return stringBuffer.toString();
    }
}
