/*
 * Plays the raw hack animation in an AnimatedGifImageView for 18 seconds, then opens Page9 and
 * finishes. The view's fields are set directly: scale type, playing flag, the raw stream and the
 * decoded Movie. If decoding from the stream throws, a decode from a byte array is tried instead.
 * A background thread sleeps and then navigates; onDestroy interrupts it, and the back key is
 * ignored while the animation runs.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.startapp.android.publish.StartAppSDK;

import unnamed.AdManager;

public class Page6 extends Activity 
{
	private AnimatedGifImageView gifView;
	RelativeLayout bottomLayout;
	FrameLayout frameLayout;
	AdManager adHelper = new AdManager();
	int counter=0;
	Thread timer;
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.page6);
		
		frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
		bottomLayout = (RelativeLayout) findViewById(R.id.buttom_relatyive_layout);
		bottomLayout.setVisibility(View.INVISIBLE);
		

		gifView = (AnimatedGifImageView) findViewById(R.id.animatedGifImageView);
		gifView.setImageBitmap(null);
		// Movie drawing needs software rendering
		if (Build.VERSION.SDK_INT >= 11)
		{
			gifView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		gifView.scaleType = AnimatedGifImageView.ScaleType.FIT;
		gifView.playing = true;
		gifView.gifStream = gifView.getContext().getResources().openRawResource(R.raw.hack);
		try
		{
			gifView.movie = Movie.decodeStream(gifView.gifStream);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Fallback: the stream is read into memory and the Movie is decoded from the byte
			// array.
			byte[] bytes = AnimatedGifImageView.readStream(gifView.gifStream);
			gifView.movie = Movie.decodeByteArray(bytes, 0, bytes.length);
		}
		gifView.paint = new Paint();
		
		timer = new Thread() 
		{
			public void run() 
			{
				try 
				{
					// 18000 ms is 18 seconds. startActivity and finish are then called from this
					// background thread.
					sleep(18000);
					

					
					Intent i = new Intent(getApplicationContext(), Page9.class);
					startActivity(i);
					finish();

				} 
				catch (Exception e) 
				{

				}
			}
		};
		timer.start();

	}
	
	/**
	 * A recreated screen starts its own timer, so this one is interrupted and opens nothing.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		timer.interrupt();
	}

	/**
	 * Left empty, so the back key does nothing and the screen stays until the timer ends.
	 */
	@Override
	public void onBackPressed()
	{


	   
    }

	

}
