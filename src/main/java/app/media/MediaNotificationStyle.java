/*
 * A notification style that, when applied, installs a platform Notification.MediaStyle on the
 * framework builder behind a NotificationCompat builder. It copies in the compact-view action
 * indices and the media session token, but only those that were set. The setters return the style
 * itself so that calls can be chained. The two content-view hooks return null, which leaves the
 * builder's default layouts in use.
 */
package app.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public class MediaNotificationStyle extends NotificationCompat.Style
{

    MediaSessionCompat.Token token;
    PendingIntent contentIntent;


    int[] actionsInCompactView = null;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder)
    {
        // A fresh platform style is built on every apply, so setter calls made before the next
        // build take effect then.
        Notification.MediaStyle style = new Notification.MediaStyle();
        builder.getBuilder().setStyle(buildStyle(style));
    }

    @Override
    public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder)
    {
        return null;
    }

    @Override
    public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor builder)
    {
        return null;
    }

    Notification.MediaStyle buildStyle(Notification.MediaStyle style)
    {
        if (actionsInCompactView != null)
            style.setShowActionsInCompactView(actionsInCompactView);
        // getToken returns Object, so it is cast to the framework MediaSession.Token that the
        // platform style expects.
        if (token != null)
            style.setMediaSession((MediaSession.Token)token.getToken());
        return style;
    }


    public MediaNotificationStyle setShowCancelButton(boolean show)
    {
        return this;
    }

    public MediaNotificationStyle setContentIntent(PendingIntent intent)
    {
        this.contentIntent = intent;
        return this;
    }

    public MediaNotificationStyle setMediaSession(MediaSessionCompat.Token token) {
        this.token = token;
        return this;
    }

    public MediaNotificationStyle setShowActionsInCompactView(int... actions) {
        this.actionsInCompactView = actions;
        return this;
    }




}
