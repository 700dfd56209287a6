/*
 * Robolectric tests that drive GameNumberActivity and read its fields curNumber, rightIsCorrect,
 * DeviceWidth and TimerProgress directly. Time moves only when idle advances the main looper, so
 * the countdown stays still until a test calls it. Each started activity is taken from the
 * shadow's queue by nextStarted, and an empty queue gives null. Together the tests cover scoring,
 * ending on a wrong answer, the timeout, and pausing.
 */
package com.pribetia.fasterbrain;

import static com.pribetia.fasterbrain.MainMenuActivityTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameNumberActivityTest {
    /**
     * JUnit makes a new test object for each test method, so every test gets a fresh activity that
     * has been created, started and resumed.
     */
    ActivityController<GameNumberActivity> controller = Robolectric.buildActivity(GameNumberActivity.class).setup();
    GameNumberActivity game = controller.get();

    void idle(long ms) {
        // Moves the looper clock forward by ms and runs every task due by then, which is what
        // moves the activity's timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The button that holds the right answer, or the wrong one: rightIsCorrect puts the right one on the right. */
    Button answer(boolean right) {
        // If rightIsCorrect is true, answer(true) is rightNumber and answer(false) is leftNumber;
        // if it is false, the two swap.
        return game.findViewById(game.rightIsCorrect == right ? R.id.rightNumber : R.id.leftNumber);
    }

    Intent nextStarted() {
        // Removes the intent it returns, so a second call sees only activities started later.
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void rightAnswerScoresAndAsksAnotherQuestion() {
        String[] right = game.getResources().getStringArray(R.array.answerRightNumber);
        String[] wrong = game.getResources().getStringArray(R.array.answerWrongNumber);
        String[] questions = game.getResources().getStringArray(R.array.questionNumberArray);
        // curNumber indexes all three arrays, so the question and both answers come from the same
        // position.
        int first = game.curNumber;
        assertEquals(questions[first], text(game, R.id.QuestionNumber));
        assertEquals(right[first], answer(true).getText().toString());
        assertEquals(wrong[first], answer(false).getText().toString());

        answer(true).performClick();
        assertEquals("1", text(game, R.id.ScoreNumber));
        assertNotEquals(first, game.curNumber);
        assertEquals(questions[game.curNumber], text(game, R.id.QuestionNumber));
        assertEquals(right[game.curNumber], answer(true).getText().toString());
        // Null here means a right answer keeps the player in the game.
        assertNull(nextStarted());
    }

    @Test
    public void wrongAnswerEndsGameWithPointsSoFar() {
        answer(true).performClick();
        // The first click scores 1 and moves to a new question, so the wrong click on that
        // question must report a score of 1.
        answer(false).performClick();
        Intent end = nextStarted();
        assertEquals(ScoreActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("Wrong Answer", end.getStringExtra("con"));
        assertEquals(1, end.getIntExtra("score", -1));
        assertEquals("Game Number", end.getStringExtra("title"));
    }

    @Test
    public void timerCountsDownNarrowsBarThenTimesOutOnce() {
        // At 100 ms the timer reads 3 and the bar is above 90% of the width. At 1500 ms it reads 2
        // and the bar is between 40% and 50%, so the bar shrinks over about 3 s. At 2500 ms it
        // reads 1 with no end yet. By 3100 ms there is a timeout.
        int width = (int) game.DeviceWidth;
        idle(100);
        assertEquals("3", text(game, R.id.timerNumber));
        assertTrue(game.TimerProgress.getLayoutParams().width > width * 9 / 10);
        idle(1400);
        assertEquals("2", text(game, R.id.timerNumber));
        int half = game.TimerProgress.getLayoutParams().width;
        assertTrue(half > width * 4 / 10 && half <= width / 2);
        idle(1000);
        assertEquals("1", text(game, R.id.timerNumber));
        assertNull(nextStarted());
        idle(600);
        Intent end = nextStarted();
        assertEquals(ScoreActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("Timeout", end.getStringExtra("con"));
        // A second null shows the timeout starts ScoreActivity only once.
        assertNull(nextStarted());
    }

    @Test
    public void pauseStopsCountdownAndResumeGivesFullTime() {
        idle(2000);
        // Pausing at 2000 ms leaves 1 s on the clock.
        controller.pause();
        idle(5000);
        assertNull(nextStarted());
        controller.resume();
        // No timeout 2900 ms after resume, but one by 3100 ms, so resume restarts the full 3 s
        // rather than the 1 s that was left.
        idle(2900);
        assertNull(nextStarted());
        idle(200);
        assertEquals("Timeout", nextStarted().getStringExtra("con"));
    }
}
