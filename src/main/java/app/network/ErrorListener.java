package app.network;

public interface ErrorListener extends CallbackBase {
    /**
     * The failure arrives as an Exception rather than a code or message.
     */
    void onError(Exception error);
}
