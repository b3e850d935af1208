/*
 * Test helpers over Robolectric: one opens an activity only after checking that the manifest
 * resolves its intent to that class, one advances the main looper's clock, and one takes the next
 * activity an activity started.
 */
package funny.game.supercube;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens the way the app does: by an action that the manifest resolves. */
final class Screens {

	static <T extends Activity> T open(Intent intent, Class<T> expected) {
		// MATCH_DEFAULT_ONLY counts only filters with the default category, as startActivity does.
		assertEquals(expected.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Intent started(Activity activity) {
		// Removes the intent from the recorded queue, so each call yields the next one, or null
		// when none was started.
		return shadowOf(activity).getNextStartedActivity();
	}
}
