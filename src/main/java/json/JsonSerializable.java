/*
 * Lets a type supply its own JSON text, which valueToJson emits unchanged.
 */
package json;

public interface JsonSerializable {
    String toJson();
}
