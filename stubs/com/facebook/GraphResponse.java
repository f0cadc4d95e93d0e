/*
 * Stand-in for the Facebook SDK (not served here): the answer to a Graph request: its JSON
 * object, or null with an error message.
 */
package com.facebook;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class GraphResponse {

    @Nullable private final JSONObject jsonObject;
    @Nullable private final String error;

    GraphResponse(@Nullable JSONObject jsonObject, @Nullable String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    @Nullable
    public JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return error == null ? "GraphResponse(" + jsonObject + ")" : "GraphResponse(error: " + error + ")";
    }
}
