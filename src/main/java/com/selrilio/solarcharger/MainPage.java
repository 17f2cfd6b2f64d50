/*
 * Shows the battery's charge state and level, and links to the system battery-usage screen and to
 * Page6. In onCreate the sticky ACTION_BATTERY_CHANGED intent is read once to pick the status text
 * and the on/off button image, and the text is stored in the static status field. A second
 * receiver for the same action reports the level once and then unregisters itself. The
 * splash_screen drawable is decoded and JPEG-compressed, and its bytes are kept in imageBytes.
 * Tapping activetext_btn opens Page6 and finishes this screen.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;

import unnamed.AdManager;

public class MainPage extends Activity {
	private Bitmap bitmap;

	/**
	 * JPEG bytes of the splash_screen drawable at quality 100, taken from the first stream in
	 * onCreate.
	 */
	public byte[] imageBytes;
	private String path;
	private Bitmap bmp1;
	private AlphaAnimation buttonClick;
	static TextView start_btn;
	TextView tv_level;
	/**
	 * Static, so the last status text outlives the instance. The local int status in onCreate
	 * shadows it, which is why the assignments write MainPage.status.
	 */
	static String status;
  TextView activtext_btn,tmpTx,statst;
  LinearLayout m;
  AdManager adHelper = new AdManager();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.main);
		start_btn =(TextView)findViewById(R.id.start);
		// Fades a tapped view from full opacity to 20%; both click listeners share it.
		buttonClick = new AlphaAnimation(1F, 0.2F);
		bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.splash_screen);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		File sdCard = Environment.getExternalStorageDirectory();
		path = sdCard.toString();
		bmp1 = BitmapFactory.decodeResource(getResources(),R.drawable.splash_screen);
		ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
		bmp1.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
		imageBytes = stream.toByteArray();
		

		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Passing a null receiver returns the current sticky battery intent without registering
		// anything.
		Intent batteryStatus = registerReceiver(null, ifilter);

		// Extras default to -1 when absent, which matches none of the constants, so a missing
		// extra counts as not connected. A USB or AC plug counts as charging even when
		// EXTRA_STATUS reports full or not charging.
		int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
		boolean isUSBCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
		boolean isACCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
		int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

		if (isCharging || isUSBCharge || isACCharge){ 
			
			MainPage.status="Charging..";
			start_btn.setBackgroundResource(R.mipmap.on);

		} else {
			MainPage.status="Not Connected!!";
			start_btn.setBackgroundResource(R.mipmap.off);
		}
		
		BroadcastReceiver batteryLevelReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Unregisters on the first delivery, so the level label is set once per onCreate
				// and does not follow later changes.
				context.unregisterReceiver(this);
				int rawlevel = intent.getIntExtra("level", -1);
				int scale = intent.getIntExtra("scale", -1);
				int level = -1;
				// Level as a whole percent with integer division: raw 45 on scale 100 gives 45,
				// and raw 150 on scale 200 gives 75. A missing level or a zero or missing scale
				// leaves -1, shown as -1%.
				if (rawlevel >= 0 && scale > 0) {
					level = (rawlevel * 100) / scale;

				}
				tv_level.setText("Battery Level Remaining: " + level + "%");
				
			}
		};
		IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryLevelReceiver, batteryLevelFilter);	

		
		 
		m=(LinearLayout) findViewById(R.id.morelay4);
		m.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				m.startAnimation(buttonClick);
				Intent myIntent;
				// Uses the platform action string for the battery usage summary screen.
				myIntent= new Intent("android.intent.action.POWER_USAGE_SUMMARY");
				startActivity(myIntent);
			}
		});
		

		statst= (TextView) findViewById(R.id.stat_status);
		// Reads the static status set by the charging check above.
		statst.setText(""+MainPage.status);
		tv_level= (TextView) findViewById(R.id.stat_level);
	
	  
		
		tmpTx= (TextView)findViewById(R.id.stat_us);
		tmpTx.setText("What has been using your battery");
			
	
		activtext_btn = (TextView) findViewById(R.id.activetext_btn);
		activtext_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0)
			{
				activtext_btn.startAnimation(buttonClick);
				Intent intcharging = new Intent(getApplicationContext(), Page6.class);
				startActivity(intcharging);
				// Finishing keeps this screen off the stack beneath Page6.
				finish();
			}
		});
	
		
		
			

	}

	@Override
	public void onResume() {
		super.onResume();
	
	}

	@Override
	public void onPause(){
		
		super.onPause();
	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {



		return super.onKeyDown(keyCode, event);
	}
}
