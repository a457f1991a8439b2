/*
 * Main menu: binds four layout buttons to listeners for play, about, exit and rules. Each
 * navigating listener starts an activity by its action string and then finishes the menu, so the
 * menu is not kept behind the new screen; listeners are field initializers, ready before onCreate
 * wires them.
 */
package com.lanvanor.magicPairs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class menu extends Activity {
	
	//MENU
	
	
	//graj
	public Button b1;
	//about 
	public Button b2;
	//wyjdź
	public Button b3;
	//zasady
	public Button b4;

	public View.OnClickListener l1 = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			//Wrzuć Activity przez intent
			Intent intent = new Intent("com.exampledev.magicPairs.GRA");
			// Passes 0 under the key puzzlelvl to the started activity.
			intent.putExtra("puzzlelvl", 0);
			startActivity(intent);
			finish();
		}
		
	};
	
	public View.OnClickListener l2 = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			//Wrzuć Activity przez intent
			Intent intent = new Intent("com.exampledev.magicPairs.ABOUT");
			startActivity(intent);
			finish();
		}
		
	};
	public View.OnClickListener l3 = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// Exit only finishes the menu; nothing new is started.
			finish();
		}
		
	};
	
	public View.OnClickListener l4 = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			//Wrzuć Activity przez intent
			Intent intent = new Intent("com.exampledev.magicPairs.ZASADY");
			startActivity(intent);
			finish();
		}
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Fuulscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		// The four lookups below need this layout to hold Button01 to Button04; a missing id
		// yields null and the setOnClickListener call then throws.
		setContentView(R.layout.menu);
		 
		//Znajdź przyciski 
		 b1 = (Button) findViewById(R.id.Button01);
		 b2 = (Button) findViewById(R.id.Button02);
		 b3 = (Button) findViewById(R.id.Button03);
		 b4 = (Button) findViewById(R.id.Button04);
		 
		 b1.setOnClickListener(l1);
		 b2.setOnClickListener(l2);
		 b3.setOnClickListener(l3);
		 b4.setOnClickListener(l4);
		
		
	}
	

}
