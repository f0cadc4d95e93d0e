/*
 * Interface that supplies a MutableLiveData for a given string key.
 */
package app.navigation;

import androidx.lifecycle.MutableLiveData;

public interface LiveDataStore {

    MutableLiveData getLiveData(String key);
}
