package unnamed;

import com.google.android.gms.ads.AdListener;

public final class AdManager$1 extends AdListener {
    final AdManager adManager;

    public AdManager$1(AdManager adManager1) {
        super();
        adManager = adManager1;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        adManager.interstitialAd.show();
    }
}
