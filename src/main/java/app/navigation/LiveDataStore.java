package app.navigation;

import androidx.lifecycle.I_2;

public interface LiveDataStore {

    /**
     * Returns the live data kept under the given string key.
     */
    I_2 getLiveData(String key);
}
