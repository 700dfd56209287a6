/*
 * Robolectric navigation tests, plus static helpers that the other test classes import. They check
 * that the manifest's launcher entry is MainMenuActivity, that its buttons open the game menu and
 * the high-score screen, and that the game menu opens the Number game.
 */
package com.pribetia.fasterbrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    /** Clicks the view with this id and returns the class name of the activity it started. */
    static String clickStarts(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return started(activity);
    }

    /** The class name of the activity this one started last. */
    static String started(Activity activity) {
        // Null when nothing was started; the chained call then throws, so a click that starts
        // nothing fails with a NullPointerException rather than an assertion.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        // Button extends TextView, so this also reads button labels; any other view type throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherMenuLeadsToGameMenuAndHighscores() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pribetia.fasterbrain");
        assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
        // Each click is checked against only the intent it started, because started removes the
        // one it reads.
        assertEquals(SelectMenuActivity.class.getName(), clickStarts(menu, R.id.playBtn));
        assertEquals(HighscoreActivity.class.getName(), clickStarts(menu, R.id.highscoreBtn));
    }

    @Test
    public void gameMenuStartsNumberGame() {
        Activity select = Robolectric.buildActivity(SelectMenuActivity.class).setup().get();
        assertEquals(GameNumberActivity.class.getName(), clickStarts(select, R.id.numberBtn));
    }
}
