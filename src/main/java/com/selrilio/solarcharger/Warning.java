/*
 * Shows a warning layout whose OK image, like the back key, returns to MainActivity1.
 */
package com.selrilio.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Warning extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.war1);
		
		
		ImageView iv=(ImageView)findViewById(R.id.button_ok);
		
		iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intcharging = new Intent(getApplicationContext(), MainActivity1.class);
				// When a MainActivity1 is already in the task, CLEAR_TOP with SINGLE_TOP reuses it
				// and clears this screen off it rather than stacking another copy.
				intcharging.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intcharging.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intcharging);
				
			}
		});
		
	}

	@Override
	public void onBackPressed() 
	{
        // super finishes this screen first, and then the same intent as the OK button is sent.
        super.onBackPressed();
		Intent intcharging = new Intent(getApplicationContext(), MainActivity1.class);
		intcharging.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intcharging.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intcharging);
      
    }
	

}
