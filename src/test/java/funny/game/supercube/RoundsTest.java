/*
 * Plays each round type through its timed flash sequence on the test runner's paused main looper.
 * It taps the sequence back either correctly or with a wrong first tap, then checks that the round
 * ends by starting the result screen with the level won or "0". Times are counted from just before
 * the round opens, so each wait is the target time minus the clock already spent. Two further
 * tests leave a round with back, once before playback and once during it.
 */
package funny.game.supercube;

import static funny.game.supercube.Screens.idle;
import static funny.game.supercube.Screens.open;
import static funny.game.supercube.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RoundsTest {

	/**
	 * Panel number n in a sequence is tapped through PANELS[n - 1].
	 */
	static final int[] PANELS = { R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5,
			R.id.step6, R.id.step7, R.id.step8 };

	@Before
	public void sounds() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/**
	 * Watches the flashes, then taps the sequence back (with the first tap wrong for a miss) and
	 * returns what the round starts.
	 */
	static Intent play(String action, Class<? extends Activity> round, int panels, int level,
			int stepMs, boolean win) {
		// Read before opening, so that the round's timers and this start share one clock origin.
		long start = SystemClock.uptimeMillis();
		Activity game = open(new Intent(action).putExtra("level", String.valueOf(level)), round);
		// After its first character, the text is the comma-separated list of panel numbers, one
		// per level.
		String[] sequence = ((TextView) game.findViewById(R.id.textView2)).getText().toString()
				.substring(1).split(",");
		assertEquals(level, sequence.length);

		// The first flash lights at 2 steps + 3000 ms from the start, the next one a step later.
		idle(start + 2 * stepMs + 3000 + 100 - SystemClock.uptimeMillis());
		// For Game at 700 ms steps this check falls at 1400 + 3000 + 100 = 4500 ms, when the first
		// panel should show the lit colour.
		int first = Integer.parseInt(sequence[0]);
		assertEquals(Color.parseColor("#F8A13C"),
				((ColorDrawable) game.findViewById(PANELS[first - 1]).getBackground()).getColor());

		// Input opens only when the whole sequence has played.
		idle(start + (level + 2) * stepMs + 3000 - 100 - SystemClock.uptimeMillis());
		// For Game at level 3, input opens at (3 + 2) * 700 + 3000 = 6500 ms, so panels are still
		// disabled at 6400 ms and enabled 200 ms later.
		assertFalse(game.findViewById(R.id.step1).isEnabled());
		idle(200);
		assertTrue(game.findViewById(R.id.step1).isEnabled());

		if (win) {
			for (String step : sequence) {
				game.findViewById(PANELS[Integer.parseInt(step) - 1]).performClick();
				// The pause lets work posted by each tap run before the next tap.
				idle(100);
			}
		} else {
			// The panel after the first one in the sequence: a wrong first tap ends the round.
			game.findViewById(PANELS[Integer.parseInt(sequence[0]) % panels]).performClick();
			// Sequence numbers run from 1 to panels, so index first % panels is the next panel,
			// wrapping from the last to the first. With 4 panels, a first of 4 gives index 0,
			// which is panel 1, never the expected one. The miss disables input at once.
			assertFalse(game.findViewById(R.id.step1).isEnabled());
		}
		// The result screen must be started within 500 ms of the last tap.
		idle(500);
		Intent result = started(game);
		assertEquals("super.cube.Result", result.getAction());
		assertTrue(game.isFinishing());
		return result;
	}

	@Test
	public void gameRoundWinsAndMisses() {
		// Game uses 4 panels and 700 ms steps at level 3; Game2 and Game3 below use 6 and 8 panels
		// at their first levels, 9 and 15.
		assertEquals("3", play("super.cube.Games", Game.class, 4, 3, 700, true).getStringExtra("leveles"));
		assertEquals("0", play("super.cube.Games", Game.class, 4, 3, 700, false).getStringExtra("leveles"));
	}

	@Test
	public void game2RoundWinsAndMisses() {
		assertEquals("9", play("super.cube.Games2", Game2.class, 6, 9, 900, true).getStringExtra("leveles"));
		assertEquals("0", play("super.cube.Games2", Game2.class, 6, 9, 900, false).getStringExtra("leveles"));
	}

	@Test
	public void game3RoundWinsAndMisses() {
		assertEquals("15", play("super.cube.Games3", Game3.class, 8, 15, 1000, true).getStringExtra("leveles"));
		assertEquals("0", play("super.cube.Games3", Game3.class, 8, 15, 1000, false).getStringExtra("leveles"));
	}

	@Test
	public void backLeavesTheRoundForTheLevelList() {
		Game game = open(new Intent("super.cube.Games").putExtra("level", "1"), Game.class);
		game.onBackPressed();
		open(started(game), Levels.class);
		assertTrue(game.isFinishing());
	}

	@Test
	public void backDuringPlaybackStopsTheRound() {
		long start = SystemClock.uptimeMillis();
		Game3 game = open(new Intent("super.cube.Games3").putExtra("level", "15"), Game3.class);
		// At 5500 ms Game3 at level 15 is mid-playback: its first flash was due at 2 * 1000 + 3000
		// = 5000 ms, and input would open at 17 * 1000 + 3000 = 20000 ms.
		idle(start + 5500 - SystemClock.uptimeMillis());
		game.onBackPressed();
		assertEquals("super.cube.Levels", started(game).getAction());
		MediaPlayer last = game.mp;
		// The flashes still due and the opening of input no longer run on the left round.
		idle(30000);
		// After 30 s of clock, past the 20000 ms opening, the player field is still the same
		// object and input stays shut.
		assertSame(last, game.mp);
		assertFalse(game.findViewById(R.id.step1).isEnabled());
		assertNull(started(game));
	}
}
