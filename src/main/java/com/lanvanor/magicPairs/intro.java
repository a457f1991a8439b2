/*
 * Splash screen: shows the intro layout, then a background thread waits five seconds, opens the
 * MENU action and finishes this activity.
 */
package com.lanvanor.magicPairs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class intro extends Activity{

	@Override
		protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
			
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        //Fuulscreen
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

			setContentView(R.layout.intro);
		
				//Timer
							  
					 Thread timerThread = new Thread() {
						
						public void run(){
							
							//50 x 100 ms = 5 sekund
							try {
								// Fifty 100 ms sleeps make 5000 ms; an interrupt skips the menu
								// start, prints the trace and still reaches finish.
								for(int x =0; x<50; x++){
									sleep(100);
								}
								Intent intent = new Intent("com.exampledev.magicPairs.MENU");
								startActivity(intent);
							} catch (InterruptedException e) {
								e.printStackTrace();
							} finally{
								// Runs whether the wait ends or is interrupted, removing the
								// splash in both cases.
								finish();
							}
						}
					};
					
					 timerThread.start();
		
		}
		
}
