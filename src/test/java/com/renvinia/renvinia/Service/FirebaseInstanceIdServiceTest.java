package com.renvinia.renvinia.Service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;

@RunWith(RobolectricTestRunner.class)
public class FirebaseInstanceIdServiceTest {
    @Test
    public void tokenRefreshLogsTheToken() {
        // The system starts the app's providers first; Firebase's sets up the FirebaseApp.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        FirebaseInstanceIdService service = Robolectric.setupService(FirebaseInstanceIdService.class);
        service.onTokenRefresh();
        String token = String.valueOf(FirebaseInstanceId.getInstance().getToken());
        assertEquals(token, ShadowLog.getLogsForTag("Token").get(0).msg);
    }
}
