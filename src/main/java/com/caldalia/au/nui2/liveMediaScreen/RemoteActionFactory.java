/*
 * Builds a RemoteAction from the given icon, title, content description and pending intent,
 * passing each straight to the platform constructor, which exists only from API 26.
 */
package com.caldalia.au.nui2.liveMediaScreen;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public abstract class RemoteActionFactory {
    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent pendingIntent){
        return new RemoteAction(icon,title,contentDescription,pendingIntent);
    }
}
