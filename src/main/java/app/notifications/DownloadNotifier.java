/*
 * Shows and updates an ongoing download notification whose body is a custom RemoteViews layout
 * with a progress bar and cancel and resume buttons. showProgress must run before updateProgress.
 * It builds the RemoteViews, NotificationManager and builder that updateProgress later reuses,
 * posts the notification under the caller's id, and wires both buttons to broadcasts that carry
 * that id. updateProgress changes the bar and percent text and then reposts. Any exception it
 * hits, including one from fields not yet set, is caught and printed.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.caldalia.au.BackgroundServices.Pojos.MediaFileToBeDownloaded;
import com.caldalia.au.CommonUtils.NotificationManagerUtil.NotificationBroadcast;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.mainScreen.MainActivity;

public class DownloadNotifier{
    private NotificationManager     notificationManager;
    private NotificationCompat.Builder builder;
    private RemoteViews             remoteViews;
    /**
     * Static, so one flag is shared by every instance in the process; the shown code only ever
     * sets it to true.
     */
    private static boolean          receiverRegistered;

    /**
     * The context is unused; all fields stay null until showProgress assigns them.
     */
    public DownloadNotifier(Context context) {
    }
    public void showProgress(Context context, int id, MediaFileToBeDownloaded mediaFileToBeDownloaded) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_remote_view);
        remoteViews.setTextViewText(R.id.detailText, mediaFileToBeDownloaded.getTitle());
        // The bar starts determinate at 0 out of 100, matching the percent scale that
        // updateProgress uses.
        remoteViews.setProgressBar(R.id.downloadProgressBar, 100, 0, false);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Android keeps a channel's light, sound and
        // vibration settings from its first creation, so editing them here does not change a
        // channel that is already installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_notification_channel",
                    "My Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Downloading media");
            channel.enableLights(true);
            channel.setSound(null, null);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0});
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);

        }
        // The channel id must match the one created above.
        builder = new NotificationCompat.Builder(context, "my_notification_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(mediaFileToBeDownloaded.getTitle()) // Notification title
                .setContentText("Download in progress.");
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fixed request code 123 means every download's tap target is the same PendingIntent,
        // updated in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 123, notificationIntent,
                AppUtils.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setContentIntent(pendingIntent);
        // Overrides the launcher icon set in the chain above; the last setSmallIcon call wins.
        builder.setSmallIcon(R.drawable.ic_close);
        // An ongoing notification can't be swiped away by the user.
        builder.setOngoing(true);
        builder.setCustomContentView(remoteViews);
        Intent cancelBtnIntent = new Intent("cancel_btn");
        cancelBtnIntent.setPackage(context.getPackageName());
        // The id extra lets the receiver tell which download's button was pressed.
        cancelBtnIntent.putExtra("id", id);
        Intent resumeBtnIntent = new Intent("resume_btn");
        resumeBtnIntent.setPackage(context.getPackageName());
        resumeBtnIntent.putExtra("id", id);
        // Both broadcasts use the download id as request code but have different actions, so they
        // remain separate PendingIntents.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, id, cancelBtnIntent, AppUtils.getPendingIntentFlags(0));
        remoteViews.setOnClickPendingIntent(R.id.downloadCancelButton, cancelPendingIntent);
        PendingIntent resumePendingIntent = PendingIntent.getBroadcast(context, id, resumeBtnIntent, AppUtils.getPendingIntentFlags(0));
        remoteViews.setOnClickPendingIntent(R.id.downloadResumeButton, resumePendingIntent);
        // Posting again with the same id replaces this notification, and updateProgress relies on
        // that.
        notificationManager.notify(id, builder.build());
        // The receiver is registered once per process, on the application context so it isn't tied
        // to the caller's lifetime. Below API 26 no receiver is registered here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !receiverRegistered) {
            receiverRegistered = true;
            NotificationBroadcast mBroadcastReceiver = new NotificationBroadcast();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            intentFilter.addAction("cancel_btn");
            intentFilter.addAction("resume_btn");
            // From API 33 the flag-taking overload is used, and RECEIVER_NOT_EXPORTED keeps other
            // apps from delivering these actions to it.
            if (Build.VERSION.SDK_INT >= 33) {
                context.getApplicationContext().registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(mBroadcastReceiver, intentFilter);
            }
        }
    }

    /**
     * Takes a percent. For 42.5 the bar shows 42, because the cast truncates, and the text reads
     * 42.5%; for 50.0 the text reads 50.0%.
     */
    public void updateProgress(double progress, int id) {
        try {
            // Uses the views and builder from the latest showProgress call, whichever id is
            // passed.
            remoteViews.setProgressBar(R.id.downloadProgressBar, 100, (int) progress, false);
            remoteViews.setTextViewText(R.id.downloadPercentText, progress + "%");
            notificationManager.notify(id ,builder.build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
