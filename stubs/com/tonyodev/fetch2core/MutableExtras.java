/*
 * Stand-in for Fetch2 (not served here): extras that a request is built with; values are stored
 * as strings, as Fetch stores them.
 */
package com.tonyodev.fetch2core;

import java.util.HashMap;

public class MutableExtras extends Extras {

    public MutableExtras() {
        super(new HashMap<>());
    }

    public void putString(String key, String value) {
        data.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        data.put(key, Boolean.toString(value));
    }

    public void putLong(String key, long value) {
        data.put(key, Long.toString(value));
    }
}
