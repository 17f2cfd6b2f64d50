/*
 * Shows a banner ad and a pop-up menu, then routes the user by the hour of day. When the yes
 * button is tapped, an hour from 7 AM to 6 PM opens ChargingActivity and any other hour opens
 * Warning. The hour string is built once in onCreate. The menu handlers share the menuOpen flag
 * and menuGroup so that they stay in step with each other. Back leaves for MainActivity1.
 */
package com.selrilio.solarcharger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AdManager;

@SuppressLint("SimpleDateFormat")
public class ActivateActivity extends Activity {


    /**
     * One AdManager instance builds the banner layout and loads it. The rate and developer-page
     * actions are static helpers called on the class.
     */
    AdManager adHelper = new AdManager();
    LinearLayout adView,revMobContainer;
  LinearLayout rateMeLayout,moreAppsLayout,menuGroup;
  TextView moreButton;
  RelativeLayout touchOverlay;
  /**
   * Inverted flag: 1 means the menu group is hidden and the next tap on the more button shows it,
   * and 0 means it is showing. Each handler that hides the group resets the flag to 1 so the
   * toggle matches the visibility.
   */
  int menuOpen;

    /**
     * Formatted once in onCreate, so the yes button routes by the hour the screen was created, not
     * the hour of the tap. For example, opening at 18:59 and tapping at 19:01 still compares "6
     * PM".
     */
    String currentHour;




    @Override
protected void onCreate( Bundle savedInstanceState )
{
  super.onCreate( savedInstanceState );
setContentView(R.layout.solarstart);

    revMobContainer = (LinearLayout) findViewById(R.id.revMobAd);

    adView = adHelper.createLayout(this);

    revMobContainer.addView(adView);

    adHelper.loadBannerAd(this);

    // "h a" gives an unpadded 12-hour value plus marker. For example, 14:05 formats as "2 PM" and
    // 09:30 as "9 AM". The markers are English whatever the device language.
    SimpleDateFormat dateFormat = new SimpleDateFormat("h a", Locale.US);

Calendar cal = Calendar.getInstance();

currentHour = dateFormat.format(cal.getTime());


  // Starts in the hidden state, so the first tap on the more button always sets the group VISIBLE,
  // whatever the layout set initially.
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
            // After the rating request, the menu closes and the flag returns to 1 so the next tap
            // on the more button reopens it.
            AdManager.rateApp(ActivateActivity.this);
                
                menuGroup.setVisibility(View.INVISIBLE);
                menuOpen=1;


        }
    });
    
  // A tap outside the menu only closes it. If the menu is already closed, this just sets the same
  // values again.
  touchOverlay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            menuGroup.setVisibility(View.INVISIBLE);
            menuOpen=1;
                                    
        }
    });
    
  moreAppsLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            AdManager.openDeveloperPage(ActivateActivity.this);

                menuGroup.setVisibility(View.INVISIBLE);
                menuOpen=1;

        }
    });
    
    
    

  ((TextView)findViewById(R.id.yes)).setOnClickListener(new View.OnClickListener()
        {
      @Override
        public void onClick(View v)
            {
              
          // Charging is only offered between 7 AM and 6 PM; otherwise show the warning screen
          if(currentHour.equalsIgnoreCase("7 AM"))
          {
          // The daytime branches are identical: they open the charging screen and finish this one
          // so that back does not return here. Matching uses whole strings, so 12:10 gives "12 PM"
          // and qualifies, while 00:10 gives "12 AM" and falls through to Warning.
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }
          
          else if(currentHour.equalsIgnoreCase("8 AM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }
          else if(currentHour.equalsIgnoreCase("9 AM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }
          else if(currentHour.equalsIgnoreCase("10 AM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          } else if(currentHour.equalsIgnoreCase("11 AM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }else if(currentHour.equalsIgnoreCase("12 PM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }
          else if(currentHour.equalsIgnoreCase("1 PM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }
          else if(currentHour.equalsIgnoreCase("2 PM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }
          else if(currentHour.equalsIgnoreCase("3 PM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }
          else if(currentHour.equalsIgnoreCase("4 PM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }

          else if(currentHour.equalsIgnoreCase("5 PM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }
          else if(currentHour.equalsIgnoreCase("6 PM"))
          {
          Intent i = new Intent(getApplicationContext(), ChargingActivity.class);		
          startActivity(i);
          finish();
          }
          else{
            // Any other hour string, from "7 PM" through "6 AM", leads to Warning, and finish()
            // again drops this screen from the stack.
            Intent i = new Intent(getApplicationContext(), Warning.class);		
            startActivity(i);
            finish();
          }
          
              
            }
        });
    
    

  
  }
    
  @Override
public void onBackPressed()
{
// super finishes this activity. MainActivity1 is then started with CLEAR_TOP and SINGLE_TOP, so if
// an instance is already in the task, the activities above it are removed and that instance
// receives the intent through onNewIntent instead of a new copy being made.
super.onBackPressed();
		Intent i = new Intent( getApplicationContext(), MainActivity1.class );
i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
i.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
startActivity( i );
}

}
