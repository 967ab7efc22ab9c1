// Stand-in for the Audience Network ad service (com.facebook.ads): an ad, as listeners are
// told which ad they hear about.
package com.facebook.ads;

public interface Ad {
}
