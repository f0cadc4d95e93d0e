/*
 * Callback that receives a response as an untyped Object.
 */
package app.network;

public interface ResponseListener {

    void onResponse(Object response);
}
