package app.flow;

import Y5.j_2;

public interface SinkTransformer extends Transformer {
   @Override
   Object transform(Object item, j_2 continuation);

   /**
    * Adds accept, which receives an item together with a next continuation and a callback.
    */
   void accept(Object item, j_2 next, Object callback);
}
