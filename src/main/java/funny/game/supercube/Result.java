/*
 * Shows the outcome of a round, reading the level number from the "leveles" extra, where "0" means
 * failure. On success it raises the stored last-level value through SqlHelper to at least the next
 * level and colors the next button green; on failure it shows the failure header and image and
 * disables that button. The next button starts the following level on one of three game screens
 * chosen by level range, while the return button and Back open the level list.
 */
package funny.game.supercube;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Result extends Activity {

	TextView header;

	/**
	 * Level just played, or 0 after a failure.
	 */
	int message;

	ImageView smile;
	LinearLayout returnbutton, nextbutton;
	SQLiteDatabase sdb;
	private SqlHelper HumanSqlHelper;

	MediaPlayer mp = null; // для включения звука, чтобы звуки не накладывались

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		// Если рекламу загрузили успешно, то она покажется
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		String message_go = extras.getString("leveles"); // получение
															// сохраненных
															// данных по ключу
		message = Integer.parseInt(message_go);

		returnbutton = (LinearLayout) findViewById(R.id.mybutton); // присвоение
																	// кнопке
																	// значения
																	// из
																	// xml

		nextbutton = (LinearLayout) findViewById(R.id.LinearLayout01); // присвоение
																		// кнопке
																		// значения
																		// из
																		// xml

		if (message == 0) {
			header = (TextView) findViewById(R.id.textView1);
			smile = (ImageView) findViewById(R.id.imageView1);
			header.setText(R.string.youfail);
			smile.setImageResource(R.drawable.lies);

			nextbutton.setBackgroundColor(Color.parseColor("#FF5722"));
			// Any text other than "start" selects the failure sound.
			managerOfSound("nestart");
			nextbutton.setEnabled(false);
		} else {
			HumanSqlHelper = new SqlHelper(this);
			sdb = HumanSqlHelper.getReadableDatabase();

			int level_last = Integer.parseInt(SqlHelper
					.select_last_level(sdb));

			// The stored value only grows here: after winning level 5 with 4 stored it becomes 6,
			// while a stored 9 stays as it is.
			if (level_last < (message + 1)) {

				HumanSqlHelper.update_last_level(sdb, message + 1);

			}
			// The database is closed right after the check, so nothing else in this screen reads
			// it.
			HumanSqlHelper.close();
			nextbutton.setBackgroundColor(Color.parseColor("#4CAF50"));
			managerOfSound("start");
		}

		View.OnClickListener listener_textview6 = new View.OnClickListener() {
			public void onClick(View v) {
				gotoplay();
			}
		};

		returnbutton.setOnClickListener(listener_textview6);// присвоение
															// кнопке
															// обработчика

		View.OnClickListener listener_nextlevel = new View.OnClickListener() {
			public void onClick(View v) {
				gotoplay_next();
			}
		};

		nextbutton.setOnClickListener(listener_nextlevel);// присвоение кнопке
															// обработчика
	}

	/**
	 * "start" plays the success sound and any other text the failure sound; the earlier player is
	 * released first, as on the game screen.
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
		if (theText == key) {

			mp = MediaPlayer.create(this, R.drawable.truesound);

		} else {
			mp = MediaPlayer.create(this, R.drawable.liesound);

		}
		mp.start();
	}

	@Override
	protected void onDestroy() {
		if (mp != null) {
			mp.release();
		}
		super.onDestroy();
	}

	void gotoplay_next() {
		// Level 30 is held at 29, so the next button replays level 30 instead of asking for 31.
		if (message == 30) {
			message = 29;
		}
		// Picks the screen by level: having won 1 to 7 opens Games with levels 2 to 8, 8 to 13
		// opens Games2 with levels 9 to 14, and 14 or more opens Games3. For example, 7 gives
		// level 8 on Games, and 8 gives level 9 on Games2.
		if (message < 8) {

			Intent intent2 = new Intent("super.cube.Games");
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent2.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent2.putExtra("level", String.valueOf(message + 1));
			startActivity(intent2);
			finish();
		} else if (message > 7 && message < 14) {

			Intent intent2 = new Intent("super.cube.Games2");
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent2.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent2.putExtra("level", String.valueOf(message + 1));
			startActivity(intent2);
			finish();
		} else {

			Intent intent2 = new Intent("super.cube.Games3");
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent2.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent2.putExtra("level", String.valueOf(message + 1));
			startActivity(intent2);
			finish();
		}

	}

	/**
	 * Return button: opens the level list and closes this screen, the same as Back.
	 */
	void gotoplay() {
		Intent intent2 = new Intent("super.cube.Levels");
		intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent2.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent2);
		finish();
	}

	@Override
	public void onBackPressed() {
		Intent intent2 = new Intent("super.cube.Levels");
		intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent2.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent2);
		finish();
	}
}
