package com.lanvanor.magicPairs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * Memory game on a 4 x 4 board with eight pairs. All pictures are shown until START is pressed,
 * then covered.
 */
public class MagicPairs extends Activity {
	
	private LinearLayout mLinearLayout;
	//czyWygral blokuje klikanie (po wygranej lub na czas pokazania złej pary), czyMozeGrac - gra rozpoczęta :
	private boolean czyWygral = false;
	private boolean czyMozeGrac = false;
	
	//Stworzenie własnego typu zmiennej, mówiącego co na danym polu się znajduje/znajdowało :
	public class pole{
		public boolean czyCiemne = true;
		public int Resource = 0;
		//To, co się stanie po kliknięciu :
		private View.OnClickListener listener = new View.OnClickListener() {
			
			// A tap does something only when play is not blocked, START has been pressed and this
			// cell is still covered.
			@Override
			public void onClick(View V) {
				//IF #1: Jesli gracz nie wygral juz :
				if(czyWygral != true){
					//IF #2 : jesli gracz moze grac : 
					if(czyMozeGrac == true){
						//IF #3 : jesli pole jest jeszcze zakryte
						if(czyCiemne == true){
							//Po kliknięciu :
							//Zmień obrazek na ten co dane pole zawiera : 
							zdjecie.setImageResource(Resource);
							// Marks the cell uncovered so IF #3 ignores more taps on it. Pairs are
							// matched by drawable id, so both cells of a pair must hold the same
							// drawable.
							czyCiemne = false;
							
							//IF #4 --> ZWYCIĘSTWO (poprawna para) - jak obrazek pasuje do TEGO KONKRETNEGO CO BYŁ OSTATNI
							//ELSE #4 --> pierwsze pole z pary albo zła para
	
							//IF#4
							if(wcisnietyObrazek == Resource){
								//Co ma się stać gdy dobre :
								//A) ZWIĘKSZ WYNIK 
								wynik ++;
								//B) Przywróć pamięc do stanu bez ostaniego :  
								wcisnietyObrazek = 0;
							}
							
							//ELSE#4
							else{
								//IF#5 : 
								//wciniety CO BYŁ OD POCZATKU ISTNIEJE - co nie jest pustka :
								if(wcisnietyObrazek != 0){
									//A) GDY POLE == NIE JEST PUSTKĄ
									
									//A0) PRZYWRÓĆ STAN PUSTY: 
									wcisnietyObrazek = 0;
									//A0.5) odswież obrazek
									zdjecie.invalidate();

									//A) UNIEMOŻLIW GRANIE do czasu zakrycia pól; 
									czyWygral = true;
									//B) Wyskocz losowy komunikat :
										// 1) Lista komunikatów
										CharSequence tekst[] = new CharSequence[10];
										tekst[0] = "Ile dziś piłeś?";
										tekst[1] = "Przecież to jest proste!";
										tekst[2] = "Ogarnij się!";
										tekst[3] = "Nie śpij";
										tekst[4] = "IQ małpy";
										tekst[5] = "Źle!";
										tekst[6] = "Źle!!";
										tekst[7] = "Źle!!!";
										tekst[8] = "Źle!!!!";
										tekst[9] = "Błąd!";
										int czas = Toast.LENGTH_SHORT;
										Random losowanko = new Random();
										//Wylosuj jeden z 10 komunikatów
										int wylosowany = losowanko.nextInt(tekst.length);
										Toast toast = Toast.makeText(getApplicationContext(), tekst[wylosowany], czas);
										toast.show();
										// 2) Po 1 sekundzie zakryj oba pola -->TIMER!
										Handler mHandler = new Handler();
										// Clicks stay blocked through czyWygral for 1000 ms, then
										// both cells of the wrong pair are covered again. The
										// Handler posts to the thread that created it, which is
										// the UI thread here.
										mHandler.postDelayed(new Runnable() {
										
										@Override
										public void run() {
											//Czy wygrany ? Nie
											czyWygral = false;
											//To pole znowu ciemne
											czyCiemne = true;
											//To CO WCISNIETE też ciemne
											wcisnietePole.czyCiemne = true;

												// wcisnietePole still points at the first card of
												// the failed pair, because taps are blocked until
												// this runs.
												zdjecie.setImageResource(R.drawable.czarne);
												wcisnietePole.zdjecie.setImageResource(R.drawable.czarne);
										}
										}, 1000);
								}//OPCJA II
								else{
									//B) Pierwsze pole z pary : zapamiętaj je
									wcisnietePole = zwrocSiebie();
									// Drawable ids are never 0, so 0 in wcisnietyObrazek can mark
									// that no first card is held.
									wcisnietyObrazek = Resource;	
								}
									

							}
							
							//Zaktualizuj napis z wynikiem
							widokWynik.setText("Twoj wynik:" + wynik);
							
							//Warunek wygranej  - wynik WYNOSI 8 czy więcej
								if (wynik >= 8){
									// Eight pairs on 16 cells, so 8 points means every pair is
									// found. czyWygral then blocks all taps, and nothing here
									// resets it after a win.
									CharSequence komunikat = "WYGRAŁEŚ";
									int czas = Toast.LENGTH_SHORT;
									Toast toast = Toast.makeText(getApplicationContext(), komunikat, czas);
									toast.show();
									//Zablokuj dalszą grę
									czyWygral = true;
									//Ekran wygranej :
									Intent intent = new Intent("com.exampledev.magicPairs.WYGRANA");
									startActivity(intent);
									finish();
								}
							
							
						}
					}}}
			
		};
			
		//Obrazek pola :
		public ImageView zdjecie = new ImageView(mLinearLayout.getContext());
		
		public pole(){
			// Cells start with the cover picture. onCreate calls show() right after this to reveal
			// them for memorising.
			zdjecie.setImageResource(R.drawable.czarne);
		}
		
		/**
		 * The cell reacts to taps only after this call, because this is where the listener is
		 * attached.
		 */
		public void setResource(int toSet){
			Resource = toSet;
			zdjecie.setOnClickListener(listener);
		}
		
		public ImageView getZdjecie(){
			return zdjecie;
		}
		//Funkcja wyświetlania zawartości :
		public void show(){
			zdjecie.setImageResource(Resource);
			czyCiemne = false;
		}
		//Ukrywanie zawartości :
		public void hide(){
			 zdjecie.setImageResource(R.drawable.czarne);
			 czyCiemne = true;
		}
		
		/**
		 * Lets the listener, an anonymous class, store its own cell in wcisnietePole.
		 */
		public pole zwrocSiebie(){
			return this;
		}

		
	}
	
	//Przycisk START :
	public Button start;
	//Napis z komunikatami i wynikiem :
	public TextView widokWynik;
	public LinearLayout glownyLayout;
	//Pola planszy, [wiersz][kolumna] :
	private pole tabPol[][];
	//Pierwsze odkryte pole z pary
	public pole wcisnietePole;
	//Zmienna dzięki której wiemy jakie pole  --> obrazek jest aktualnie wciśnięty
	public int wcisnietyObrazek = 0;
	//Punktacja gracza (liczba odkrytych par) :
	public int wynik = 0;
	
	//KONSTANTY do TABELI :
		final int iloscKolumn = 4;
		final int iloscWierszy = 4;
	
	
	
	/**
	 * requestWindowFeature must come before setContentView, or Android throws.
	 */
	@Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        //Schowanie paska tytułu :
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Fuulscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        //Inicjalizacja pola na 4 x 4
        tabPol = new pole[iloscWierszy][iloscKolumn];
        
        //ID Obrazków :
         
        int ObrazkiID[] = new int[] {R.drawable.owoc1, R.drawable.owoc2, R.drawable.owoc3, R.drawable.owoc4, R.drawable.owoc5, R.drawable.owoc6, R.drawable.owoc7, R.drawable.owoc8, 
     			R.drawable.owoc1, R.drawable.owoc2, R.drawable.owoc3, R.drawable.owoc4, R.drawable.owoc5, R.drawable.owoc6, R.drawable.owoc7, R.drawable.owoc8};
        
     //Seedowanie dla Rand
     	   Random rand = new Random(System.currentTimeMillis());
     	   //Przycisk START
     	   start = new Button(this);
     	   start.setText("START");
     	   //Randomowienie obrazkow 
     	   for(int i = 0; i<1000; i++){
     		   
     		   // Each of the 1000 rounds swaps a random slot 0..14 with slot 15, so every picture
     		   // still appears exactly twice.
     		   int randIndex = rand.nextInt(15);
     		   
     		   int randHolder = ObrazkiID[randIndex];
     		   
     		   //2)Wymien
     		   ObrazkiID[randIndex] = ObrazkiID[15];
     		   //3) Wklej
     		   ObrazkiID[15] = randHolder;	
     	   }
     	   
     	   LinearLayout pionowyLayout;
     	   int index = 0;
     	   widokWynik = new TextView(this);
     	   
       glownyLayout = new LinearLayout(this); 
      glownyLayout.setOrientation(LinearLayout.VERTICAL); //pion
       
       
    	   // Must be set before any pole is built, because each pole's ImageView takes its context
    	   // from mLinearLayout.
    	   mLinearLayout = new LinearLayout(this); 
       mLinearLayout.setGravity(Gravity.CENTER);
       
       for(int y= 0; y < iloscWierszy; y++){
    	   pionowyLayout = new LinearLayout(this);
    	   // Inner layouts are vertical and mLinearLayout keeps the default horizontal
    	   // orientation, so each y appears on screen as a column.
    	   pionowyLayout.setOrientation(LinearLayout.VERTICAL); //pion
    	   pionowyLayout.setGravity(Gravity.CENTER);
    	   //iść do Y a potem X
    	   for(int x= 0; x < iloscKolumn; x++){
    		   
    		   
    		   tabPol[y][x] = new pole();
    		   tabPol[y][x].setResource(ObrazkiID[index]);
    		   //Wyświetl na starcie (raz obrazki)
    		   tabPol[y][x].show();
    		   index++;
    		   // index runs 0..15 over the 16 cells, so the reset happens only after the last
    		   // cell.
    		   if (index>15) index = 0;
    				   
    		   pionowyLayout.addView(tabPol[y][x].getZdjecie());
    	   } 
    	   mLinearLayout.addView(pionowyLayout);            
       }
   		
   		glownyLayout.addView(mLinearLayout);
   		glownyLayout.addView(widokWynik);
   		glownyLayout.addView(start);
   		widokWynik.setText("Zapamiętaj ułożenie wszystkich obrazków, a następnie naciśnij przycisk \"START\"");
   		
   		//Listener na przycisk start na samym dnie
   		start.setOnClickListener(OCLstart);
       
       setContentView(glownyLayout);
      
       
    }
	
	View.OnClickListener OCLstart = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			//Wyłączanie przycisku start
			v.setEnabled(false);
			// INVISIBLE keeps the button's space in the layout, so the board does not shift.
			v.setVisibility(View.INVISIBLE);
			
			for(int c = 0; c < iloscWierszy; c++)
				for(int d = 0; d < iloscKolumn; d++){
					//Zakryj wszystkie pola
					tabPol[c][d].hide();
				}

			//Gracz może już grać :
			czyMozeGrac = true;
				
		}		
	};
	
}
