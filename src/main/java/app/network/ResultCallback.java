/*
 * Callback that receives either a String result or an Exception on failure.
 */
package app.network;

public interface ResultCallback {

    void onSuccess(String result);

    void onFailure(Exception exception);
}
