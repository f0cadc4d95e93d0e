/*
 * Stand-in for Fetch2 (not served here): the one-method callback through which Fetch hands back
 * query and enqueue results, on the main thread.
 */
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
