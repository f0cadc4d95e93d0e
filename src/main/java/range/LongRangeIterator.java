/*
 * Walks a long progression from first through last inclusive, step by step, as a Kotlin
 * LongIterator. A step pointing away from last leaves it empty from the start. Iteration stops
 * only on a value exactly equal to end. For example, 10, 4, step -2 yields 10, 8, 6, 4.
 */
package range;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends LongIterator {

    private final long end;
    private boolean hasNextValue;
    private long next;
    private final long step;

    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        if (step > 0) {
            if (first > last) {
                hasElements = false;
            }
        } else if (first < last) {
            hasElements = false;
        }
        this.hasNextValue = hasElements;
        this.next = !hasElements ? last : first;
    }

    /**
     * Returning end clears hasNextValue, and any call after that throws NoSuchElementException.
     */
    @Override
    public long nextLong() {
        long value = this.next;
        if (value != this.end) {
            this.next = this.step + value;
        } else if (this.hasNextValue) {
            this.hasNextValue = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }
}
