/*
 * Stand-in for play-services-base (not served here): the client the old Google sign-in API goes
 * through. Nothing is bound here: connect() simply marks it connected, and it keeps the Context
 * that the sign-in intent is built from.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GoogleApiClient {

    private final Context context;
    private final Map<Api<?>, Object> apis;
    private boolean connected;

    private GoogleApiClient(Context context, Map<Api<?>, Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Forgets the signed-in account; with nothing bound, the client stays connected. */
    public void clearDefaultAccountAndReconnect() {
        connected = true;
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new LinkedHashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis);
        }
    }
}
