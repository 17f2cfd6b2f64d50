// Stand-in for the Google Mobile Ads AdView: a labelled placeholder banner that logs what it loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 236, 179));
        setTextColor(Color.BLACK);
        setPadding(8, 8, 8, 8);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        setText("AdMob banner " + adUnitId);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdStandIn", getText() + " loaded (" + adSize + ")");
    }
}
