// Stand-in for the Audience Network ad service (com.facebook.ads): the error a load answers
// with. This stand-in never has an ad, so every load ends in NO_FILL.
package com.facebook.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
