/*
 * Shows the four saved best scores. onCreate loads them from the private file "FasterBrainBest",
 * which holds one integer per line in the order English, Math, Both, Number, and puts each into
 * its TextView. The ad banner is paused, resumed and destroyed along with the activity.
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
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class HighscoreActivity extends AppCompatActivity {
    TextView eng, math, both, number;
    /**
     * These stay 0 when the file is absent or cannot be read.
     */
    int engScore, mathScore, bothScore, numberScore;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highscore);
        mAdView = findViewById(R.id.ad_viewHs);

        AdRequest adRequest = new AdRequest.Builder().build();
        if (mAdView != null) {
            mAdView.loadAd(adRequest);
        }
        eng = findViewById(R.id.HighScoreEnglish);
        math = findViewById(R.id.HighScoreMath);
        both = findViewById(R.id.HighScoreBoth);
        number = findViewById(R.id.HighScoreNumber);
        LoadData();
        eng.setText(String.format("%d",engScore));
        math.setText(String.format("%d",mathScore));
        both.setText(String.format("%d",bothScore));
        number.setText(String.format("%d",numberScore));
    }

    /**
     * Reads the lines in the same order ScoreActivity writes them. If a read or parse fails
     * partway, fields already set keep their values and the rest stay 0.
     */
    public void LoadData()
    {
        try {
            FileInputStream file = openFileInput("FasterBrainBest");
            BufferedReader DataReader = new BufferedReader(new InputStreamReader(file));
            engScore = Integer.parseInt(DataReader.readLine());
            mathScore = Integer.parseInt(DataReader.readLine());
            bothScore = Integer.parseInt(DataReader.readLine());
            numberScore = Integer.parseInt(DataReader.readLine());
            DataReader.close();
        }
        catch (Exception e)
        {
            // no saved scores yet: keep defaults
        }
    }

    /**
     * Goes back to the main menu; CLEAR_TOP removes any activities above an existing
     * MainMenuActivity in the task.
     */
    public void mainMenuHigh(View view)
    {
        Intent m = new Intent(getApplicationContext(), MainMenuActivity.class);
        m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(m);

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
