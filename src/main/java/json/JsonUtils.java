/*
 * Converts Java values to JSON text and escapes strings for it. valueToJson dispatches on runtime
 * type. Strings are quoted and escaped, and non-finite Double and Float values become null. Maps
 * and lists are handed to JsonObject2.mapToJson and JsonArray.listToJson, which call back here for
 * each element. Anything else is written as its toString text.
 */
package json;

import java.util.List;
import java.util.Map;

public abstract class JsonUtils {

    /**
     * Returns null for null input; otherwise it returns the escaped text without surrounding
     * quotes.
     */
    public static String escape(String value) {
        if (value == null) {
            return null;
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            escapeTo(value, stringBuffer);
            return stringBuffer.toString();
        }
    }

    /**
     * Appends value to the buffer with JSON escapes. Named short escapes cover backspace, tab,
     * newline, form feed, carriage return, the double quote, the slash (as "\/") and the
     * backslash.
     */
    static void escapeTo(String value, StringBuffer stringBuffer) {
        for (int i = 0; i < value.length(); ++i) {
            char characterAtIndex = value.charAt(i);
            String escapeNeededWithString;
            switch (characterAtIndex) {
                case '\b':
                    escapeNeededWithString = "\\b";
                    break;
                case '\t':
                    escapeNeededWithString = "\\t";
                    break;
                case '\n':
                    escapeNeededWithString = "\\n";
                    break;
                case '\f':
                    escapeNeededWithString = "\\f";
                    break;
                case '\r':
                    escapeNeededWithString = "\\r";
                    break;
                case '\"':
                    escapeNeededWithString = "\\\"";
                    break;
                case '/':
                    escapeNeededWithString = "\\/";
                    break;
                case '\\':
                    escapeNeededWithString = "\\\\";
                    break;
                default:
                    String hexValue;
                    if ((characterAtIndex >= 0 && characterAtIndex <= '\u001f') ||
                            (characterAtIndex >= '\u007f' && characterAtIndex <= '\u009f') ||
                            (characterAtIndex >= '\u2000' && characterAtIndex <= '\u20ff')) {
                        hexValue = Integer.toHexString(characterAtIndex);
                        stringBuffer.append("\\u");
                        for (int j = 0; j < 4 - hexValue.length(); ++j) {
                            stringBuffer.append('0');
                        }
                        escapeNeededWithString = hexValue.toUpperCase();
                    } else {
                        stringBuffer.append(characterAtIndex);
                        // The character is already written, so continue skips the shared append at
                        // the bottom of the loop.
                        continue;
                    }
                    break;
            }
            stringBuffer.append(escapeNeededWithString);
        }
    }

    public static String valueToJson(Object value) {
        String strResult;
        if (value == null) {
            strResult = "null";
        } else if (value instanceof String) {
            strResult = new StringBuffer().append("\"").append(escape((String) value)).append("\"").toString();
        } else if (value instanceof Double) {
            if (((Double) value).isInfinite() || ((Double) value).isNaN()) {
                strResult = "null";
            } else {
                strResult = value.toString();
            }
        } else if (value instanceof Float) {
            if (((Float) value).isInfinite() || ((Float) value).isNaN()) {
                strResult = "null";
            } else {
                strResult = value.toString();
            }
        } else if (value instanceof Number) {
            strResult = value.toString();
        } else if (value instanceof Boolean) {
            strResult = value.toString();
        } else if (value instanceof JsonSerializable) {
            strResult = ((JsonSerializable) value).toJson();
        } else if (value instanceof Map) {
            strResult = JsonObject2.mapToJson((Map) value);
        } else if (value instanceof List) {
            strResult = JsonArray.listToJson((List) value);
        } else {
            strResult = value.toString();
        }
        return strResult;
    }
}
