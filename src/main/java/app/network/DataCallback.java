package app.network;

import responses.ResponseData;

public interface DataCallback {

    void onData(ResponseData data);

    /**
     * Called with the exception on failure; onData carries the successful ResponseData.
     */
    void onFailure(Exception responseData);
}
