/*
 * Shows the splash layout for three seconds on a background thread, then opens Activity_ExitWall
 * and MainActivity1 and finishes.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity 
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);

		setContentView(R.layout.activity_splash);
		
		
		new LaunchThread().start();
		

	}

	final class LaunchThread extends Thread
	{
		public void run() 
		{
			try 
			{
				sleep(3000);
	                
			} 
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			} 
			finally 
			{
				// Placed in finally, so both screens open even if the sleep is interrupted;
				// MainActivity1 is started second, after the exit wall.
				startActivity(new Intent(getApplicationContext(),Activity_ExitWall.class));
				
				Intent start = new Intent(getApplicationContext(),MainActivity1.class);
				startActivity(start);
				finish();
				

			}

		}

	}

}
