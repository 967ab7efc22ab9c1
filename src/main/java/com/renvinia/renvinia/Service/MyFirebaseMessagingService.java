/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived passes
 * the message to sendNotification. That method reads the title and content entries, creates the
 * channel on Android O and later, and posts a notification that opens SearchActivityCircular when
 * tapped.
 */
package com.renvinia.renvinia.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.renvinia.renvinia.CircularSearch.SearchActivityCircular;
import com.renvinia.renvinia.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private void sendNotification(RemoteMessage message) {
        Intent intent = new Intent(this, SearchActivityCircular.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent fire only once; CLEAR_TOP closes activities above
        // an existing SearchActivityCircular instead of stacking a new one.
        PendingIntent pendingIntent=PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);
        Map<String,String> data=message.getData();
        // A missing key yields null, leaving the notification without a title or text.
        String title=data.get("title");
        String content=data.get("content");

        String NOTIFICATION_CHANNEL_ID="ADMISSION WARRIORS";
        NotificationManager notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and older versions ignore the channel ID given to the
        // builder. Creating a channel whose ID already exists does not make a second one, so
        // repeating this per message keeps one channel.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel=new NotificationChannel(NOTIFICATION_CHANNEL_ID,"Admission Warriors Notification",NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Admission Warriors Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // The pattern gives off/on durations in milliseconds: start at once, vibrate 1000,
            // pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[] {0,1000,500,1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);

        }

        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.notification_icon_background)
                .setTicker("RenviNia")
                .setContentTitle(title)
                .setContentText(content)
                .setContentInfo("info");
        // With the fixed ID 1, each new message replaces the notification left by the previous
        // one.
        notificationManager.notify(1,notificationBuilder.build());

    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if(remoteMessage.getData()!=null)
            sendNotification(remoteMessage);

    }
}
