/*
 * Shows the charging screen. It places a banner from AdManager in one container and a RevMob
 * banner in a second container, and loops an AnimationDrawable behind the charging text. Both the
 * done button and the back key run onBackPressed, which finishes this screen and brings up
 * Activity_ExitWall.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.revmob.RevMob;
import com.startapp.android.publish.StartAppSDK;

import unnamed.AdManager;

public class ChargingActivity extends Activity
{
AdManager adHelper = new AdManager();
  LinearLayout adView,adContainer;

   TextView chargingText;

 @Override
 protected void onCreate( Bundle savedInstanceState )
 {
  super.onCreate( savedInstanceState );

     StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
      setContentView(R.layout.charg);
   adContainer = (LinearLayout) findViewById(R.id.admobAD);
   adView = adHelper.createLayout(this);
   adContainer.addView(adView);
   adHelper.loadBannerAd(this);

     // A second container gets its own layout from the same AdManager. The banner is then added to
     // adHelper.layout, not directly to adView.
     adContainer = (LinearLayout) findViewById(R.id.revmob);
     adView = adHelper.createLayout(this);
     adContainer.addView(adView);
     adHelper.revMob = RevMob.start(this);
     adHelper.revMobBanner = adHelper.revMob.createBanner(this);
     adHelper.layout.addView(adHelper.revMobBanner);



chargingText = (TextView)findViewById(R.id.charging);
      // The bb drawable must be an AnimationDrawable for the cast below. start() begins cycling
      // its frames as soon as the activity is created.
      chargingText.setBackgroundResource(R.drawable.bb);
      AnimationDrawable chargingAnimation = (AnimationDrawable) chargingText.getBackground();
      chargingAnimation.start();

     ((TextView)findViewById(R.id.done)).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View arg0) {
			 // Done reuses the back handling, so both ways out follow the same route to the exit
			 // wall.
			 onBackPressed();
         }
     });

 }
	@Override
	public void onBackPressed()
	{
		// Finishes through super, then opens Activity_ExitWall with CLEAR_TOP and SINGLE_TOP, so
		// an existing instance in the task is reused instead of another being stacked.
		super.onBackPressed();
		Intent i = new Intent( getApplicationContext(), Activity_ExitWall.class );
		i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		i.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
		startActivity( i );
	}

}
