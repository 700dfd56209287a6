/*
 * Runs a timed two-choice quiz. Each round takes a question from one of the first 20 entries of
 * three parallel string arrays, puts the right answer on a randomly chosen button and the wrong
 * answer on the other. A 3-second countdown restarts with each new question, shrinks a progress
 * bar and ends the game as a timeout when it runs out. A correct tap raises the score and draws a
 * question different from the one just answered. A wrong tap ends the game, and GameOver passes
 * the reason, score and game title to ScoreActivity.
 */
package com.pribetia.fasterbrain;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class GameNumberActivity extends AppCompatActivity {
    int curScore = 0;
    /**
     * Index of the question just answered; nextQuestion draws again if it lands on this index. It
     * starts at 0.
     */
    int last;
    /**
     * True when the right button holds the correct answer; both click handlers branch on it.
     */
    boolean rightIsCorrect;
    Button left, right;
    TextView question, score;
    String[] questionNumber;
    String[]answerRight, answerWrong;
    Random random;
    int curNumber;
    float DeviceWidth, DeviceHeight;
    ImageView TimerProgress;
    TextView timer;
    /**
     * Counts down 3000 ms in 10 ms ticks; this one instance is cancelled and restarted for each
     * question, not recreated.
     */
    CountDownTimer countDownTimer = new CountDownTimer(3000, 10){

        @Override
        public void onTick(long l) {
            // Shows whole seconds rounded up: l=2500 gives 2500/1000+1 = 3, and l=999 gives 1.
            timer.setText(String.format("%d",l/1000+1));
            // The bar's width shrinks in step with the time left: with DeviceWidth 1080 and l=1500
            // it is 540 px. The height is 10 dp turned into pixels by the display density.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(DeviceWidth*l/3000), (int)(10 * getResources().getDisplayMetrics().density));
            TimerProgress.setLayoutParams(lp);
        }

        @Override
        public void onFinish() {
            // Reason 0 makes GameOver report a timeout.
            GameOver(0);
        }
    };
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        setContentView(R.layout.activity_game_number);
        mAdView = findViewById(R.id.ad_viewNumber);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        left = findViewById(R.id.leftNumber);
        right = findViewById(R.id.rightNumber);
        TimerProgress = findViewById(R.id.TimerProgressNumber);
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        DeviceWidth = size.x;
        DeviceHeight = size.y;
        score = findViewById(R.id.ScoreNumber);
        score.setText("0");

        timer = findViewById(R.id.timerNumber);
        question = findViewById(R.id.QuestionNumber);
        questionNumber = getResources().getStringArray(R.array.questionNumberArray);
        answerRight = getResources().getStringArray(R.array.answerRightNumber);
        answerWrong = getResources().getStringArray(R.array.answerWrongNumber);
        random = new Random();
        // nextInt(20) yields 0 to 19, so each of the three arrays needs at least 20 entries,
        // matched by index.
        curNumber = random.nextInt(20);
        question.setText(questionNumber[curNumber]);
        // No countdown starts here; onResume, which runs after onCreate, starts the first one.
        rightIsCorrect = random.nextBoolean();
        if (rightIsCorrect)
        {
            right.setText(answerRight[curNumber]);
            left.setText(answerWrong[curNumber]);
        }
        else
        {
            right.setText(answerWrong[curNumber]);
            left.setText(answerRight[curNumber]);
        }
        score.setText(String.format("%d",curScore));
    }

    public void leftNumber(View view)
    {
        if (rightIsCorrect)
        {
            GameOver(1);
        }
        else
        {
            curScore++;
            score.setText(String.format("%d",curScore));
            // Recorded before nextQuestion so the next draw can avoid repeating this question.
            last = curNumber;
            nextQuestion();
        }
    }

    public void rightNumber(View view)
    {
        if (rightIsCorrect)
        {
            curScore++;
            score.setText(String.format("%d",curScore));
            last = curNumber;
            nextQuestion();
        }
        else
        {
            GameOver(1);
        }
    }

    public void nextQuestion()
    {
        // Cancelled first so the old countdown cannot fire GameOver during the new question.
        countDownTimer.cancel();
        curNumber = random.nextInt(20);
        if (curNumber == last)
        {
            // Draws again by recursion until a different index comes up; with 20 choices each draw
            // repeats with probability 1/20.
            nextQuestion();
        }
        else
        {
            question.setText(questionNumber[curNumber]);
            rightIsCorrect = random.nextBoolean();
            if (rightIsCorrect)
            {
                right.setText(answerRight[curNumber]);
                left.setText(answerWrong[curNumber]);
            }
            else
            {
                right.setText(answerWrong[curNumber]);
                left.setText(answerRight[curNumber]);
            }
            // Each question gets the full 3 seconds.
            countDownTimer.start();
        }
    }

    public void GameOver(int reason)
    {
        Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (reason == 0)
        {
            // The "con" extra becomes the heading on the score screen.
            intent.putExtra("con","Timeout");
        }
        else {
            intent.putExtra("con","Wrong Answer");
        }
        intent.putExtra("score", curScore);
        // ScoreActivity compares this title exactly to pick which best score to update, so the
        // text must match there.
        intent.putExtra("title","Game Number");
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // Stops the countdown while paused so it cannot end the game in the background.
        countDownTimer.cancel();
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Starts again from the full 3 seconds each time the activity comes back, including right
        // after onCreate.
        countDownTimer.start();
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
