/*
 * End-of-game screen. It reads the reason, score and game title from the launching intent and
 * loads the saved best scores. If the score beats the best for that title, it raises that one,
 * then shows both and writes all four back. The file shared with the other screens holds four
 * integer lines in the order English, Math, Both, Number. Its buttons and the back key lead to the
 * main menu or to game selection.
 */
package com.pribetia.fasterbrain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ScoreActivity extends AppCompatActivity {
    /**
     * Best score for each game, filled by LoadData; they stay 0 when no file exists yet.
     */
    int num, eng, math, both;

    int score = 0;
    TextView title,yourScore, highScore;
    String titleText;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        mAdView = findViewById(R.id.ad_viewSc);

        AdRequest adRequest = new AdRequest.Builder().build();
        if (mAdView != null) {
            mAdView.loadAd(adRequest);
        }
        // Must run before the comparisons below; otherwise the new score is compared with 0 and
        // saveData writes zeros over the other games' bests.
        LoadData();
        score = getIntent().getIntExtra("score", 0);
        // The intent must carry a title extra, since titleText.equals is called on it below.
        titleText = getIntent().getStringExtra("title");

        title = findViewById(R.id.scoreTitle);
        title.setText(getIntent().getStringExtra("con"));
        yourScore = findViewById(R.id.scoreT1);
        yourScore.setText(String.format("Your Score   :%d",score));
        highScore = findViewById(R.id.scoreT2);


        // Titles must match the strings the game screens send exactly, for example "Game Number"
        // from GameNumberActivity. A title that matches none leaves the high-score text unset and
        // saves the loaded values unchanged.
        if (titleText.equals("Game English"))
        {
            // Example: saved best 12 and score 15 makes eng 15, which is shown and saved; a score
            // of 9 leaves it at 12.
            if (score > eng) eng = score;
            highScore.setText(String.format("Highscore    :%d",eng));
        }
        else if (titleText.equals("Game Math"))
        {
            if (score > math) math = score;
            highScore.setText(String.format("Highscore    :%d",math));
        }
        else if (titleText.equals("Game English & Math"))
        {
            if (score > both) both = score;
            highScore.setText(String.format("Highscore    :%d",both));
        }
        else if (titleText.equals("Game Number"))
        {
            if (score > num) num = score;
            highScore.setText(String.format("Highscore    :%d",num));
        }
        // Rewrites the whole file every time, even when no best score changed.
        saveData();

    }

    public void saveData()
    {
        try {
            // MODE_PRIVATE replaces any existing content of the file rather than appending.
            FileOutputStream file = openFileOutput("FasterBrainBest", MODE_PRIVATE);
            BufferedWriter DataSave = new BufferedWriter(new OutputStreamWriter(file));
            DataSave.write(String.format("%d",eng));
            DataSave.newLine();
            DataSave.write(String.format("%d",math));
            DataSave.newLine();
            DataSave.write(String.format("%d",both));
            DataSave.newLine();
            // No newline follows the last value; readLine still returns it as the fourth line.
            DataSave.write(String.format("%d",num));
            DataSave.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Parses the lines in the order saveData writes them; if one fails, the fields after it stay
     * 0.
     */
    public void LoadData()
    {
        try {
            FileInputStream file = openFileInput("FasterBrainBest");
            BufferedReader DataReader = new BufferedReader(new InputStreamReader(file));
            eng = Integer.parseInt(DataReader.readLine());
            math = Integer.parseInt(DataReader.readLine());
            both = Integer.parseInt(DataReader.readLine());
            num = Integer.parseInt(DataReader.readLine());
            DataReader.close();
        }
        catch (Exception e)
        {
            // no saved scores yet: keep defaults
        }
    }

    public void mainMenu(View view)
    {
        Intent m = new Intent(getApplicationContext(), MainMenuActivity.class);
        m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(m);
    }

    public void playAgain(View view)
    {
        Intent m = new Intent(getApplicationContext(), SelectMenuActivity.class);
        m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(m);
    }

    @Override
    public void onBackPressed() {
        Intent m = new Intent(getApplicationContext(), MainMenuActivity.class);
        m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(m);
        // Opens the main menu first, then lets the default back handling finish this activity.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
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
