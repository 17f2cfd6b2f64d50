/*
 * Shows the home screen: a banner ad in the admobAD container, a pop-up menu toggled by the more1
 * text, an image that opens MainActivity, and a WebView that is filled from the network on each
 * resume. The menuOpen int is shared by the four menu listeners: 1 means the group layout is
 * hidden and 0 means it is shown. Every action that hides the group writes 1 back, so the next tap
 * on more1 opens it again. Going back opens Activity_ExitWall after the default back handling.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppSDK;

import unnamed.AdManager;
import unnamed.ConnectivityChecker;
import unnamed.PlaceholderHolder;
import unnamed.WebLoader;

public class MainActivity1 extends Activity
{
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	int password, menuOpen;
	AdManager adHelper = new AdManager();
	PlaceholderHolder appHelper = new PlaceholderHolder();
	LinearLayout adView, admobContainer, rateMeLayout, moreAppsLayout, groupLayout;
	RelativeLayout touchLayout;
	TextView moreTextView;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The StartApp SDK is initialised before the layout is inflated and before the banner
		// below is loaded.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.activity1);

		// Preferences come from the application context under the name MyPref; password falls back
		// to 0 when no Password key has been stored.
		prefs=getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		prefsEditor=prefs.edit();

		password=prefs.getInt("Password", 0);

		admobContainer=(LinearLayout) findViewById(R.id.admobAD);
	    // The layout built by AdManager is added to the container before loadBannerAd runs for
	    // this activity.
	    adView = adHelper.createLayout(this);
	    admobContainer.addView(adView);
	    adHelper.loadBannerAd(this);
	        
		// Set before the listeners exist, so the first tap on more1 takes the show branch:
		// menuOpen 1 makes the group VISIBLE and stores 0, and a second tap hides it and stores 1.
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

	    // Both menu actions hide the group and set menuOpen back to hidden.
	    rateMeLayout.setOnClickListener(new View.OnClickListener() 
	    {

			@Override
			public void onClick(View v) 
			{
				AdManager.rateApp(MainActivity1.this);
				groupLayout.setVisibility(View.INVISIBLE);
				menuOpen=1;
			}
		});

	    // Tapping the touch area outside the menu hides the group.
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
				AdManager.openDeveloperPage(MainActivity1.this);
				groupLayout.setVisibility(View.INVISIBLE);
				menuOpen=1;
			}
		});
		
		// Opens MainActivity as a new activity without extra flags, leaving this screen below it.
		findViewById(R.id.img1).setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(getApplicationContext(),MainActivity.class));
			}
		});        

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				// Relaunches this same class with CLEAR_TOP and SINGLE_TOP, so when an instance is
				// already in the task the intent goes to it rather than stacking a copy.
				startActivity(new Intent(getApplicationContext(),MainActivity1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));	
			}
		});
		

	}

	@Override
	public void onPause() 
	{
		super.onPause();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		

			// The WebView is looked up again on every resume. It is shown when online and set to
			// GONE when offline.
			WebView mWebView = (WebView) findViewById(R.id.webView);
			
			// The load runs only when ConnectivityChecker reports a network. trackStart is called
			// before buildUrl, which takes WebLoader.lastStatus, and the task is then run with
			// this WebView as its target. Any exception in these steps is caught and ignored,
			// leaving the view visible.
			if (ConnectivityChecker.getInstance(MainActivity1.this).isNetworkAvailable()) 
			{
				mWebView.setVisibility(View.VISIBLE);
				try
				{
					WebLoader.trackStart();
					String url = WebLoader.buildUrl(WebLoader.lastStatus);
					WebLoader.WebLoadTask wlt = new WebLoader.WebLoadTask(mWebView);
					wlt.execute(url);
				}
				catch (Exception e) 
				{

				}
			} 
			else
			{
				mWebView.setVisibility(View.GONE);
			}

	}
	
	@Override
	
    public void onBackPressed() 
	{
        super.onBackPressed();
        
       
		// super.onBackPressed finishes this activity first. The exit wall is then started with
		// CLEAR_TOP and SINGLE_TOP, so an existing instance in the task is reused.
		startActivity(new Intent(getApplicationContext(), Activity_ExitWall.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	  
    }
}
