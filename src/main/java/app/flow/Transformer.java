package app.flow;

import Y5.j_2;

/**
 * transform takes one item plus a continuation and may return any object.
 */
public interface Transformer {
   Object transform(Object item, j_2 continuation);
}
