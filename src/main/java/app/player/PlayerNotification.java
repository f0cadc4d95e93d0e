/*
 * Builds and refreshes the ongoing media-player notification for ImliAudioService. The constructor
 * clears existing notifications and creates one builder with rewind, pause and forward actions,
 * each a broadcast PendingIntent, plus a content intent that opens ImliPlayerActivity. show
 * updates the title and text, and swapActions puts either play or pause in the middle slot. Both
 * then repost under one fixed id: through notify when a notification with that id is already
 * showing, and through startForeground on the service otherwise.
 */
package app.player;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.media.MediaNotificationStyle;

import com.caldalia.au.BackgroundServices.imli.ImliAudioService;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;

public class PlayerNotification
{
    private Context context;
    /**
     * notify and startForeground use this id, while isNotificationActive compares against the same
     * number written as a literal, so both must change together.
     */
    private final int notificationId = 255645;
    public NotificationCompat.Builder builder;
    private String title, artist;
    private NotificationManagerCompat notificationManager;
    private final ImliAudioService audioService;
    private NotificationCompat.Action playAction, pauseAction;

    public PlayerNotification(Context context,ImliAudioService audioService)
    {
        this.context = context;
        this.audioService = audioService;

        setup();

    }

    /*
    *  SETUP
    * */
    private void setup()
    {
        notificationManager = NotificationManagerCompat.from(context);
        // cancelAll removes every notification this app has posted, not only the player's.
        notificationManager.cancelAll();

        // The session lives only inside setup; the style keeps its token.
        MediaSessionCompat mediaSession = new MediaSessionCompat(context, "tag");

        Intent ffIntent = new Intent();
        ffIntent.setAction("com.caldalia.au.BackgroundServices.imli.ACTION_SEEK_BACKWARD");
        // Each broadcast has its own action and its own request code from 0 to 3, so the four
        // PendingIntents stay distinct and each button sends its own action.
        PendingIntent seekBackPending = PendingIntent.getBroadcast(context,0,ffIntent, AppUtils.getPendingIntentFlags(0));
        ffIntent = new Intent();
        ffIntent.setAction("com.caldalia.au.BackgroundServices.imli.ACTION_SEEK_FORWARD");
        PendingIntent seekForPending = PendingIntent.getBroadcast(context,1,ffIntent, AppUtils.getPendingIntentFlags(0));
        ffIntent = new Intent();
        ffIntent.setAction("com.caldalia.au.BackgroundServices.imli.ACTION_PLAY");
        PendingIntent playPending = PendingIntent.getBroadcast(context,2,ffIntent, AppUtils.getPendingIntentFlags(0));
        ffIntent = new Intent();
        ffIntent.setAction("com.caldalia.au.BackgroundServices.imli.ACTION_PAUSE");
        PendingIntent pausePending = PendingIntent.getBroadcast(context,3,ffIntent, AppUtils.getPendingIntentFlags(0));

        NotificationCompat.Action rewindAxn = new NotificationCompat.Action(R.drawable.revyndi,"back",seekBackPending);
        NotificationCompat.Action forwardAxn = new NotificationCompat.Action(R.drawable.forwardi,"forward",seekForPending);
        playAction = new NotificationCompat.Action(R.drawable.playi,"play",playPending);
        pauseAction = new NotificationCompat.Action(R.drawable.pausei,"pause",pausePending);

        Intent intent = new Intent(context, ImliPlayerActivity.class);
        PendingIntent contentIntent =
                PendingIntent.getActivity(context, 0 /* Request code */, intent,
                        AppUtils.getPendingIntentFlags(0));

        // title and artist are still null at this point, so the session metadata starts empty;
        // show later changes only the notification text and does not touch this metadata.
        MediaMetadataCompat mMetadataBuilder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .build();
        mediaSession.setMetadata(mMetadataBuilder);

        // Actions are added in the order rewind, pause, forward, so index 1 is the play/pause slot
        // that swapActions replaces and compact-view indices 0, 1, 2 show all three. The
        // ImliPlayerChannel channel has to exist for the notification to appear on Android 8 and
        // above.
        builder = new NotificationCompat.Builder(context,"ImliPlayerChannel")
                .setSmallIcon(R.drawable.imlisuper_tranparent2)
                .setContentTitle(title)
                .setContentText(artist)
                .setAutoCancel(false)
                .setOngoing(true)
                .addAction(rewindAxn)
                .addAction(pauseAction)
                .setColor(context.getResources().getColor(R.color.appTheme))
                .addAction(forwardAxn)
                .setContentIntent(contentIntent)
                .setStyle(new MediaNotificationStyle()
                        .setShowActionsInCompactView(0,1,2)
                        .setMediaSession(mediaSession.getSessionToken()));
    }

    private boolean isNotificationActive()
    {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] activeNotifications = mNotificationManager.getActiveNotifications();
        // Scans this app's currently posted notifications and matches only on id, not on tag.
        for (StatusBarNotification notification : activeNotifications)
        {
            if(notification.getId()==255645)
                return true;
        }
        return false;
    }

    public void cancel()
    {
        // Clears all of this app's notifications, the same scope as in setup, and swallows any
        // exception.
        try { notificationManager.cancelAll();}
        catch (Exception e){}
    }

    public void show(String title, String art, String alb)
    {
        this.title = title;
        this.artist = art;
        builder.setContentTitle(this.title);
        builder.setContentText(this.artist);
        // The first post goes through startForeground, which promotes the service; later updates,
        // while the notification is still showing, go through notify.
        if(isNotificationActive())
        {
            notificationManager.notify(notificationId,builder.build());
        }
        else
        {
            audioService.startForeground(notificationId,builder.build());
        }
    }

    public void swapActions(boolean swap)
    {
        // true puts pauseAction at index 1 and false puts playAction there. Both are removed
        // first, so the list ends up holding exactly one of them whatever it held before, and
        // rewind and forward keep their places. Example: rewind, play, forward called with true
        // becomes rewind, pause, forward.
        if(swap)
        {
            builder.mActions.remove(playAction);
            builder.mActions.remove(pauseAction);
            builder.mActions.add(1,pauseAction);
        }
        else
        {
            builder.mActions.remove(pauseAction);
            builder.mActions.remove(playAction);
            builder.mActions.add(1,playAction);
        }
        // The same repost rule as in show applies, so a swap made while no player notification is
        // showing starts the service in the foreground.
        if(isNotificationActive())
        {
            notificationManager.notify(notificationId,builder.build());
        }
        else
        {
            audioService.startForeground(notificationId,builder.build());
        }
    }

}
