/*
 * Handles Firebase instance-ID token refreshes: onTokenRefresh reads the current token and hands
 * it to sendNewTokenToServer, which only writes it to the debug log.
 */
package com.renvinia.renvinia.Service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseInstanceIdService extends com.google.firebase.iid.FirebaseInstanceIdService {

    private void sendNewTokenToServer(String newToken) {
        Log.d("Token",String.valueOf(newToken));

    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String newToken = FirebaseInstanceId.getInstance().getToken();

            sendNewTokenToServer(newToken);

    }

    }
