/*
 * Robolectric tests for ScoreActivity and HighscoreActivity through the private file
 * FasterBrainBest. The file holds four newline-separated scores in the order English, Math, Both,
 * Number. saveBests writes a starting file and bests reads back whatever the screens left.
 * scoreScreen passes the same extras as GameNumberActivity's end intent, so the score screen is
 * tested as the game would open it.
 */
package com.pribetia.fasterbrain;

import static com.pribetia.fasterbrain.MainMenuActivityTest.clickStarts;
import static com.pribetia.fasterbrain.MainMenuActivityTest.started;
import static com.pribetia.fasterbrain.MainMenuActivityTest.text;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The score screen and the high-score screen, which share the file FasterBrainBest. */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest {
    Context context = RuntimeEnvironment.getApplication();

    void saveBests(String lines) throws Exception {
        try (FileOutputStream out = context.openFileOutput("FasterBrainBest", Context.MODE_PRIVATE)) {
            out.write(lines.getBytes());
        }
    }

    String bests() throws Exception {
        // Same file openFileOutput wrote, since getFileStreamPath resolves the name in the app's
        // files directory.
        return new String(Files.readAllBytes(context.getFileStreamPath("FasterBrainBest").toPath()));
    }

    Activity scoreScreen(int score) {
        Intent end = new Intent(context, ScoreActivity.class)
                .putExtra("con", "Wrong Answer").putExtra("score", score).putExtra("title", "Game Number");
        // setup runs onCreate, and building the screen is enough to compare and save the score, as
        // the last test shows.
        return Robolectric.buildActivity(ScoreActivity.class, end).setup().get();
    }

    @Test
    public void newBestIsSavedAndButtonsLeadOn() throws Exception {
        // Score 9 beats the stored Number best of 8, so only the fourth line changes, to 9.
        saveBests("5\n6\n7\n8");
        Activity score = scoreScreen(9);
        assertEquals("Wrong Answer", text(score, R.id.scoreTitle));
        // The spaces before the colon are part of the displayed text and must match exactly.
        assertEquals("Your Score   :9", text(score, R.id.scoreT1));
        assertEquals("Highscore    :9", text(score, R.id.scoreT2));
        assertEquals("5\n6\n7\n9", bests());
        assertEquals(MainMenuActivity.class.getName(), clickStarts(score, R.id.mainMenu));
        assertEquals(SelectMenuActivity.class.getName(), clickStarts(score, R.id.playAgain));
        // Back leaves for the main menu and finishes this screen.
        score.onBackPressed();
        assertEquals(MainMenuActivity.class.getName(), started(score));
        assertTrue(score.isFinishing());
    }

    @Test
    public void lowerScoreKeepsBest() throws Exception {
        saveBests("5\n6\n7\n8");
        // 3 is below 8, so the shown best stays 8 and the file is not rewritten with other values.
        assertEquals("Highscore    :8", text(scoreScreen(3), R.id.scoreT2));
        assertEquals("5\n6\n7\n8", bests());
    }

    @Test
    public void highscoreScreenShowsBestsInOrderAndLeadsToMainMenu() throws Exception {
        saveBests("1\n2\n3\n4");
        Activity high = Robolectric.buildActivity(HighscoreActivity.class).setup().get();
        assertEquals("1", text(high, R.id.HighScoreEnglish));
        assertEquals("2", text(high, R.id.HighScoreMath));
        assertEquals("3", text(high, R.id.HighScoreBoth));
        assertEquals("4", text(high, R.id.HighScoreNumber));
        assertEquals(MainMenuActivity.class.getName(), clickStarts(high, R.id.mainMenuHigh));
    }

    @Test
    public void withoutSavedBestsScreensStartFromZero() throws Exception {
        // This test relies on FasterBrainBest not existing yet; with no file, every best shows 0.
        Activity high = Robolectric.buildActivity(HighscoreActivity.class).setup().get();
        assertEquals("0", text(high, R.id.HighScoreNumber));
        assertEquals("0", text(high, R.id.HighScoreEnglish));
        scoreScreen(4);
        // The missing file is created with zeros for the other three games and 4 as the fourth
        // line, with no trailing newline.
        assertEquals("0\n0\n0\n4", bests());
        high = Robolectric.buildActivity(HighscoreActivity.class).setup().get();
        assertEquals("4", text(high, R.id.HighScoreNumber));
        assertEquals("0", text(high, R.id.HighScoreMath));
    }
}
