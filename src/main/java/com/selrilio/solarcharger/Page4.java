/*
 * Shows a screen with a next button to Page6, a second banner in admobAD, and the same more1
 * pop-up menu as the home screen. Rate and more-apps actions call AdManager's static helpers and
 * then close the menu. The layout's back button and the system back key both return to
 * MainActivity with CLEAR_TOP and SINGLE_TOP.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppSDK;

import unnamed.AdManager;

public class Page4 extends Activity 
{
	AdManager adHelper = new AdManager();
	LinearLayout adView, admobContainer, rateMeLayout, moreAppsLayout, groupLayout;
	RelativeLayout touchLayout;
	TextView moreTextView;
	/**
	 * 1 while groupLayout is hidden and 0 while it is shown; every listener that hides the group
	 * sets it back to 1.
	 */
	int menuOpen;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.page4);

		// Opens Page6 without finishing, so Page4 stays below it.
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(getApplicationContext(),Page6.class));
				
			}
		});
		
		admobContainer=(LinearLayout) findViewById(R.id.admobAD);
		adView = adHelper.createLayout(this);
		admobContainer.addView(adView);
		// Calls loadSecondBanner, where the home screen and Page9 call loadBannerAd.
		adHelper.loadSecondBanner(this);
	    menuOpen=1;
	    rateMeLayout = (LinearLayout) findViewById(R.id.rateme);
	    moreAppsLayout = (LinearLayout) findViewById(R.id.moreapps);
	    groupLayout = (LinearLayout) findViewById(R.id.group);
	    moreTextView = (TextView) findViewById(R.id.more1);
	    touchLayout = (RelativeLayout) findViewById(R.id.touch);

	    moreTextView.setOnClickListener(new View.OnClickListener() 
	    {

			@Override
			public void onClick(View v) 
			{
				// The first tap with 1 shows the group and stores 0; the next tap hides it and
				// stores 1.
				if(menuOpen==1)
				{
					groupLayout.setVisibility(View.VISIBLE);
					menuOpen=0;
				}
				else
				{
					groupLayout.setVisibility(View.INVISIBLE);
					menuOpen=1;
				}
			}
		});

	    // rateMe and moreApps hide the group and set menuOpen back to hidden.
	    rateMeLayout.setOnClickListener(new View.OnClickListener() 
	    {

			@Override
			public void onClick(View v) 
			{
				AdManager.rateApp(Page4.this);
				groupLayout.setVisibility(View.INVISIBLE);
				menuOpen=1;
			}
		});

	    // A tap on the area outside the menu closes it and does nothing else.
	    touchLayout.setOnClickListener(new View.OnClickListener() 
	    {

			@Override
			public void onClick(View v) 
			{
				groupLayout.setVisibility(View.INVISIBLE);
				menuOpen=1;
			}
		});

	    moreAppsLayout.setOnClickListener(new View.OnClickListener() 
	    {

			@Override
			public void onClick(View v) 
			{
				AdManager.openDeveloperPage(Page4.this);
				groupLayout.setVisibility(View.INVISIBLE);
				menuOpen=1;
			}
		});

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				// CLEAR_TOP removes the activities above an existing MainActivity in the task,
				// this one included.
				startActivity(new Intent(getApplicationContext(),MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));	
			}
		});

	}
	@Override
	public void onBackPressed() 
	{
        // super finishes this screen before MainActivity is brought forward.
        super.onBackPressed();
		startActivity(new Intent(getApplicationContext(),MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));	


	   
    }

}
