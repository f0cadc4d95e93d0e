/*
 * Callback interface whose single method receives a long time value.
 */
package app.callbacks;

public interface TimeListener {

    void onTime(long time);
}
