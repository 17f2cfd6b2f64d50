/*
 * Shows the main content screen with a banner ad, a next button to Page4 and the same pop-up menu
 * as the activate screen. The menu's show and hide state is kept in menuOpen, which each menu
 * handler updates alongside menuGroup's visibility. The on-screen back button and the back key
 * both open MainActivity1 with CLEAR_TOP and SINGLE_TOP.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AdManager;

public class MainActivity extends Activity {

    AdManager adHelper = new AdManager();
    LinearLayout adContainer,adView;
  LinearLayout rateMeLayout,moreAppsLayout,menuGroup;
  TextView moreButton;
  RelativeLayout touchOverlay;
  /**
   * Inverted flag: 1 means the menu group is hidden and the next tap shows it, and 0 means it is
   * shown.
   */
  int menuOpen;
 @Override
	protected void onCreate( Bundle savedInstanceState )
     {

      super.onCreate( savedInstanceState );
      setContentView(R.layout.activity_main);
      findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Page4 opens on top without this screen finishing, so this screen stays in the task
              // beneath it.
              Intent router = new Intent(getApplicationContext(),Page4.class);
              startActivity(router);
          }
      });

          adContainer = (LinearLayout)findViewById(R.id.admobAD);
          adView = adHelper.createLayout(this);
          adContainer.addView(adView);
          adHelper.loadBannerAd(this);

	  

	  
      // Starts in the hidden state, so the first tap on the more button always sets the group
      // VISIBLE.
      menuOpen=1;
      
      rateMeLayout = (LinearLayout)findViewById(R.id.rateme);
      moreAppsLayout = (LinearLayout)findViewById(R.id.moreapps);
      menuGroup = (LinearLayout)findViewById(R.id.group);
      moreButton = (TextView)findViewById(R.id.more1);
      touchOverlay = (RelativeLayout)findViewById(R.id.touch);
      
      
      moreButton.setOnClickListener(new View.OnClickListener() {
          
          @Override
          public void onClick(View v)
          {
              if(menuOpen==1){
        menuGroup.setVisibility(View.VISIBLE);
                  
                  menuOpen=0;
              }
              else{
               menuGroup.setVisibility(View.INVISIBLE);

                  menuOpen=1;
              }

          }
          
      });

      rateMeLayout.setOnClickListener(new View.OnClickListener() {
          
          @Override
          public void onClick(View v)
          {
              AdManager.rateApp(MainActivity.this);
              // The menu closes after the rating request, and the flag returns to 1 so the next
              // tap on the more button reopens it.
              menuGroup.setVisibility(View.INVISIBLE);
              menuOpen=1;
          }
      });
      
      touchOverlay.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v)
          {
              menuGroup.setVisibility(View.INVISIBLE);
              // A tap outside the menu only closes it and resets the flag.
              menuOpen=1;
          }
      });
            
      moreAppsLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v)
          {
            AdManager.openDeveloperPage(MainActivity.this);
              menuGroup.setVisibility(View.INVISIBLE);
              menuOpen=1;

          }
      });
      
      
      

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
               // This button does not call finish(). It relies on CLEAR_TOP to remove this screen
               // when MainActivity1 sits below it in the task, unlike the back key path, which
               // finishes first.
               Intent i = new Intent( getApplicationContext(), MainActivity1.class );

            i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            i.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
            startActivity( i );
          }
        });



 }
	@Override
	public void onBackPressed()
	{
		// super finishes this activity before MainActivity1 is brought forward, and an existing
		// instance in the task is reused instead of a new one being created.
		super.onBackPressed();
		Intent i = new Intent( getApplicationContext(), MainActivity1.class );

		i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		i.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
		startActivity( i );
	}

}
