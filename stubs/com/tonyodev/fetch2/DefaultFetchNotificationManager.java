/*
 * Stand-in for Fetch2 (not served here): Fetch's default notification manager. It posts nothing:
 * the app's download service posts its own progress notification.
 */
package com.tonyodev.fetch2;

import android.content.Context;

public class DefaultFetchNotificationManager implements FetchNotificationManager {

    public DefaultFetchNotificationManager(Context context) {
    }
}
