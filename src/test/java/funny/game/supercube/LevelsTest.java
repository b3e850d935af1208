/*
 * Drives the level list both from the launcher intent and from a win screen. It checks that only
 * levels up to the stored last level are open, and that each open button starts the round its
 * number maps to. Helpers pick a button by its number and follow a click through to the round's
 * activity.
 */
package funny.game.supercube;

import static funny.game.supercube.Screens.open;
import static funny.game.supercube.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	@Before
	public void sounds() {
		// Gives every sound source a 100 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	static Button level(Levels levels, int n) {
		// Buttons are added for levels 1 to 30 in order, so level n is child n - 1.
		return (Button) ((GridLayout) levels.findViewById(R.id.levels)).getChildAt(n - 1);
	}

	static void choose(Levels levels, int n, String action, Class<? extends Activity> round) {
		level(levels, n).performClick();
		Intent intent = started(levels);
		assertEquals(action, intent.getAction());
		assertEquals(String.valueOf(n), intent.getStringExtra("level"));
		// open also asserts that the intent resolves to the expected round class before building
		// it.
		open(intent, round);
	}

	@Test
	public void appStartsOnLevelsWithOnlyLevelOneOpen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("funny.game.supercube");
		// On a new database the stored last level is 1, so level 1 is the only open button.
		Levels levels = open(launch, Levels.class);
		assertEquals(30, ((GridLayout) levels.findViewById(R.id.levels)).getChildCount());
		assertEquals("30", level(levels, 30).getText().toString());
		assertFalse(level(levels, 2).isEnabled());
		level(levels, 2).performClick();
		// A disabled button has no listener, so the click starts nothing and started returns null.
		assertNull(started(levels));
		choose(levels, 1, "super.cube.Games", Game.class);
	}

	@Test
	public void afterAWinTheWayBackOpensTheNextLevel() {
		// Winning level 14 stores 15 as the last level, and mybutton leads back to the list.
		Result result = ResultTest.result("14");
		result.findViewById(R.id.mybutton).performClick();
		Levels levels = open(started(result), Levels.class);
		assertTrue(level(levels, 15).isEnabled());
		assertFalse(level(levels, 16).isEnabled());
		// 9 is the first level routed to Games2 and 15 the first routed to Games3, matching the
		// bounds in gotoplay.
		choose(levels, 9, "super.cube.Games2", Game2.class);
		choose(levels, 15, "super.cube.Games3", Game3.class);
	}
}
