/*
 * Checks the result screen after a won level and after a miss, which is passed as level "0". For
 * each it checks what is stored as the last open level, which round the Next panel starts, and
 * that both the return button and back go to the level list. One helper opens the screen with a
 * level in the "leveles" extra, and another reads progress straight from the database.
 */
package funny.game.supercube;

import static funny.game.supercube.Screens.open;
import static funny.game.supercube.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	@Before
	public void sounds() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	static Result result(String leveles) {
		return open(new Intent("super.cube.Result").putExtra("leveles", leveles), Result.class);
	}

	static String lastLevel() {
		return SqlHelper.select_last_level(
				new SqlHelper(RuntimeEnvironment.getApplication()).getReadableDatabase());
	}

	static void nextOpens(String won, String action, String level, Class<? extends Activity> round) {
		Result result = result(won);
		// LinearLayout01 is the Next panel, and started then holds the intent it launched.
		result.findViewById(R.id.LinearLayout01).performClick();
		Intent next = started(result);
		assertEquals(action, next.getAction());
		assertEquals(level, next.getStringExtra("level"));
		open(next, round);
	}

	@Test
	public void winStoresTheNextLevelAndNextRoutesToItsRound() {
		assertEquals("1", lastLevel());
		// Winning 8 leads to level 9, the first level of Games2, and raises the stored last level
		// from 1 to 9.
		nextOpens("8", "super.cube.Games2", "9", Game2.class);
		assertEquals("9", lastLevel());
		// Replaying an old level keeps progress.
		nextOpens("3", "super.cube.Games", "4", Game.class);
		assertEquals("9", lastLevel());
		nextOpens("14", "super.cube.Games3", "15", Game3.class);
		// Level 30 has no successor, so Next replays 30 in Games3.
		nextOpens("30", "super.cube.Games3", "30", Game3.class);
	}

	@Test
	public void missShowsFailureAndDisablesNext() {
		Result result = result("0");
		assertEquals(result.getString(R.string.youfail),
				((TextView) result.findViewById(R.id.textView1)).getText().toString());
		assertFalse(result.findViewById(R.id.LinearLayout01).isEnabled());
		// A miss leaves the stored last level at 1.
		assertEquals("1", lastLevel());
	}

	@Test
	public void returnAndBackGoToTheLevelList() {
		Result result = result("0");
		result.findViewById(R.id.mybutton).performClick();
		open(started(result), Levels.class);
		result = result("2");
		// Back from a win also returns to the list rather than to the next round.
		result.onBackPressed();
		open(started(result), Levels.class);
	}
}
