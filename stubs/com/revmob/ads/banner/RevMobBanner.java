// Stand-in for the RevMob banner: a labelled placeholder view.
package com.revmob.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class RevMobBanner extends TextView {
    public RevMobBanner(Context context) {
        super(context);
        setText("RevMob banner");
        setBackgroundColor(Color.rgb(187, 222, 251));
        setTextColor(Color.BLACK);
        setPadding(8, 8, 8, 8);
    }
}
