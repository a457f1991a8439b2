/*
 * Win screen shown full-screen; its single button starts the MENU action and finishes this
 * activity so it leaves the back stack.
 */
package com.lanvanor.magicPairs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class wygrana extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.wygrana);
        Button przycisk;

        // button1 must exist in the wygrana layout or this lookup returns null.
        przycisk = (Button) findViewById(R.id.button1);
        przycisk.setOnClickListener(l1);
	}
	
		/**
		 * A field initializer, so it exists from construction and is ready when onCreate attaches
		 * it.
		 */
		public View.OnClickListener l1 = new View.OnClickListener() {
	
			@Override
			public void onClick(View w) {
			Intent intent = new Intent("com.exampledev.magicPairs.MENU");
			startActivity(intent);
			finish();
				
			}
		};
	}
