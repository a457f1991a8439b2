/*
 * Shows the about layout full-screen with no title bar; its one button starts the activity bound
 * to the MENU action string and finishes this one, so it does not stay on the back stack.
 */
package com.lanvanor.magicPairs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class about extends Activity{

	public Button b1;
	
	public View.OnClickListener l1 = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			//Wrzuć Activity przez intent
			Intent intent = new Intent("com.exampledev.magicPairs.MENU");
			startActivity(intent);
			finish();
		}
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Schowanie paska tytułu :
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Fuulscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		// Set after the window feature request, which must come before content is added; the
		// layout must hold button1 for the lookup below.
		setContentView(R.layout.about);
		 
		//Znajdź przycisk 
		 b1 = (Button) findViewById(R.id.button1);
		 
		 b1.setOnClickListener(l1);
		
	}
	

}
