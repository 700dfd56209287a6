/*
 * Keeps four high scores on one object shared through getInstance; each setter overwrites its
 * score without comparing it to the old value, so keeping only the best is up to the caller.
 */
package com.pribetia.fasterbrain;

/**
 * Holds the four high scores that MainMenuActivity.LoadData reads, in one shared instance.
 */
public class DataController {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final DataController instance = new DataController();
    private int highScoreEnglish, highScoreMath, highScoreBoth, highScoreNumber;

    public static DataController getInstance()
    {
        return instance;
    }

    public void setHighScoreEnglish(int highScoreEnglish)
    {
        this.highScoreEnglish = highScoreEnglish;
    }

    public void setHighScoreMath(int highScoreMath)
    {
        this.highScoreMath = highScoreMath;
    }

    public void setHighScoreBoth(int highScoreBoth)
    {
        this.highScoreBoth = highScoreBoth;
    }

    public void setHighScoreNumber(int highScoreNumber)
    {
        this.highScoreNumber = highScoreNumber;
    }
}
