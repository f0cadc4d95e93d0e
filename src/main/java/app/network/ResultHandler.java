package app.network;

import requests.RequestData;

public interface ResultHandler {

    /**
     * Gets the request data and the callback its result is reported through.
     */
    void handle(RequestData requestData, RequestCallback result);
}
