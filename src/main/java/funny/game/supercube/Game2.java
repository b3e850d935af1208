/*
 * Runs one round of a memory game: a random run of cell numbers 1 to 6, as long as the level
 * passed in, is flashed on six cells after a 3-2-1 countdown, and the player then taps the cells
 * back in order. onCreate builds the sequence, stores it as text in txtView, and schedules every
 * flash, reset and the final enabling of the cells as CountDownTimers kept in timers. check_steps
 * then grows the tapped string in step_txtView and compares it with the stored one on each tap. A
 * wrong tap or a complete correct run locks the cells and ends the round in gotoplay, which passes
 * "0" on a loss or the level string on a win; on a loss an interstitial ad is shown first when one
 * is loaded, and stop_timers cancels all pending timers when leaving by Back or on destroy.
 */
package funny.game.supercube;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class Game2 extends Activity
{



    /**
     * Current sound player; managerOfSound releases it and replaces it for every sound, and
     * onDestroy releases the last one.
     */
    MediaPlayer mp = null;
    // Every started timer, so that leaving the round can cancel those still pending.
    ArrayList<CountDownTimer> timers = new ArrayList<CountDownTimer>();
	
	/**
	 * The six tappable cells; cell n is the one sequence value n lights, the one whose listener
	 * calls check_steps(n), and the one timeoutN colors.
	 */
	LinearLayout liner1;
	LinearLayout liner2;
	LinearLayout liner3;
	LinearLayout liner4;
	LinearLayout liner5;
	LinearLayout liner6;
	/**
	 * Level as the raw extra string; it sets the sequence length and, on a win, is the value
	 * handed to Result.
	 */
	String levels_go;
	/**
	 * The answer split on commas; index 0 is the empty string before the leading comma, so real
	 * values start at index 1.
	 */
	String[] sequence;
	int position;
	Animation anim = null;
	/**
	 * Holds the answer string ",a,b,..." that check_steps reads back, so this view doubles as game
	 * state.
	 */
	TextView txtView;
	/**
	 * Holds the taps so far in the same format, growing by two characters per tap.
	 */
	TextView step_txtView;
	TextView mytext;
	/**
	 * Created with this activity as context; onCreate sets its ad unit and requests a load before
	 * any tap can call show.
	 */
	InterstitialAd interstitial = new InterstitialAd(this);
 	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{ 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game2); 
		// The level extra must be present and hold a decimal integer, since it is parsed before
		// the sequence is built.
		Bundle extras = getIntent().getExtras();
        String message = extras.getString("level");
        
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        
        
        
        
        requestNewInterstitial();

        // Closing the interstitial is what ends a lost round when the ad was shown, sending "0" to
        // Result just like the no-ad path in check_steps.
        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() 
            {
            	gotoplay("0");
            }
        });
        
			
			levels_go = message;
			
			
			
			
			liner1 = (LinearLayout) findViewById(R.id.step1);
			liner2 = (LinearLayout) findViewById(R.id.step2);
			liner3 = (LinearLayout) findViewById(R.id.step3);
			liner4 = (LinearLayout) findViewById(R.id.step4);
			liner5 = (LinearLayout) findViewById(R.id.step5);
			liner6 = (LinearLayout) findViewById(R.id.step6);
								
			// Cells stay disabled through the countdown and playback so no tap is scored early;
			// settrue enables them once the last flash is reset.
			liner1.setEnabled(false);
			liner2.setEnabled(false);
			liner3.setEnabled(false);
			liner4.setEnabled(false);
			liner5.setEnabled(false);
			liner6.setEnabled(false);
			
			
			mytext = (TextView) findViewById(R.id.textView1);
			
			
			// Each listener only forwards its cell number to check_steps.
			View.OnClickListener listener_liner1 = new View.OnClickListener() 
			{
			        @Override
			        public void onClick(View v) 
			        {
			        	check_steps(1);			        	
			        }
			};

			View.OnClickListener listener_liner2 = new View.OnClickListener() 
			{
					    @Override
					    public void onClick(View v) 
					    {
					    	check_steps(2);
					    			    	
					    }
			};
			
			View.OnClickListener listener_liner3 = new View.OnClickListener() 
			{
				    @Override
				    public void onClick(View v) 
				    {
				    	check_steps(3);			    	
				    }
			};
			
			View.OnClickListener listener_liner4 = new View.OnClickListener() 
			{
					    @Override
					    public void onClick(View v) 
					    {
					    	check_steps(4);
					    			    	
					    }
			};
			
			View.OnClickListener listener_liner5 = new View.OnClickListener() 
			{
					    @Override
					    public void onClick(View v) 
					    {
					    	check_steps(5);
					    			    	
					    }
			};
			
			View.OnClickListener listener_liner6 = new View.OnClickListener() 
			{
					    @Override
					    public void onClick(View v) 
					    {
					    	check_steps(6);
					    			    	
					    }
			};	
			
			
			liner1.setOnClickListener(listener_liner1);
			liner2.setOnClickListener(listener_liner2);
			liner3.setOnClickListener(listener_liner3);
			liner4.setOnClickListener(listener_liner4);
			liner5.setOnClickListener(listener_liner5);
			liner6.setOnClickListener(listener_liner6);
			
			
			
			
			// A level of 0 or less leaves levelnumbers empty, so no flash is scheduled and the
			// first tap, of length 2 against an answer of length 0, goes straight to the final
			// comparison and loses.
			int levels_go_int = Integer.parseInt(message);
			String levelnumbers = "";
			Random random = new Random();
			
						
			for(int i = 0; i < levels_go_int; i++)
			{
				// nextInt(6) yields 0 to 5, so each value is 1 to 6 and always a single digit,
				// which check_steps relies on when it compares by length. For level 3 the string
				// may read ",2,5,2".
				int rand = random.nextInt(6) + 1;
		        levelnumbers = levelnumbers + ","+rand;
			}
			
			
		
			
			
			txtView = (TextView) findViewById(R.id.textView2);
			step_txtView = (TextView) findViewById(R.id.textView3);

			
			txtView.setText(levelnumbers);
			
			// Splitting ",2,5,2" gives "", "2", "5", "2", a length of level + 1.
			sequence = levelnumbers.split(",");
			 
			
			
			
			
			// The countdown fills the first 3000 ms, which is why every playback time below adds
			// 3000.
			start_numbers();
			
			
			// schedule the highlight of each cell of the sequence, 900 ms apart after the countdown
			for(int i = 0; i < sequence .length; i++)
			{
				// Skips the empty element at index 0.
				if (!sequence[i].isEmpty())
				{
					
					
					
					if (Integer.parseInt(sequence[i]) == 1)
					{
						
						// For the element at index i the cell lights at (i+1)*900 + 3000 ms and
						// all cells are reset 200 ms earlier, so each flash stays lit 700 ms until
						// the next reset. With i = 1 the reset is at 4600 ms and the flash at 4800
						// ms; with i = 2 they fall at 5500 and 5700.
						tostock(((i+1)*900) - 200 + 3000);
						timeout1(((i+1)*900) + 3000);					
					}else if (Integer.parseInt(sequence[i]) == 2)
					{
						
						tostock(((i+1)*900) - 200 + 3000);
						timeout2(((i+1)*900) + 3000);
					}else if (Integer.parseInt(sequence[i]) == 3)
					{
						
						tostock(((i+1)*900) - 200 + 3000);
						timeout3(((i+1)*900) + 3000);
					}else if (Integer.parseInt(sequence[i]) == 5)
					{
						
						tostock(((i+1)*900) - 200 + 3000);
						timeout5(((i+1)*900) + 3000);
					}
					else if(Integer.parseInt(sequence[i]) == 6)
					{
						
						tostock(((i+1)*900) - 200 + 3000);
						timeout6(((i+1)*900) + 3000);	
					}
					else
					{
						// Values are 1 to 6 and 4 has no test of its own, so this branch handles
						// 4.
						tostock(((i+1)*900) - 200 + 3000);
						timeout4(((i+1)*900) + 3000);						
					}
					
				}				
		
			}
				
				// The last flash is cleared and the cells are enabled at the same moment, 900 ms
				// after the last flash: for level 3 the length is 4, the last flash is at 6600 ms
				// and both happen at 7500 ms.
				tostock(((sequence.length+1)*900) + 3000);
				// The 200 ms tick interval goes unused here and in every other timer, since each
				// onTick is empty and only onFinish acts.
				timers.add(new CountDownTimer (((sequence.length+1)*900) + 3000,200)
  			    {
				        public void onTick(long millisUntilFinished)
				        {

				        }
				        public void onFinish()
				        {
				        	settrue();				        			            
				        }
			    }.start());
			
				// At 3000 ms, when the countdown ends, the digit image is removed and textView1
				// gets the R.string.zapominai prompt with the fade animation.
				timers.add(new CountDownTimer (3000,200)
  			    {
				        public void onTick(long millisUntilFinished)
				        {

				        }
				        public void onFinish()
				        {
				        	
				        	
							    final ImageView button = (ImageView) findViewById( R.id.imageView1);
								button.setImageDrawable(null);
								
								
								 // This local finds the same view as the field mytext.
								 TextView mytext = (TextView) findViewById(R.id.textView1);
							     mytext.setText(R.string.zapominai);
							     
							     
								
								anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
								mytext.startAnimation(anim);
				        			            
				        }
			    }.start());
				
			
			
			
	}
		
	
	
	/**
	 * Loads the interstitial so isLoaded can be true by the time a round is lost; it is requested
	 * once per activity.
	 */
	private void requestNewInterstitial()
	{
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        interstitial.loadAd(adRequest);
    }
	
	
	
	
	
	
	
	 /**
	  * Opens the cells for input after playback and swaps the prompt to R.string.poppovtori.
	  */
	 void settrue()
	 {
		 liner1.setEnabled(true);
		 liner2.setEnabled(true);
		 liner3.setEnabled(true);
		 liner4.setEnabled(true);
		 liner5.setEnabled(true);
		 liner6.setEnabled(true);
		 mytext.setText(R.string.poppovtori);
		 anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
			mytext.startAnimation(anim);
	 }

	
	
	
	 /**
	  * Ends the round by opening the Result screen through its action string, passing the outcome
	  * in the leveles extra, and finishes this activity. Callers pass "0" for a loss and levels_go
	  * for a win.
	  */
	 void gotoplay(String numbers)
	 {
		    final Intent intent = new Intent("super.cube.Result");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("leveles",numbers);
			startActivity(intent);
			finish();
		 
	 }
	
	
	 public void check_steps(int step) 
	 {
		 
		 String steps;
		 String answer;
		 String check_answ;	

		 steps = step_txtView.getText().toString();
		 answer = txtView.getText().toString();
		 // Builds the same ",n" format as the answer. With answer ",4,1,6" and a first tap on 4,
		 // steps becomes ",4" and length is 2.
		 steps =  steps + "," + step;
		 step_txtView.setText(steps);
		 int length = steps.length();
		 
		 managerOfSound("buttonclick");
		 
         // Each tap adds two characters, so the length reaches the answer's after as many taps as
         // there are values. With answer ",2,5,2" of length 6, taps one and two have lengths 2 and
         // 4 and get a prefix check; the third has length 6 and goes to the final comparison.
         if (length < answer.length())
         {
        	 check_answ = answer.substring(0, length);
        	 
        	 // A correct prefix lights the tapped cell in green and resets every cell after 150
        	 // ms, leaving the cells enabled for the next tap.
        	 if (check_answ.equals(steps))
        	 {
        		 
        		if (step == 1) liner1.setBackgroundColor(Color.parseColor("#74D107"));
     	     	if (step == 2) liner2.setBackgroundColor(Color.parseColor("#74D107"));
     	     	if (step == 3) liner3.setBackgroundColor(Color.parseColor("#74D107"));
     	     	if (step == 4) liner4.setBackgroundColor(Color.parseColor("#74D107"));
     	     	if (step == 5) liner5.setBackgroundColor(Color.parseColor("#74D107"));
     	     	if (step == 6) liner6.setBackgroundColor(Color.parseColor("#74D107"));
     	     	
     	     	tostock(150);  
        	 }
        	 else
        	 {
        		 
        		 // A wrong tap locks all cells so no further tap is scored while the round ends.
        		 liner1.setEnabled(false);
        		 liner2.setEnabled(false);
        		 liner3.setEnabled(false);
        		 liner4.setEnabled(false);
        		 liner5.setEnabled(false);
        		 liner6.setEnabled(false);
        		
        		 if (step == 1) liner1.setBackgroundColor(Color.parseColor("#F54337"));
     	     	if (step == 2) liner2.setBackgroundColor(Color.parseColor("#F54337"));
     	     	if (step == 3) liner3.setBackgroundColor(Color.parseColor("#F54337"));
     	     	if (step == 4) liner4.setBackgroundColor(Color.parseColor("#F54337"));
     	     	if (step == 5) liner5.setBackgroundColor(Color.parseColor("#F54337"));
     	     	if (step == 6) liner6.setBackgroundColor(Color.parseColor("#F54337"));
     	     	   
      		   // With an ad ready, leaving waits for onAdClosed; otherwise Result opens after 200
      		   // ms so the red cell stays visible briefly.
      		   if (interstitial.isLoaded())
               { 
               	 interstitial.show();
               }
               else 
               {
       	     		    timers.add(new CountDownTimer (200,200)
       	  			    {
       					        public void onTick(long millisUntilFinished)
       					        {
       	
       					        }
       					        public void onFinish()
       					        {
       					        	
       					        	gotoplay("0");
       					            
       					        }
       				    }.start());
               }
        	 }
         }
         else
         {
        	 
        	 // The last tap ends the round either way, so input is locked before it is judged.
        	 liner1.setEnabled(false);
    		 liner2.setEnabled(false);
    		 liner3.setEnabled(false);
    		 liner4.setEnabled(false);
    		 liner5.setEnabled(false);
    		 liner6.setEnabled(false);
        	 
        	 
        	 // Only a full exact match wins.
        	 if (answer.equals(steps))
        	 {
        		if (step == 1) liner1.setBackgroundColor(Color.parseColor("#74D107"));
     	     	if (step == 2) liner2.setBackgroundColor(Color.parseColor("#74D107"));
     	     	if (step == 3) liner3.setBackgroundColor(Color.parseColor("#74D107"));
     	     	if (step == 4) liner4.setBackgroundColor(Color.parseColor("#74D107"));
     	     	if (step == 5) liner5.setBackgroundColor(Color.parseColor("#74D107"));
     	     	if (step == 6) liner6.setBackgroundColor(Color.parseColor("#74D107"));
     	     	
     	     	tostock(150);
     	     	
     	     	
     	     	
    	     		    // The 200 ms delay lets the green cell show before Result opens with the
    	     		    // level.
    	     		    timers.add(new CountDownTimer (200,200)
    	  			    {
    					        public void onTick(long millisUntilFinished)
    					        {
    	
    					        }
    					        public void onFinish()
    					        {
    					        	
    					        	gotoplay(levels_go);
    					            
    					        }
    				    }.start());     	     	     	     	
        	 }
        	 else
        	 {
	     		// A wrong last tap follows the same loss path as a wrong earlier tap.
	     		if (step == 1) liner1.setBackgroundColor(Color.parseColor("#F54337"));
	 	     	if (step == 2) liner2.setBackgroundColor(Color.parseColor("#F54337"));
	 	     	if (step == 3) liner3.setBackgroundColor(Color.parseColor("#F54337"));
	 	     	if (step == 4) liner4.setBackgroundColor(Color.parseColor("#F54337"));
	 	     	if (step == 5) liner5.setBackgroundColor(Color.parseColor("#F54337"));
	 	     	if (step == 6) liner6.setBackgroundColor(Color.parseColor("#F54337"));
	 	     		 
	               if (interstitial.isLoaded())
	               { 
	               	 interstitial.show();
	               }
	               else 
	               {
	       	     		    timers.add(new CountDownTimer (200,200)
	       	  			    {
	       					        public void onTick(long millisUntilFinished)
	       					        {
	       	
	       					        }
	       					        public void onFinish()
	       					        {
	       					        	
	       					        	gotoplay("0");
	       					            
	       					        }
	       				    }.start());
	               }
        	 }
 	     		
		 }
	 }
	
	 
	 /**
	  * Shows the countdown digits on imageView1 at 10, 1000 and 2000 ms, each with the fade
	  * animation and the start sound; the 3000 ms timer in onCreate clears the digit. All three
	  * timers start at once, so their durations are offsets from this call.
	  */
	 public void start_numbers()
	 {
		 
		 anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
	    	
		 
		 	timers.add(new CountDownTimer (10,200)
  			    {
      			        public void onTick(long millisUntilFinished)
      			        {

      			        }
      			        public void onFinish()
      			        {
      			        	 final ImageView button = (ImageView) findViewById( R.id.imageView1);
      						 button.setImageResource(R.drawable.number3);
      						anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
      						button.startAnimation(anim);
      						managerOfSound("start");
      						button.setEnabled(false);
      			        }
      			    }.start());
				
				timers.add(new CountDownTimer (1000,200)
  			    {
      			        public void onTick(long millisUntilFinished)
      			        {

      			        }
      			        public void onFinish()
      			        {
      			        	 final ImageView button = (ImageView) findViewById( R.id.imageView1);
      						 button.setImageResource(R.drawable.number2);
      						anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
      						button.startAnimation(anim);
      						managerOfSound("start");
      			        }
      			    }.start());
				
				timers.add(new CountDownTimer (2000,200)
				  	    {
				        	 public void onTick(long millisUntilFinished)
				        	 {

				        	 }
				        	 public void onFinish()
				        	 {
				        	 final ImageView button = (ImageView) findViewById( R.id.imageView1);
				        	 button.setImageResource(R.drawable.number1);
				        	 anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
				        	 button.startAnimation(anim);
				        	 managerOfSound("start");
				        	 button.setEnabled(true); 					        					        
				        	 }
				    }.start());
				    
	 }
	 
	
	 
	 
	 
	 
	 
	 /**
	  * Plays one short sound: "start" picks the countdown sound and any other text the click
	  * sound. The previous player is reset and released first so only one is held at a time, which
	  * also cuts off a sound still playing on quick taps.
	  */
	 protected void managerOfSound(String theText)
	 {
		 if(mp!=null)
	        {
	            mp.reset();
	            mp.release();
	        }
		 
		 if(theText.equals("start"))
	        {
			 mp = MediaPlayer.create(this, R.drawable.tselchochek);
	        }
		 else
		 {
			 mp = MediaPlayer.create(this, R.drawable.buttonclick);
		 }
		 mp.start();
		 
		
	 }
	

		/**
		 * After time ms puts all six cells back to the base color, clearing any flash or green or
		 * red tap color.
		 */
		public void tostock(int time)
		{
		
			timers.add(new CountDownTimer(time, 200) 
	       		{
			        public void onTick(long millisUntilFinished)
			        {
	
			        }
			        public void onFinish()
			        {
			        	
			        	liner1.setBackgroundColor(Color.parseColor("#019587"));
			        	liner2.setBackgroundColor(Color.parseColor("#019587"));
			        	liner3.setBackgroundColor(Color.parseColor("#019587"));
			        	liner4.setBackgroundColor(Color.parseColor("#019587"));
			        	liner5.setBackgroundColor(Color.parseColor("#019587"));
			        	liner6.setBackgroundColor(Color.parseColor("#019587"));
			        	
			            
			        }
	    		}.start());
			}
			
		
			/**
			 * Schedules one playback step: after time ms it plays the click and paints cell 1 in
			 * the flash color. timeout2 to timeout6 do the same for their own cell.
			 */
			public void timeout1 (int time)
			{
				timers.add(new CountDownTimer (time,200)
	  			    {
                        public void onTick(long millisUntilFinished) 
                        {
                       
                        }
                        public void onFinish()
                        {
                            managerOfSound("buttonclick");
                        	liner1.setBackgroundColor(Color.parseColor("#F8A13C"));
                        }
                    }.start());
			}
	      
			/**
			 * Same as timeout1, for cell 2.
			 */
			public void timeout2 (int time)
			{
				timers.add(new CountDownTimer (time,200)
	  			    {
                        public void onTick(long millisUntilFinished) 
                        {
                       
                        }
                        public void onFinish()
                        {
                            managerOfSound("buttonclick");
                        	liner2.setBackgroundColor(Color.parseColor("#F8A13C"));
                        }
                    }.start());
			}
			
			/**
			 * Same as timeout1, for cell 3.
			 */
			public void timeout3 (int time)
			{
				timers.add(new CountDownTimer (time,200)
	  			    {
                        public void onTick(long millisUntilFinished) 
                        {
                       
                        }
                        public void onFinish()
                        {
                            managerOfSound("buttonclick");
                        	liner3.setBackgroundColor(Color.parseColor("#F8A13C"));
                        }
                    }.start());
			}
			
			/**
			 * Same as timeout1, for cell 4.
			 */
			public void timeout4 (int time)
			{
				timers.add(new CountDownTimer (time,200)
	  			    {
                        public void onTick(long millisUntilFinished) 
                        {
                       
                        }
                        public void onFinish()
                        {
                            managerOfSound("buttonclick");
                        	liner4.setBackgroundColor(Color.parseColor("#F8A13C"));
                        }
                    }.start());
			}
			
			/**
			 * Same as timeout1, for cell 5.
			 */
			public void timeout5 (int time)
			{
				timers.add(new CountDownTimer (time,200)
	  			    {
                        public void onTick(long millisUntilFinished) 
                        {
                       
                        }
                        public void onFinish()
                        {
                            managerOfSound("buttonclick");
                        	liner5.setBackgroundColor(Color.parseColor("#F8A13C"));		
                        }
                    }.start());
			}

			/**
			 * Same as timeout1, for cell 6.
			 */
			public void timeout6 (int time)
			{
				timers.add(new CountDownTimer (time,200)
	  			    {
                        public void onTick(long millisUntilFinished) 
                        {
                       
                        }
                        public void onFinish()
                        {
                            managerOfSound("buttonclick");
                        	liner6.setBackgroundColor(Color.parseColor("#F8A13C"));                                
                        }
                    }.start());
			}


		/**
		 * Back returns to the level list and closes this round. Timers already started are
		 * cancelled first, so none of them flashes, plays or opens Result after it.
		 */
		@Override
		public void onBackPressed() 
		{
			   stop_timers();
			   final Intent intent = new Intent("super.cube.Levels");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
		}

		/**
		 * Cancels every timer started so far; finished timers stay in the list, and cancelling
		 * them has no visible effect.
		 */
		void stop_timers()
		{
			for (CountDownTimer timer : timers)
			{
				timer.cancel();
			}
		}

		/**
		 * Pending timers are cancelled first, so none of them plays on the released player.
		 */
		@Override
		protected void onDestroy()
		{
			stop_timers();
			// mp is null only if no sound was ever played.
			if(mp!=null)
			{
				mp.release();
			}
			super.onDestroy();
		}



	 
}
