package app.network;

import responses.ResponseEvent;

public interface ResultListener extends CallbackBase {
    /**
     * The whole ResponseEvent is delivered in a single call.
     */
    void onResult(ResponseEvent responseEvent);
}
