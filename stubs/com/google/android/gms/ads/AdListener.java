// Stand-in for the Google Mobile Ads AdListener: the callback this project overrides.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
