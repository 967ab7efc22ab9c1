// Stand-in for the Audience Network ad service (com.facebook.ads): a banner that never has an
// ad, so it stays an empty view that takes no room, and loading it changes nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
    }
}
