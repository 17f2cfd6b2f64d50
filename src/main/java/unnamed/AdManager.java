/*
 * Builds a full-width horizontal container and fills it with AdMob smart banners. It also loads an
 * interstitial that shows itself as soon as it arrives, and opens Play Store pages to rate the app
 * or list the developer. createLayout must run before either banner method, because both add their
 * AdView to the layout field it sets. Both banners can be loaded and then sit side by side in that
 * row. The interstitial is kept in a field so the nested listener can reach it through its back
 * reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.StartAppAd;

public final class AdManager {

    AdView adView;
    public InterstitialAd interstitialAd;

    //ADMOB AD UNIT IDs

    public LinearLayout layout;
    Context context;

    String bannerAdUnitId = "YOUR_AD_UNIT_ID_1";
    public String interstitialAdUnitId = "YOUR_AD_UNIT_ID_2";

    public AdView secondAdView;
    public String thirdAdUnitId = "YOUR_AD_UNIT_ID_3";
    String fourthAdUnitId = "YOUR_AD_UNIT_ID_4";

    public RevMob revMob;
    public RevMobBanner revMobBanner;

    public StartAppAd startAppAd;

    /**
     * Stores the context and replaces any earlier layout, so banners added before a second call
     * stay in the container that call returned earlier.
     */
    public final LinearLayout createLayout(Context context){
        this.context = context;
        Log.d("TASG", "entered layout code");
        layout = new LinearLayout(this.context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        layout.setLayoutParams(linearLayoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    public final void loadBannerAd(Context context){
        // Needs createLayout first, otherwise layout is null and addView throws. Each call makes a
        // new AdView, so calling twice adds a second banner to the row.
        adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(bannerAdUnitId);

        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public final void loadSecondBanner(Context context){
        secondAdView = new AdView(context);
        secondAdView.setAdSize(AdSize.SMART_BANNER);
        secondAdView.setAdUnitId(thirdAdUnitId);

        layout.addView(secondAdView);
        secondAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The listener shows the ad from its onAdLoaded callback, so the interstitial appears as soon
     * as loading finishes with no further call. A later call replaces interstitialAd, and any
     * listener still pending then shows the newest one.
     */
    public final void prepareThirdInterstitialAd(Activity activity){
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        interstitialAd.setAdListener(new ShowWhenLoadedListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void rateApp(Activity activity){
        // Builds the store details link from the app's own package name, so the same code points
        // at whichever app it runs in.
        final Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id="+activity.getApplicationContext().getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        activity.startActivity(marketIntent);
    }

    public static void openDeveloperPage(Activity activity){
        final Uri marketUri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        activity.startActivity(marketIntent);
    }

    /**
     * Shows the manager's interstitial once it has loaded.
     */
    public static final class ShowWhenLoadedListener extends AdListener {
        final AdManager adManager;

        public ShowWhenLoadedListener(AdManager adManager) {
            super();
            this.adManager = adManager;
        }

        @Override
        public final void onAdLoaded() {
            super.onAdLoaded();
            adManager.interstitialAd.show();
        }
    }
}
