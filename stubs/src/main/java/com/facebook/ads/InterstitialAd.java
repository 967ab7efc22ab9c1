// Stand-in for the Audience Network ad service (com.facebook.ads): a full-screen ad that is
// never available. Each loadAd logs the request and answers the listener's onError with
// AdError.NO_FILL, later on the main thread as a network answer would come; show() has nothing
// to show.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        Log.i("InterstitialAd", "loadAd: no fill");
        if (config.listener != null) {
            new Handler(Looper.getMainLooper())
                    .post(() -> config.listener.onError(this, AdError.NO_FILL));
        }
    }

    public boolean show() {
        return false;
    }

    public static class InterstitialLoadAdConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
