/*
 * Stand-in for the Facebook SDK (not served here): routes the Activity results of Facebook's
 * screens (the login) to the callbacks registered for their request codes.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
