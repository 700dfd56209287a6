/*
 * Entry menu. On creation it starts the mobile ads SDK and copies the four best scores from
 * "FasterBrainBest" into the DataController singleton. Its buttons then open game selection or the
 * high-score screen.
 */
package com.pribetia.fasterbrain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class MainMenuActivity extends AppCompatActivity {
    /**
     * Reads the same line order that ScoreActivity.saveData writes: English, Math, Both, Number. A
     * missing file or a bad line throws, the error is printed, and the remaining setters are not
     * called.
     */
    public void LoadData() {
        try {
            DataController data = DataController.getInstance();
            FileInputStream file = openFileInput("FasterBrainBest");
            BufferedReader DataReader = new BufferedReader(new InputStreamReader(file));
            data.setHighScoreEnglish(Integer.parseInt(DataReader.readLine()));
            data.setHighScoreMath(Integer.parseInt(DataReader.readLine()));
            data.setHighScoreBoth(Integer.parseInt(DataReader.readLine()));
            data.setHighScoreNumber(Integer.parseInt(DataReader.readLine()));
            DataReader.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // Runs here, on the first screen, before later screens load their banner ads.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        init();
    }

    public void init()
    {
        LoadData();
    }
    public void playBtn(View view)
    {
        Intent m = new Intent(getApplicationContext(), SelectMenuActivity.class);
        m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(m);
    }

    public void highscoreBtn(View view)
    {
            Intent m = new Intent(getApplicationContext(), HighscoreActivity.class);
            m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(m);
    }
}
