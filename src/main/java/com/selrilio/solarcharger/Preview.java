/*
 * Lets the user swipe between the two preview images. A touch-down records its x; on release, a
 * leftward move advances and any other move, including none, goes back. Each step moves the
 * ImageSwitcher and sets imageView's background from previewImages. currentIndex stays within
 * 0..maxIndex, and past either end a toast is shown instead.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import unnamed.AdManager;

public class Preview extends Activity 
{
	ImageSwitcher imageSwitcher;
	ImageView imageView;
	/**
	 * Indexed by currentIndex; maxIndex is its last index, 1 for these two entries.
	 */
	public static int[] previewImages = new int[] {
		R.drawable.preview1,
		R.drawable.preview2
	};
	float touchDownX; 
	private int currentIndex = 0;
	private int maxIndex = 1;
	AdManager adHelper = new AdManager();


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// StartAppAd is attached to this activity before the SDK is initialised, and its onResume
		// and onPause are called back to back here rather than from the lifecycle methods.
		adHelper.startAppAd = new StartAppAd(this);
	        StartAppSDK.init(this, "developer_ID", "app_ID", true);
	        adHelper.startAppAd.onResume();
	        adHelper.startAppAd.onPause();

		setContentView(R.layout.viewpager);
		imageSwitcher = (ImageSwitcher) findViewById(R.id.imageSwitcher);

		imageView = (ImageView) findViewById(R.id.imageView1);
		imageView.setBackgroundResource(previewImages[currentIndex]);
		
	}
	
	public boolean onTouchEvent(MotionEvent touchevent) 
	{          
		switch (touchevent.getAction()) 
		{
		// when user first touches the screen we get the x coordinate
		case MotionEvent.ACTION_DOWN: 
		{
			touchDownX = touchevent.getX();
			break;
		}
		case MotionEvent.ACTION_UP: 
		{
			// Example: down at x=300 and up at x=120 is a leftward swipe that moves from 0 to 1.
			// Down at 120 and up at 300 moves from 1 back to 0. Equal x values take the back
			// branch.
			float currentX = touchevent.getX();

			// if right to left sweep event on screen
			if (touchDownX > currentX)
			{
					if (currentIndex < maxIndex) 
					{
						imageSwitcher.showNext();
						// Pre-increment, so the new index is used: 0 becomes 1 and preview2 is
						// shown.
						imageView.setBackgroundResource(previewImages[++currentIndex]);
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_LONG).show();
					}
			}
			// if left to right sweep event on screen
			else
			{
					if (currentIndex > 0)
					{
						imageSwitcher.showPrevious();
						imageView.setBackgroundResource(previewImages[--currentIndex]);
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_LONG).show();
					}
			}
			break;
		}
		}
		
		// Returns false for every event, so the activity reports none of them as consumed.
		return false;
	}
	@Override
	public void onBackPressed() 
	{
        super.onBackPressed();
		// super finishes this screen before the exit wall is started, reusing an existing
		// instance.
		startActivity(new Intent(getApplicationContext(),Activity_ExitWall.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	  
    }
	
}
