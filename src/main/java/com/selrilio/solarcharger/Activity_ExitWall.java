/*
 * Acts as an exit screen that the back key cannot dismiss; only the yes buttons close it. On every
 * resume it checks connectivity and shows either the online exit layout with a web view loaded
 * through WebLoader, or the offline layout. While the "RATEME" preference is true, each resume
 * also builds and shows a rate dialog, which onPause dismisses. A duplicated set of buttons ending
 * in 1 mirrors the first set.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.revmob.RevMob;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import unnamed.AdManager;
import unnamed.ConnectivityChecker;
import unnamed.WebLoader;
import unnamed.PlaceholderHolder;

public class Activity_ExitWall extends Activity
{


    AdManager adHelper= new AdManager();
    private StartAppAd startAppAd = new StartAppAd(this);
    LinearLayout exitLayout,offlineLayout;
	PlaceholderHolder promoHelper=new PlaceholderHolder();

    Dialog rateDialog;
    /**
     * Default shared preferences. The "RATEME" boolean stored here decides whether the rate dialog
     * appears on each resume.
     */
    SharedPreferences prefs;

      /**
       * Copied from "RATEME" on every onResume, and read by onPause to know whether a dialog was
       * built. Accepting the dialog does not change this field, so it stays true until the next
       * resume.
       */
      boolean rateMeEnabled=true;




 @Override
 protected void onCreate( Bundle savedInstanceState )
 {
  super.onCreate( savedInstanceState );

   StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
   setContentView(R.layout.exitpage);

   prefs = PreferenceManager.getDefaultSharedPreferences(this);





  ((LinearLayout) findViewById(R.id.admobAD)).addView(adHelper.createLayout(this));

  adHelper.loadBannerAd(this);



  exitLayout = (LinearLayout)findViewById(R.id.exit);
  offlineLayout = (LinearLayout)findViewById(R.id.exit11);

  // The yes1, preview1 and rate1 handlers below repeat these three, except that preview1 starts
  // Preview without the fullscreen ad.
  findViewById(R.id.yes).setOnClickListener( new View.OnClickListener()
   {
    @Override
    public void onClick( View v )
    {
     // The yes buttons are the only way out, because onBackPressed does nothing.
     finish();
    }
   } );
 findViewById(R.id.preview).setOnClickListener( new View.OnClickListener()
  {
   @Override
   public void onClick( View v )
   {
    Intent router = new Intent(getApplicationContext(),Preview.class );
    startActivity( router );

    // Each preview tap starts a new RevMob session, stores it on the helper and shows its
    // fullscreen ad with this activity as host, while Preview launches.
    adHelper.revMob = RevMob.start(Activity_ExitWall.this);
    adHelper.revMob.showFullscreen(Activity_ExitWall.this);

   }
  } );
  
  findViewById(R.id.rate).setOnClickListener( new View.OnClickListener()
      {
          @Override
          public void onClick( View v )
          {
              // Opens MainActivity1 without calling finish(). CLEAR_TOP still removes this screen
              // if MainActivity1 sits below it in the task.
              Intent router = new Intent(getApplicationContext(),MainActivity1.class );
              router.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
              router.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
              startActivity(router);
          }
      } );

     findViewById(R.id.yes1).setOnClickListener( new View.OnClickListener()
         {
             @Override
             public void onClick( View v )
             {
                 finish();
             }
         } );
  findViewById(R.id.preview1).setOnClickListener( new View.OnClickListener()
      {
          @Override
          public void onClick( View v )
          {
              Intent router = new Intent(getApplicationContext(),Preview.class );
              startActivity( router );

          }
      } );
   
   findViewById(R.id.rate1).setOnClickListener( new View.OnClickListener()
       {
           @Override
           public void onClick( View v )
           {
               Intent router = new Intent(getApplicationContext(),MainActivity1.class );
               router.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
               router.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
               startActivity(router);
           }
       } );

 }

 /**
  * The superclass is not called, so the back key is swallowed and the screen stays until a yes
  * button calls finish().
  */
 @Override
	public void onBackPressed()
	{
	}

  @Override
  protected void onResume()
  {
      		super.onResume();

            WebView webview=(WebView) findViewById(R.id.webView);

            // Connectivity is checked on every resume, so coming back after going online or
            // offline switches between the exit and offline layouts.
            ConnectivityChecker checker = ConnectivityChecker.getInstance(this);


            if(checker.isNetworkAvailable()){
                exitLayout.setVisibility(View.VISIBLE);
                offlineLayout.setVisibility(View.INVISIBLE);
                webview.setVisibility(View.VISIBLE);
                try{
                    // trackExit runs before the URL is built from WebLoader.lastStatus, and the
                    // task then loads that URL into the web view. Any exception in this block is
                    // ignored, and the web view stays visible.
                    WebLoader.trackExit();
                    WebLoader.WebLoadTask webLoader = new WebLoader.WebLoadTask(webview);
                    String url = WebLoader.buildUrl(WebLoader.lastStatus);
                    webLoader.execute(url);

                }catch(Exception w){

                }
            }

            else{

                exitLayout.setVisibility(View.INVISIBLE);
                offlineLayout.setVisibility(View.VISIBLE);
                // GONE, unlike INVISIBLE, lets the web view take no layout space while offline.
                webview.setVisibility(View.GONE);

            }

      		// The default is true, so the dialog appears on every resume until the user accepts it
      		// once.
      		rateMeEnabled = prefs.getBoolean("RATEME", true);

      if(rateMeEnabled){


          // A new dialog is built on each resume while rating is enabled. "No" only dismisses it,
          // so it returns the next time the screen resumes.
          rateDialog = new Dialog(this);
          // ColorDrawable(0) is fully transparent, so the default window background is replaced
          // and only the dialogbox layout shows.
          rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
          rateDialog.setContentView(R.layout.dialogbox);
          final ImageView noButton = (ImageView) rateDialog.findViewById(R.id.no);
          RelativeLayout yesButton = (RelativeLayout) rateDialog.findViewById(R.id.yes);

          yesButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {


				  AdManager.rateApp(Activity_ExitWall.this);
				  SharedPreferences.Editor editor = prefs.edit();
                  editor.putBoolean("RATEME", false);
                  // commit writes synchronously, so the false value is stored before the dialog
                  // closes.
                  editor.commit();
                  rateDialog.dismiss();
              }
          });

          noButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  rateDialog.dismiss();
              }
          });
          rateDialog.show();

      }




	}

  @Override
  protected void onPause() {
      super.onPause();

      // The rate dialog only exists while rating is still enabled
      if (rateMeEnabled) {
          // onResume always runs before onPause and builds rateDialog whenever it sets the flag
          // true, so the reference exists here. Dismissing a dialog that the yes button already
          // dismissed does nothing more.
          rateDialog.dismiss();


              }
      }

 }
