/*
 * Shows a banner and two buttons that both open ActivateActivity. showad also shows a StartApp ad
 * and then loads another; next first calls prepareThirdInterstitialAd. Back returns to
 * MainActivity1.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import unnamed.AdManager;

public class Page9 extends Activity 
{
	AdManager adHelper = new AdManager();
	/**
	 * Built with this activity during field initialisation, before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.page9);
		
		LinearLayout admobContainer=(LinearLayout) findViewById(R.id.admobAD);
		LinearLayout adView = adHelper.createLayout(this);
		admobContainer.addView(adView);
		adHelper.loadBannerAd(this);

		findViewById(R.id.showad).setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				
				startActivity(new Intent(getApplicationContext(),ActivateActivity.class));
				// The ad is shown after ActivateActivity is started; loadAd is then called so a
				// later tap has one to show.
				startAppAd.showAd();
				startAppAd.loadAd();
			}
		});
		
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				adHelper.prepareThirdInterstitialAd(Page9.this);	
	        	
				startActivity(new Intent(getApplicationContext(),ActivateActivity.class));
			}
		});

	}
	@Override
	public void onBackPressed() 
	{
        super.onBackPressed();
		// After super finishes this screen, the home screen is brought back with CLEAR_TOP and
		// SINGLE_TOP, which drops anything above it.
		startActivity(new Intent(getApplicationContext(),MainActivity1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));	
	  
    }

}
