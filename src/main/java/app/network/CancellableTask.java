/*
 * Interface for a runnable unit of work that can report whether it was cancelled.
 */
package app.network;

public interface CancellableTask {

    boolean isCancelled();
    void run();
}
