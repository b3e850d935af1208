/*
 * Runs one round of a memory game. onCreate builds a random sequence of pad numbers from 1 to 4
 * whose length is the level, plays a 3-2-1 countdown, then lights each pad in turn on
 * CountDownTimer schedules before enabling the four pads for input. Each tap goes to check_steps,
 * which appends the pad to a shown text, compares it with the shown answer text and colors the pad
 * green or red. A full match opens the result screen with the current level; a mismatch shows a
 * loaded interstitial, whose close listener (or a short timer) opens it with "0". The timers list
 * lets back navigation and onDestroy cancel what is still pending, and managerOfSound keeps at
 * most one MediaPlayer in mp.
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

public class Game extends Activity {

	/**
	 * Holds the answer as text, such as ",3,1"; check_steps reads it back as the reference string.
	 */
	TextView txtView;
   	/**
   	 * Accumulates the player's taps in the same ",n" form as the answer, so the two strings can be
   	 * compared by prefix.
   	 */
   	TextView step_txtView;
   	/**
   	 * The four pads, which are pads 1 to 4 in check_steps, tostock and timeout1 to timeout4.
   	 */
   	LinearLayout liner1;
   	LinearLayout liner2;
   	LinearLayout liner3;
   	LinearLayout liner4;
   	/**
   	 * Result of splitting the answer on commas; its first entry is empty because the answer begins
   	 * with a comma.
   	 */
   	String[] sequence;
   	/**
   	 * Level string from the launching intent, passed on to the result screen after a correct
   	 * round.
   	 */
   	String levels_go;
   	TextView mytext;
   	int i;
   	/**
   	 * The only live player; managerOfSound releases it before creating the next.
   	 */
   	MediaPlayer mp = null;
   	// Every started timer, so that leaving the round can cancel those still pending.
   	ArrayList<CountDownTimer> timers = new ArrayList<CountDownTimer>();
   	Animation anim = null;
   	/**
   	 * Full-screen ad shown after a wrong tap if it has finished loading; closing it ends the round
   	 * with "0".
   	 */
   	InterstitialAd interstitial = new InterstitialAd(this);
   	
   	@Override
   	protected void onCreate(Bundle savedInstanceState) {
   		super.onCreate(savedInstanceState);
   		
   		setContentView(R.layout.game);
   		
   		// The launching intent must carry a "level" extra holding an integer string; without
   		// extras, or with a non-numeric value, onCreate throws.
   		Bundle extras = getIntent().getExtras(); 
		String message = extras.getString("level");
   		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		   .build();
        mAdView.loadAd(adRequest);

        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        requestNewInterstitial();
        // The listener is attached before any show call, so it is in place whenever check_steps
        // shows the ad.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                Game.this.gotoplay("0");
            }
        });
			
		levels_go = message;
		
		liner1 = (LinearLayout) findViewById(R.id.step1);
		liner2 = (LinearLayout) findViewById(R.id.step2);
		liner3 = (LinearLayout) findViewById(R.id.step3);
		liner4 = (LinearLayout) findViewById(R.id.step4);
		
		// Pads stay disabled during the countdown and playback; settrue enables them once playback
		// ends.
		liner1.setEnabled(false);
		liner2.setEnabled(false);
		liner3.setEnabled(false);
		liner4.setEnabled(false);
		mytext = (TextView) findViewById(R.id.textView1);
		
        View.OnClickListener listener_liner1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               check_steps(1);
            }
         };
        View.OnClickListener listener_liner2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               check_steps(2);
            }
         };
         View.OnClickListener listener_liner3 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               check_steps(3);
            }
         };
         View.OnClickListener listener_liner4 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               check_steps(4);
            }
         };
		
		liner1.setOnClickListener(listener_liner1);
		liner2.setOnClickListener(listener_liner2);
		liner3.setOnClickListener(listener_liner3);
		liner4.setOnClickListener(listener_liner4);
		
	  	final int level = Integer.parseInt(message);
	  		
	     Random rand;
	     String secretkey = "";
	     int i;
         // Each pass appends "," and a digit from 1 to 4, so level 2 could give ",3,1" and level 0
         // gives no digits at all.
         for (i = 0; i < level; i++){
        	 rand = new Random();
        	 int input = rand.nextInt(4) + 1;
        	 secretkey = secretkey + "," + input;
        	 }
         
         txtView = (TextView) findViewById(R.id.textView2);
         step_txtView = (TextView) findViewById(R.id.textView3);
         txtView.setText(secretkey);
         // Splitting ",3,1" gives ["", "3", "1"], so sequence.length is level + 1 and real entries
         // start at index 1.
         sequence = secretkey.split(",");
	  	
	  	// start cube
	  
  	start_numbers();	
  	  
  	// Entry i lights its pad at (i + 1) * 700 + 3000 ms, after the 3000 ms countdown, and resets
  	// all pads 200 ms earlier so the previous highlight goes out first; for ",3,1" pad 3 lights at
  	// 4400 ms (reset 4200) and pad 1 at 5100 ms (reset 4900).
  	for(i = 0; i < sequence.length; i++){
	  		// Skips the empty first entry left by the leading comma.
	  		if(!sequence[i].isEmpty()) {

	  			if (Integer.parseInt(sequence[i]) == 1){
	  			
	  				tostock((i + 1) * 700 - 200 + 3000);
	  				timeout1((i + 1) * 700 + 3000);
	  			}else{
	  				if (Integer.parseInt(sequence[i]) == 2){
	  					
	  					tostock((i + 1) * 700 - 200 + 3000);
	  					timeout2((i + 1) * 700 + 3000);
	  				}else{
	  					if (Integer.parseInt(sequence[i]) == 3){
	  						
	  						tostock((i + 1) * 700 - 200 + 3000);
	  						timeout3((i + 1) * 700 + 3000);
	  					}else{
	  						
	  						tostock((i + 1) * 700 - 200 + 3000);
	  						timeout4((i + 1) * 700 + 3000);
	  					}
	  				}
	  			}
	  		}

	  	}
  	
	  	// Final reset one 700 ms slot after the last highlight; for ",3,1" that is (3 + 1) * 700 +
	  	// 3000 = 5800 ms.
	  	tostock((sequence.length + 1) * 700 + 3000);
	  	
	  	//obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
	    timers.add(new CountDownTimer((sequence.length + 1) * 700 + 3000, 200) {
	    public void onTick(long millisUntilFinished) {
	    }
	    public void onFinish() {
	      settrue();
	    }
	 }.start());
	 
	  	
    //obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
	  timers.add(new CountDownTimer(3000, 200) {
		public void onTick(long millisUntilFinished) {
			}
		public void onFinish() {
		  
			ImageView button = (ImageView) findViewById(R.id.imageView1);
			button.setImageDrawable(null);
			
			TextView mytext = (TextView) findViewById(R.id.textView1);
			  mytext.setText(R.string.zapominai);
			  
			  anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
				    
				      mytext.startAnimation(anim);
			}
		}.start());
	}
	
    /**
     * A wrong tap shows the interstitial only if this load has finished.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        interstitial.loadAd(adRequest);
    }
	  	
    /**
     * Called when playback ends: enables all four pads and shows the poppovtori message with the
     * fade animation.
     */
    void settrue(){

    	liner1.setEnabled(true);
    	liner2.setEnabled(true);
    	liner3.setEnabled(true);
    	liner4.setEnabled(true);
		
		mytext.setText(R.string.poppovtori);
		anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
	    
	      mytext.startAnimation(anim);
    	
    }
    
    /**
     * Opens the result screen through the "super.cube.Result" action with the given value in the
     * "leveles" extra, then finishes this activity; callers pass levels_go on a win and "0" on a
     * loss.
     */
    void gotoplay(String numbers) {
    	
    	Intent intent = new Intent("super.cube.Result");
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	intent.putExtra("leveles", numbers);
		startActivity(intent);
		finish();
    	
    }
      
	/**
	 * Handles one tap on pad step (1 to 4). Each tap adds two characters, ",n", so comparing the
	 * taps text with the answer prefix of equal length checks every tap so far. With answer ",3,1"
	 * and the taps text starting empty, tapping 3 gives ",3", which matches the prefix; tapping 1
	 * next gives ",3,1", which reaches the answer length and ends the round.
	 */
	public void check_steps(int step) {
		
		String steps = step_txtView.getText().toString();
		String answer = txtView.getText().toString();

		steps = steps + "," + step;
		step_txtView.setText(steps);
		
		int length = steps.length();
		
		managerOfSound("buttonclick");
		
		// A taps text shorter than the answer keeps the round going on a match; reaching the
		// answer length sends control to the end-of-round branch.
		if (length < answer.length()){

			String check_answ = answer.substring(0, length);
			
			if(check_answ.equals(steps)){

				
				if (step == 1) {
					liner1.setBackgroundColor(Color.parseColor("#74D107"));
					}
				if (step == 2) {
					liner2.setBackgroundColor(Color.parseColor("#74D107"));
					}
				if (step == 3) {
					liner3.setBackgroundColor(Color.parseColor("#74D107"));
					}
				if (step == 4) {
					liner4.setBackgroundColor(Color.parseColor("#74D107"));
					}				
				
				// Returns the green pad to the base color after 150 ms, ready for the next tap.
				tostock(150);
				 
			}else{
	
				// A wrong tap ends the round, so the pads are disabled and no further taps are
				// handled.
				liner1.setEnabled(false);
		    	liner2.setEnabled(false);
		    	liner3.setEnabled(false);
		    	liner4.setEnabled(false);
				if (step == 1) {
					liner1.setBackgroundColor(Color.parseColor("#F54337"));
					}
				if (step == 2) {
					liner2.setBackgroundColor(Color.parseColor("#F54337"));
					}
				if (step == 3) {
					liner3.setBackgroundColor(Color.parseColor("#F54337"));
					}
				if (step == 4) {
					liner4.setBackgroundColor(Color.parseColor("#F54337"));
					}	

		            // Closing the shown ad opens the result screen with "0" through the listener
		            // set in onCreate; without a loaded ad, a 200 ms timer does it instead.
		            if (interstitial.isLoaded()) {
		                interstitial.show();
		            }else{
		            	//obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
    				    timers.add(new CountDownTimer(200, 200) {
    					public void onTick(long millisUntilFinished) {
    						}
    					public void onFinish() { 
				    	  
				    	  gotoplay("0");
				    	  
				    	  }
    					}.start());
		            }

			}
			
		}else{
			// A taps text this long ends the round whatever the outcome, so input is shut off
			// first.
			liner1.setEnabled(false);
	    	liner2.setEnabled(false);
	    	liner3.setEnabled(false);
	    	liner4.setEnabled(false);
	    	
			// Exact equality means every tap matched.
			if (answer.equals(steps)){

				
				if (step == 1) {
					liner1.setBackgroundColor(Color.parseColor("#74D107"));
					}
				if (step == 2) {
					liner2.setBackgroundColor(Color.parseColor("#74D107"));
					}
				if (step == 3) {
					liner3.setBackgroundColor(Color.parseColor("#74D107"));
					}
				if (step == 4) {
					liner4.setBackgroundColor(Color.parseColor("#74D107"));
					}				
				
				tostock(150);

			    	  //obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
				    	timers.add(new CountDownTimer(200, 200) {
					    public void onTick(long millisUntilFinished) {
					      }
					    public void onFinish() {
					      
					    	gotoplay(levels_go);
					    	
					      }
					    }.start());

			    	  
			}else{

				if (step == 1) {
					liner1.setBackgroundColor(Color.parseColor("#F54337"));
					}
				if (step == 2) {
					liner2.setBackgroundColor(Color.parseColor("#F54337"));
					}
				if (step == 3) {
					liner3.setBackgroundColor(Color.parseColor("#F54337"));
					}
				if (step == 4) {
					liner4.setBackgroundColor(Color.parseColor("#F54337"));
					}	

		            // Same loss handling as a wrong tap mid-round: the ad if loaded, otherwise the
		            // result screen with "0" after 200 ms.
		            if (interstitial.isLoaded()) {
		                interstitial.show();
		            }else{
		            	//obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
    				    timers.add(new CountDownTimer(200, 200) {
    					public void onTick(long millisUntilFinished) {
    						}
    					public void onFinish() { 
				    	  
				    	  gotoplay("0");
				    	  
				    	  }
    					}.start());
		            }
 
			}
		}
		
	}
	
	/**
	 * Shows a 3-2-1 countdown in imageView1 at 10, 1000 and 2000 ms, each frame with the fade
	 * animation and the start sound; the 3000 ms timer in onCreate clears the image, and the
	 * sequence playback follows.
	 */
	public void start_numbers(){

		anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
		
	  	//obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
	    timers.add(new CountDownTimer(10, 200) {
	    public void onTick(long millisUntilFinished) {
	    }
	    public void onFinish() {
	    	ImageView button = (ImageView) findViewById(R.id.imageView1);
	    	button.setImageResource(R.drawable.number3);
		    
		  	anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
		    
		      button.startAnimation(anim);
		  	
	      managerOfSound("start");
	      // The image is disabled on the first frame and enabled again on the last.
	      button.setEnabled(false);
	    }
	 }.start());
	  
    //obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
    timers.add(new CountDownTimer(1000, 200) {
	public void onTick(long millisUntilFinished) {
		}
	public void onFinish() {
		
		ImageView button = (ImageView) findViewById(R.id.imageView1);
		button.setImageResource(R.drawable.number2);
	    
    	anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
	    
      button.startAnimation(anim);
	    
		managerOfSound("start");
		}
	}.start());	  
  	
    //obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
    timers.add(new CountDownTimer(2000, 200) {
   	public void onTick(long millisUntilFinished) {
   		}
   	public void onFinish() {
   		ImageView button = (ImageView) findViewById(R.id.imageView1);
   		button.setImageResource(R.drawable.number1);
	    
    	anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alphaanomation);
	    
      button.startAnimation(anim);
   		
   		managerOfSound("start");
   		button.setEnabled(true);
  		
   		}
   	}.start());

	
	}
	  
	/**
	 * Plays the start sound for "start" and the click sound for any other text. The previous
	 * player is reset and released first, so a new call cuts off the earlier sound rather than
	 * leaving several players open.
	 */
	protected void managerOfSound(String theText) {
		
			if (mp != null) {
	            mp.reset();
	            mp.release();
	        }

			if (theText.equals("start")) {
	            mp = MediaPlayer.create(this, R.drawable.tselchochek);
			}else{
				mp = MediaPlayer.create(this, R.drawable.buttonclick);
				}
			
			mp.start();
        
		}
	  
	  /**
	   * After time ms, sets all four pads back to the base color #019587; used to clear highlights
	   * during playback and after each correct tap.
	   */
	  public void tostock(int time) {			  
		
	  	//obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
	    timers.add(new CountDownTimer(time, 200) {
	    public void onTick(long millisUntilFinished) {
	    }
	    public void onFinish() {
	      liner1.setBackgroundColor(Color.parseColor("#019587"));
	  	liner2.setBackgroundColor(Color.parseColor("#019587"));
	  	liner3.setBackgroundColor(Color.parseColor("#019587"));
	  	liner4.setBackgroundColor(Color.parseColor("#019587"));}
	      
	    }.start());

	  }
	  
	  /**
	   * After time ms, plays the click sound and colors pad 1 orange; timeout2 to timeout4 do the
	   * same for pads 2 to 4.
	   */
	  public void timeout1(int time) {
		  
		  	//obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
			    timers.add(new CountDownTimer(time, 200) {
			    public void onTick(long millisUntilFinished) {
			    }
			    public void onFinish() {
			      managerOfSound("buttonclick");
			      liner1.setBackgroundColor(Color.parseColor("#F8A13C"));
			 }
		 }.start());

	  }
	  
	  public void timeout2(int time) {		  
		  
		    					  	//obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
			    			    timers.add(new CountDownTimer(time, 200) {
			    			    public void onTick(long millisUntilFinished) {
			    			    }
			    			    public void onFinish() {
			    			      managerOfSound("buttonclick");
			    			      liner2.setBackgroundColor(Color.parseColor("#F8A13C"));
			    			 }
			    		 }.start());

			  }
	  
	  public void timeout3(int time) {
		  
		  	//obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
			    timers.add(new CountDownTimer(time, 200) {
			    public void onTick(long millisUntilFinished) {
			    }
			    public void onFinish() {
			      managerOfSound("buttonclick");
			      liner3.setBackgroundColor(Color.parseColor("#F8A13C"));
			 }
		 }.start());

	  }
	  
	  public void timeout4(int time) {
		  
		  	//obworochenie s 0 mulisekund i izpulnenie na vsqki xx ms 
			    timers.add(new CountDownTimer(time, 200) {
			    public void onTick(long millisUntilFinished) {
			    }
			    public void onFinish() {
			      managerOfSound("buttonclick");
			      liner4.setBackgroundColor(Color.parseColor("#F8A13C"));
			 }
		 }.start());

	  }

	  /**
	   * Cancels pending timers before leaving, so no highlight, sound or result-screen launch from
	   * this round runs after the level list opens.
	   */
	  public void onBackPressed() {
	  	
	  	stop_timers();
	  	Intent intent = new Intent("super.cube.Levels");
	  	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  	intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	  }

	  /**
	   * Cancels every timer created so far; the list is never cleared, so timers that already
	   * finished are cancelled again.
	   */
	  void stop_timers() {
		  for (CountDownTimer timer : timers) {
			  timer.cancel();
		  }
	  }

	  /**
	   * Pending timers are cancelled first, so none of them plays on the released player.
	   */
	  @Override
	  protected void onDestroy() {
		  stop_timers();
		  if (mp != null) {
			  // Releases the last player created by managerOfSound.
			  mp.release();
		  }
		  super.onDestroy();
	  }

}
