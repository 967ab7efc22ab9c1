// Stand-in for the Audience Network ad service (com.facebook.ads): the banner size the app
// asks for. The stand-in's banner is empty, so the size is not used.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
