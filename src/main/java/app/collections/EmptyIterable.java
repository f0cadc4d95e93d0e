/*
 * An empty sequence held as one shared instance: withOffset returns that instance and iteration
 * yields nothing.
 */
package app.collections;

import java.util.Collections;
import java.util.Iterator;

final class EmptyIterable implements Indexable, IterableSource {
    public static final EmptyIterable INSTANCE;

    private EmptyIterable() {
    }

    static {
        EmptyIterable instance = new EmptyIterable();
        INSTANCE = instance;
    }

    @Override
    public EmptyIterable withOffset(int index) {
        // Any index, including negative or huge ones, returns the same instance.
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
