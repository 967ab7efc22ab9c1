// Stand-in for the Audience Network ad service (com.facebook.ads), which no registry serves in
// the version the app calls: there is nothing to set up, so initialize does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
