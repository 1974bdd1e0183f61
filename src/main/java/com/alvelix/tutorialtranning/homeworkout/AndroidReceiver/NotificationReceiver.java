/*
 * Posts a fixed "Workout Time" notification for every broadcast it receives, and the notification
 * opens MainActivity when tapped. It builds the tap intent and takes the default notification
 * sound before posting under one constant id.
 */
package com.alvelix.tutorialtranning.homeworkout.AndroidReceiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.alvelix.tutorialtranning.homeworkout.MainActivity;
import com.alvelix.tutorialtranning.homeworkout.R;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notifManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent mainIntent= new Intent(context,MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task instead of
        // stacking a new copy on top.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri uri =RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // With request code 100 and FLAG_UPDATE_CURRENT, later broadcasts reuse the same
        // PendingIntent and refresh its extras.
        PendingIntent pendingIntent=PendingIntent.getActivity(context,100,mainIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        // A constant id means each new broadcast replaces the shown notification instead of adding
        // another.
        final int NOTIFY_ID = 100; // ID of notification
        String title = "Workout Time"; // Default Title
        String text = "Daily exercise is good for health"; // Default Text


        // setAutoCancel removes the notification once the user taps it.
        NotificationCompat.Builder builder=new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.launch_icon)
                .setContentIntent(pendingIntent)
                .setContentText(text)
                .setContentTitle(title)
                .setSound(uri)
                .setAutoCancel(true);
        notifManager.notify(NOTIFY_ID,builder.build());
    }
}
