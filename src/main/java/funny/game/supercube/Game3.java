/*
 * Runs one round of a memory game: a random sequence of taps on eight panels is shown by lighting
 * the panels in turn, then the player repeats it and the result screen opens. onCreate builds the
 * key as comma-prefixed digits 1 to 8 and stores it in a text view. It schedules every effect as a
 * one-shot CountDownTimer: a 3-2-1 countdown, one reset and one highlight per step, and finally
 * enabling the panels. Each tap goes to check_steps, which compares the growing tap string in a
 * second text view against the key. Every timer is kept in the shared timers list, so Back and
 * onDestroy can cancel those still pending.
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

public class Game3 extends Activity {

	/**
	 * Shared loop counter for the two loops in onCreate; none of the timer callbacks reads it.
	 */
	int i;
	
	/**
	 * Level number as received; it is passed on to the result screen after a fully correct answer,
	 * while any failure passes "0" instead.
	 */
	String levels_go;

	/**
	 * Shown on a wrong tap if it has already loaded; closing it opens the result screen as a
	 * failure.
	 */
	InterstitialAd interstitial = new InterstitialAd(this);

	/**
	 * The eight tap panels, numbered 1 to 8 to match the key's digits and the argument of
	 * check_steps.
	 */
	LinearLayout liner1, liner2, liner3, liner4, liner5, liner6, liner7,
			liner8;

	TextView mytext;

	MediaPlayer mp = null;
	// Every started timer, so that leaving the round can cancel those still pending.
	ArrayList<CountDownTimer> timers = new ArrayList<CountDownTimer>();
	/**
	 * Holds the most recently loaded fade animation; each use loads it again before starting it.
	 */
	Animation anim = null;

	/**
	 * txtView holds the key, e.g. ",3,7,1", and step_txtView collects the player's taps in the
	 * same format, so the two can be compared as plain strings.
	 */
	TextView txtView, step_txtView;

	String[] sequence;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game3);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		// Level number as text; it sets how many steps the key has.
		String message = extras.getString("level"); // получение сохраненных
													// данных по ключу
		// Если рекламу загрузили успешно, то она покажется
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// Requested at the start so that it may already be loaded by the time the player fails.
		requestNewInterstitial();

		// Only the failure branches of check_steps show the interstitial, so closing it always
		// leads to the result screen with "0".
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				gotoplay("0");
			}
		});

		levels_go=message;
		liner1 = (LinearLayout) findViewById(R.id.step1);
		liner2 = (LinearLayout) findViewById(R.id.step2);
		liner3 = (LinearLayout) findViewById(R.id.step3);
		liner4 = (LinearLayout) findViewById(R.id.step4);
		liner5 = (LinearLayout) findViewById(R.id.step5);
		liner6 = (LinearLayout) findViewById(R.id.step6);
		liner7 = (LinearLayout) findViewById(R.id.step7);
		liner8 = (LinearLayout) findViewById(R.id.step8);

		// The panels stay disabled through the countdown and playback; settrue enables them once
		// the last step has been shown.
		liner1.setEnabled(false);
		liner2.setEnabled(false);
		liner3.setEnabled(false);
		liner4.setEnabled(false);
		liner5.setEnabled(false);
		liner6.setEnabled(false);
		liner7.setEnabled(false);
		liner8.setEnabled(false);

		mytext = (TextView) findViewById(R.id.textView1);

		// обработчик для первой LinearLayout
		View.OnClickListener listener_liner1 = new View.OnClickListener() {
			public void onClick(View v) {
				check_steps(1);
			}
		};
		// обработчик для 2 LinearLayout
		View.OnClickListener listener_liner2 = new View.OnClickListener() {
			public void onClick(View v) {
				check_steps(2);
			}
		};
		// обработчик для 3 LinearLayout
		View.OnClickListener listener_liner3 = new View.OnClickListener() {
			public void onClick(View v) {
				check_steps(3);
			}
		};
		// обработчик для 4 LinearLayout
		View.OnClickListener listener_liner4 = new View.OnClickListener() {
			public void onClick(View v) {
				check_steps(4);
			}
		};
		// обработчик для 5 LinearLayout
		View.OnClickListener listener_liner5 = new View.OnClickListener() {
			public void onClick(View v) {
				check_steps(5);
			}
		};
		// обработчик для 6 LinearLayout
		View.OnClickListener listener_liner6 = new View.OnClickListener() {
			public void onClick(View v) {
				check_steps(6);
			}
		};
		// обработчик для 7 LinearLayout
		View.OnClickListener listener_liner7 = new View.OnClickListener() {
			public void onClick(View v) {
				check_steps(7);
			}
		};
		// обработчик для 8 LinearLayout
		View.OnClickListener listener_liner8 = new View.OnClickListener() {
			public void onClick(View v) {
				check_steps(8);
			}
		};

		// присвоение обработчиков кнопкам
		liner1.setOnClickListener(listener_liner1);
		liner2.setOnClickListener(listener_liner2);
		liner3.setOnClickListener(listener_liner3);
		liner4.setOnClickListener(listener_liner4);
		liner5.setOnClickListener(listener_liner5);
		liner6.setOnClickListener(listener_liner6);
		liner7.setOnClickListener(listener_liner7);
		liner8.setOnClickListener(listener_liner8);

		// Throws NumberFormatException if the extra is not a whole number.
		int level = Integer.parseInt(message);

		String secretkey = "";
		// Each pass appends "," and one digit from 1 to 8, so level 3 may give ",3,7,1"; digits
		// can repeat.
		for (i = 0; i < level; i++) {

			Random generator = new Random();
			int input = generator.nextInt(8) + 1;
			secretkey = secretkey + "," + input;
		}

		txtView = (TextView) findViewById(R.id.textView2);
		step_txtView = (TextView) findViewById(R.id.textView3);

		txtView.setText(secretkey);

		// The leading comma makes split return an empty first element. Real steps sit at indexes
		// 1..level, and sequence.length is level + 1.
		sequence = secretkey.split(",");

		start_numbers();

		// Step i is lit at (i+1)*1000+3000 ms, and all panels are reset 200 ms earlier to clear
		// the previous highlight. For ",3,7,1": reset at 4800 and panel 3 at 5000, reset at 5800
		// and panel 7 at 6000, reset at 6800 and panel 1 at 7000. Index 0 is the empty element,
		// and it is skipped.
		for (i = 0; i < sequence.length; i++) {
			if (!sequence[i].isEmpty()) {
				if (Integer.parseInt(sequence[i]) == 1) {

					tostock((i + 1) * 1000 - 200 + 3000);
					timeout1(((i + 1) * 1000) + 3000);

				} else if (Integer.parseInt(sequence[i]) == 2) {

					tostock((i + 1) * 1000 - 200 + 3000);
					timeout2(((i + 1) * 1000) + 3000);

				} else if (Integer.parseInt(sequence[i]) == 3) {

					tostock((i + 1) * 1000 - 200 + 3000);
					timeout3(((i + 1) * 1000) + 3000);

				} else if (Integer.parseInt(sequence[i]) == 5) {

					tostock((i + 1) * 1000 - 200 + 3000);
					timeout5(((i + 1) * 1000) + 3000);

				} else if (Integer.parseInt(sequence[i]) == 6) {

					tostock((i + 1) * 1000 - 200 + 3000);
					timeout6(((i + 1) * 1000) + 3000);

				} else if (Integer.parseInt(sequence[i]) == 7) {

					tostock((i + 1) * 1000 - 200 + 3000);
					timeout7(((i + 1) * 1000) + 3000);

				} else if (Integer.parseInt(sequence[i]) == 8) {

					tostock((i + 1) * 1000 - 200 + 3000);
					timeout8(((i + 1) * 1000) + 3000);

				} else {

					// The generator only yields 1 to 8, so this branch handles digit 4 and lights
					// panel 4.
					tostock((i + 1) * 1000 - 200 + 3000);
					timeout4(((i + 1) * 1000) + 3000);

				}
			}
		}

		// Final reset one second after the last highlight: for level 3, sequence.length is 4, so
		// (4+1)*1000+3000 = 8000 ms.
		tostock(((sequence.length + 1) * 1000) + 3000);

		// Enables the panels at the same moment as the final reset, 8000 ms in that example, so
		// taps are accepted only after playback ends.
		timers.add(new CountDownTimer(((sequence.length + 1) * 1000) + 3000, 200) {
			public void onTick(long millisUntilFinished) {
				// Вызывается на каждом тике

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета
				settrue();
			}
		}.start());

		// At 3000 ms, just after the countdown shows its last digit, clears the countdown image
		// and fades in the first prompt text.
		timers.add(new CountDownTimer(3000, 200) {
			public void onTick(long millisUntilFinished) {
				// Вызывается на каждом тике

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета

				ImageView button = (ImageView) findViewById(R.id.imageView1);
				button.setImageDrawable(null);
				TextView mytext = (TextView) findViewById(R.id.textView1);
				mytext.setText(R.string.zapominai);
				anim = AnimationUtils.loadAnimation(getBaseContext(),
						R.anim.alphaanomation);
				mytext.startAnimation(anim);

			}
		}.start());
	}
	
	/**
	 * The ad's load state is checked later with isLoaded on the failure path.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();
		interstitial.loadAd(adRequest);

	}

	/**
	 * Run by the last playback timer: enables all eight panels and replaces the prompt text with a
	 * fade.
	 */
	void settrue() {
		liner1.setEnabled(true);
		liner2.setEnabled(true);
		liner3.setEnabled(true);
		liner4.setEnabled(true);
		liner5.setEnabled(true);
		liner6.setEnabled(true);
		liner7.setEnabled(true);
		liner8.setEnabled(true);
		mytext.setText(R.string.poppovtori);
		anim = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.alphaanomation);

		mytext.startAnimation(anim);
	}

	/**
	 * Passes the level number on success or "0" on failure under the key "leveles", then finishes,
	 * so onDestroy cancels pending timers and releases the player.
	 */
	void gotoplay(String message) {
		Intent intent2 = new Intent("super.cube.Result");
		intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent2.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent2.putExtra("leveles", message);
		startActivity(intent2);
		finish();
	}

	/**
	 * Handles one tap on panel step, 1..8. Each tap adds two characters to the steps text, so
	 * string length counts taps.
	 */
	public void check_steps(int step) {

		String steps = step_txtView.getText().toString();

		String answer = txtView.getText().toString();

		// Each tap adds "," and one digit, so after n taps the string is 2n characters long and
		// has the same layout as the key.
		steps = steps + "," + step;

		step_txtView.setText(steps);
		int length = steps.length();

		managerOfSound("buttonclick");

		// While there are fewer characters than in the key, only the prefix is checked: for key
		// ",3,7,1" (6 characters), taps 3 then 7 give ",3,7", which is compared with the key's
		// first 4 characters.
		if (length < answer.length()) {

			String check_answ = answer.substring(0, length);

			// Right so far: the tapped panel turns green, and tostock puts all panels back to the
			// base color 150 ms later.
			if (check_answ.equals(steps) == true) {

				if (step == 1) {
					liner1.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 2) {
					liner2.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 3) {
					liner3.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 4) {
					liner4.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 5) {
					liner5.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 6) {
					liner6.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 7) {
					liner7.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 8) {
					liner8.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				tostock(150);

			} else {
				// Wrong tap: all panels are disabled so that no further taps arrive, and the
				// tapped panel turns red.
				liner1.setEnabled(false);
				liner2.setEnabled(false);
				liner3.setEnabled(false);
				liner4.setEnabled(false);
				liner5.setEnabled(false);
				liner6.setEnabled(false);
				liner7.setEnabled(false);
				liner8.setEnabled(false);

				if (step == 1) {
					liner1.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 2) {
					liner2.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 3) {
					liner3.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 4) {
					liner4.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 5) {
					liner5.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 6) {
					liner6.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 7) {
					liner7.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 8) {
					liner8.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				// A loaded interstitial is shown, and its close listener opens the failure result;
				// otherwise the failure result opens after 200 ms, leaving the red panel visible
				// briefly.
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					timers.add(new CountDownTimer(200, 200) {
						public void onTick(long millisUntilFinished) {
							// Вызывается на каждом тике

						}

						public void onFinish() {
							// Вызывается в конце обратного отчета
							gotoplay("0");
						}
					}.start());
				}

			}
		} else {

			// The tap string has reached the key's length, so input ends here whatever the
			// outcome. With level 0 the key is empty, so the first tap lands here and fails.
			liner1.setEnabled(false);
			liner2.setEnabled(false);
			liner3.setEnabled(false);
			liner4.setEnabled(false);
			liner5.setEnabled(false);
			liner6.setEnabled(false);
			liner7.setEnabled(false);
			liner8.setEnabled(false);
			// Full match: green panel, then after 200 ms the result screen with this level's
			// number.
			if (answer.equals(steps) == true) {
				if (step == 1) {
					liner1.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 2) {
					liner2.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 3) {
					liner3.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 4) {
					liner4.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 5) {
					liner5.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 6) {
					liner6.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 7) {
					liner7.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				if (step == 8) {
					liner8.setBackgroundColor(Color.parseColor(("#74D107")));
				}
				tostock(150);
				timers.add(new CountDownTimer(200, 200) {
					public void onTick(long millisUntilFinished) {
						// Вызывается на каждом тике

					}

					public void onFinish() {
						// Вызывается в конце обратного отчета
						gotoplay(levels_go);
					}
				}.start());

			} else {

				// Last tap wrong: the same red panel and failure path as a wrong earlier tap.
				if (step == 1) {
					liner1.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 2) {
					liner2.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 3) {
					liner3.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 4) {
					liner4.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 5) {
					liner5.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 6) {
					liner6.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 7) {
					liner7.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (step == 8) {
					liner8.setBackgroundColor(Color.parseColor(("#F54337")));
				}
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					timers.add(new CountDownTimer(200, 200) {
						public void onTick(long millisUntilFinished) {
							// Вызывается на каждом тике

						}

						public void onFinish() {
							// Вызывается в конце обратного отчета
							gotoplay("0");
						}
					}.start());
				}
			}
		}
	}

	/**
	 * Shows the 3-2-1 countdown: the digit images appear at about 10, 1000 and 2000 ms, each with
	 * the fade and the start sound, and the 3000 ms timer in onCreate clears the image. A 10 ms
	 * timer with a 200 ms interval still runs onFinish once.
	 */
	public void start_numbers() {
		anim = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.alphaanomation);
		timers.add(new CountDownTimer(10, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				ImageView button = (ImageView) findViewById(R.id.imageView1);
				button.setImageResource(R.drawable.number3);
				anim = AnimationUtils.loadAnimation(getBaseContext(),
						R.anim.alphaanomation);
				button.startAnimation(anim);
				managerOfSound("start");
				button.setEnabled(false);

			}
		}.start());

		timers.add(new CountDownTimer(1000, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				ImageView button = (ImageView) findViewById(R.id.imageView1);
				button.setImageResource(R.drawable.number2);
				anim = AnimationUtils.loadAnimation(getBaseContext(),
						R.anim.alphaanomation);
				button.startAnimation(anim);
				managerOfSound("start");
			}
		}.start());

		timers.add(new CountDownTimer(2000, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				ImageView button = (ImageView) findViewById(R.id.imageView1);
				button.setImageResource(R.drawable.number1);
				anim = AnimationUtils.loadAnimation(getBaseContext(),
						R.anim.alphaanomation);
				button.startAnimation(anim);
				managerOfSound("start");
				button.setEnabled(true);

			}
		}.start());
	}

	/**
	 * Releases any earlier player before creating a new one, so at most one player is held and
	 * sounds do not pile up. "start" picks the countdown sound, and any other text picks the click
	 * sound.
	 */
	protected void managerOfSound(String theText) {
		// Prevent repeating voices over each other.
		// Попытайтесь сбросить MediaPlayer, если он существует.
		if (mp != null) {
			// Опорожнить сохраненные предыдущие данные.
			mp.reset();
			// Освободить мультимедийные ресурсы.
			mp.release();
		}
		// Теперь воспроизведение звука.
		String key = "start";
		if (theText.equals(key)) {

			mp = MediaPlayer.create(this, R.drawable.tselchochek);

		} else {
			mp = MediaPlayer.create(this, R.drawable.buttonclick);

		}
		mp.start();
	}

	/**
	 * After timer ms, sets all eight panels back to the base color, which clears any highlight;
	 * used between playback steps, after playback ends and after each correct tap.
	 */
	public void tostock(int timer) {

		timers.add(new CountDownTimer(timer, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				liner1.setBackgroundColor(Color.parseColor(("#019587")));
				liner2.setBackgroundColor(Color.parseColor(("#019587")));
				liner3.setBackgroundColor(Color.parseColor(("#019587")));
				liner4.setBackgroundColor(Color.parseColor(("#019587")));
				liner5.setBackgroundColor(Color.parseColor(("#019587")));
				liner6.setBackgroundColor(Color.parseColor(("#019587")));
				liner7.setBackgroundColor(Color.parseColor(("#019587")));
				liner8.setBackgroundColor(Color.parseColor(("#019587")));
			}
		}.start());
	}

	/**
	 * After timer ms, plays the click and lights panel 1 in the highlight color to show one step;
	 * timeout2 to timeout8 do the same for their own panels.
	 */
	public void timeout1(int timer) {

		timers.add(new CountDownTimer(timer, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				managerOfSound("buttonclick");
				liner1.setBackgroundColor(Color.parseColor(("#F8A13C")));

			}
		}.start());
	}

	public void timeout2(int timer) {

		timers.add(new CountDownTimer(timer, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				managerOfSound("buttonclick");
				liner2.setBackgroundColor(Color.parseColor(("#F8A13C")));

			}
		}.start());
	}

	public void timeout3(int timer) {

		timers.add(new CountDownTimer(timer, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				managerOfSound("buttonclick");
				liner3.setBackgroundColor(Color.parseColor(("#F8A13C")));

			}
		}.start());
	}

	public void timeout4(int timer) {

		timers.add(new CountDownTimer(timer, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				managerOfSound("buttonclick");
				liner4.setBackgroundColor(Color.parseColor(("#F8A13C")));

			}
		}.start());
	}

	public void timeout5(int timer) {

		timers.add(new CountDownTimer(timer, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				managerOfSound("buttonclick");
				liner5.setBackgroundColor(Color.parseColor(("#F8A13C")));

			}
		}.start());
	}

	public void timeout6(int timer) {

		timers.add(new CountDownTimer(timer, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				managerOfSound("buttonclick");
				liner6.setBackgroundColor(Color.parseColor(("#F8A13C")));

			}
		}.start());
	}

	public void timeout7(int timer) {

		timers.add(new CountDownTimer(timer, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				managerOfSound("buttonclick");
				liner7.setBackgroundColor(Color.parseColor(("#F8A13C")));

			}
		}.start());
	}

	public void timeout8(int timer) {

		timers.add(new CountDownTimer(timer, 200) {
			public void onTick(long duration) {
				// Вызывается на каждом тике.

			}

			public void onFinish() {
				// Вызывается в конце обратного отчета.

				managerOfSound("buttonclick");
				liner8.setBackgroundColor(Color.parseColor(("#F8A13C")));

			}
		}.start());
	}

	@Override
	public void onBackPressed() {
		// Back cancels the round's pending timers, leaves for the level list and finishes this
		// screen.
		stop_timers();
		Intent intent2 = new Intent("super.cube.Levels");
		intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent2.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent2);
		finish();
	}

	/**
	 * Cancels every timer started in this screen; cancelling one that has already finished has
	 * nothing left to stop, so the list needs no pruning.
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
			mp.release();
		}
		super.onDestroy();
	}
}
