/*
 * A single transform step that takes an item and a Kotlin Continuation and returns an Object.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Transformer {
   Object transform(Object item, Continuation continuation);
}
