/*
 * Extends Transformer with an accept step that takes an item, a continuation and a callback
 * object.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface SinkTransformer extends Transformer {
   @Override
   Object transform(Object item, Continuation continuation);

   void accept(Object item, Continuation next, Object callback);
}
