package funny.game.supercube;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * The level list and the launcher. Levels 1 to 30 are shown; those up to the stored last level
 * open their round, the others are locked.
 */
public class Levels extends Activity {

	GridLayout levels;
	SQLiteDatabase sdb;
	private SqlHelper HumanSqlHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levels);
		HumanSqlHelper = new SqlHelper(this);
		sdb = HumanSqlHelper.getReadableDatabase();
		int level_last = Integer.parseInt(SqlHelper.select_last_level(sdb));
		HumanSqlHelper.close();

		levels = (GridLayout) findViewById(R.id.levels);
		for (int i = 1; i <= 30; i++) {
			final int level = i;
			Button button = new Button(this);
			button.setText(String.valueOf(level));
			if (level <= level_last) {
				button.setBackgroundColor(Color.parseColor("#019587"));
				button.setTextColor(Color.WHITE);
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						gotoplay(level);
					}
				});
			} else {
				// Locked: grey and without a listener, so it opens nothing.
				button.setBackgroundColor(Color.parseColor("#CCCCCC"));
				button.setEnabled(false);
			}
			GridLayout.LayoutParams params = new GridLayout.LayoutParams();
			params.setMargins(6, 6, 6, 6);
			levels.addView(button, params);
		}
	}

	/**
	 * Starts the round of a level as Result's Next does: 1..8 open Games, 9..14 open Games2,
	 * 15..30 open Games3.
	 */
	void gotoplay(int level) {
		String action = level < 9 ? "super.cube.Games"
				: level < 15 ? "super.cube.Games2" : "super.cube.Games3";
		Intent intent2 = new Intent(action);
		intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent2.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent2.putExtra("level", String.valueOf(level));
		startActivity(intent2);
	}
}
