/*
 * An ImageView that can draw an android.graphics.Movie held in the movie field, scaled and
 * centred, looping by uptime. onMeasure sizes the view from the movie and scaleType, onLayout
 * centres that size, and onDraw draws the frame for the elapsed time and invalidates to request
 * the next one. Frames are drawn only while playing is true. Each normal setImage call clears
 * playing and falls back to plain ImageView drawing.
 */
package com.selrilio.solarcharger;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AnimatedGifImageView extends ImageView {
	/**
	 * Values for scaleType, read in onMeasure. FIT keeps the aspect ratio using the smaller axis
	 * ratio, STRETCH scales each axis to its own spec, and ACTUAL keeps the movie's pixel size.
	 */
	public static final class ScaleType {
		public static final int FIT = 1;
		public static final int STRETCH = 2;
		public static final int ACTUAL = 3;
	}

	Paint paint;
	/**
	 * onDraw renders the movie only while this is true. The three setImage overrides clear it.
	 */
	boolean playing = false;
	InputStream gifStream = null;
	Movie movie = null;
	/**
	 * 0 means not started. The first drawn frame stores its uptime here, and later frames measure
	 * elapsed time from it.
	 */
	private long movieStart = 0;
	int scaleType = ScaleType.FIT;
	private int scaledHeight;
	private int scaledWidth;
	private float scaleY = 1;
	private float scaleX = 1;
	private float offsetX;
	private float offsetY;

	public AnimatedGifImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AnimatedGifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimatedGifImageView(Context context) {
		super(context);
	}

	@Override
	public void setImageResource(int resId) {
		playing = false;
		super.setImageResource(resId);
	}

	@Override
	public void setImageURI(Uri uri) {
		playing = false;
		super.setImageURI(uri);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		playing = false;
		super.setImageDrawable(drawable);
	}

	/**
	 * Reads to the end of the stream in 1 KB chunks. An IOException stops the read, and the bytes
	 * gathered so far are returned, possibly none. The stream is not closed here.
	 */
	static byte[] readStream(InputStream is) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
		byte[] buffer = new byte[1024];
		int count;
		try {
			while ((count = is.read(buffer)) >= 0) {
				baos.write(buffer, 0, count);
			}
		} catch (IOException e) {
		}
		return baos.toByteArray();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie != null) {
			float fitScale = 1;
			int movieWidth = movie.width();
			int movieHeight = movie.height();
			int measuredSize;
			float requiredScalingX = 1, requiredScalingY = 1;

			// An axis with UNSPECIFIED mode keeps a ratio of 1. Example: a 200x100 movie with an
			// exact width of 400 and an at-most height of 300 gives ratios of 2.0 and 3.0. FIT
			// then measures 400x200, STRETCH 400x300 and ACTUAL 200x100.
			if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED){
				measuredSize = MeasureSpec.getSize(widthMeasureSpec);
				requiredScalingX = (float)measuredSize / movieWidth;
			}

			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED){
				measuredSize = MeasureSpec.getSize(heightMeasureSpec);
				requiredScalingY = (float)measuredSize / movieHeight;
			}

			// A value outside the three constants leaves scaleX and scaleY as they were from the
			// last measure.
			switch(scaleType){
				case (ScaleType.FIT):
					fitScale = Math.min(requiredScalingY, requiredScalingX);
					scaleY = scaleX = fitScale;
					break;
				case (ScaleType.ACTUAL):
					scaleX = scaleY = 1;
					break;
				case (ScaleType.STRETCH):
					scaleX = requiredScalingX;
					scaleY = requiredScalingY;
					break;
			}

			scaledWidth = (int)(movieWidth * scaleX);
			scaledHeight = (int)(movieHeight * scaleY);
			setMeasuredDimension(scaledWidth, scaledHeight);
		}else{
			// Without a movie, the view takes only its suggested minimum size and ignores the
			// specs.
			setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		// Centres the scaled movie: a view 500 wide with a scaled width of 400 gives offsetX 50.
		// The offsets go negative when the view is smaller than the movie.
		offsetX = (getWidth() - scaledWidth) / 2.0f;
		offsetY = (getHeight() - scaledHeight) / 2.0f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (playing) {
			long curTime = SystemClock.uptimeMillis();
			if (movieStart == 0)
				movieStart = curTime;

			if (movie != null) {
				paint.setAntiAlias(true);
				int dur = movie.duration();
				// A zero duration is treated as 1000 ms so that the modulo below never divides by
				// zero.
				if (dur == 0)
					dur = 1000;
				// Loops the animation: 2500 ms elapsed with a 1000 ms duration sets the frame time
				// to 500.
				int relTime = (int) ((curTime - movieStart) % dur);
				movie.setTime(relTime);
				canvas.save(Canvas.MATRIX_SAVE_FLAG);
				canvas.scale(scaleX, scaleY);
				// The offsets are view pixels, so they are divided by the scale the canvas now
				// applies. An offset of 50 at scale 2 is passed as 25 and lands back at 50 pixels.
				movie.draw(canvas, (offsetX / scaleX), (offsetY / scaleY));
				canvas.restore();
				// Asks for another draw straight away, so frames keep coming while playing is true
				// and a movie is set.
				invalidate();
			}
		}
	}
}
