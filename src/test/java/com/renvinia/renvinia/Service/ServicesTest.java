/*
 * Checks the two push services under Robolectric. A data message must post notification id 1
 * carrying the message's title and content, with a content intent aimed at the circular search
 * screen. A token refresh must log the current instance ID token under the tag "Token". Firebase
 * is started before each test by setting up its init provider, and each service is then created on
 * top of it.
 */
package com.renvinia.renvinia.Service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.renvinia.renvinia.CircularSearch.SearchActivityCircular;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The push services, created as the system creates them after starting the app's providers. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Before
    public void startFirebase() {
        // FirebaseInitProvider initialises the default Firebase app when it is created, and
        // FirebaseInstanceId.getInstance() in the token test needs that app to exist.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    @Test
    public void dataMessagePostsNotificationThatOpensCirculars() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("000000000000")
                .addData("title", "New circular").addData("content", "BUET admission circular is out").build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service is expected to post under id 1. The shadow returns no notification for an id
        // that was never posted, so the extras lookups below would then throw.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("New circular", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("BUET admission circular is out", notification.extras.getString(Notification.EXTRA_TEXT));
        // contentIntent is a PendingIntent. Its shadow hands back the Intent it was built from, so
        // the target class can be checked without sending it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SearchActivityCircular.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void tokenRefreshLogsTheToken() {
        FirebaseInstanceIdService service = Robolectric.setupService(FirebaseInstanceIdService.class);
        service.onTokenRefresh();
        // String.valueOf turns a missing token into "null", so the expected text is never a null
        // reference. get(0) compares against the first entry logged under "Token".
        assertEquals(String.valueOf(FirebaseInstanceId.getInstance().getToken()),
                ShadowLog.getLogsForTag("Token").get(0).msg);
    }
}
