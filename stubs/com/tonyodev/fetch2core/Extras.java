/*
 * Stand-in for Fetch2 (not served here): the read-only string map of extras that a download
 * carries from its request; typed getters parse the stored strings and fall back to the default.
 */
package com.tonyodev.fetch2core;

import java.util.HashMap;
import java.util.Map;

public class Extras {

    protected final Map<String, String> data;

    public Extras(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public String getString(String key, String defaultValue) {
        String value = data.get(key);
        return value != null ? value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = data.get(key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        String value = data.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A copy that later changes to this object do not reach. */
    public Extras copy() {
        return new Extras(data);
    }
}
