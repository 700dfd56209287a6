/*
 * Shows the game menu layout; numberBtn is a public void handler taking a View, the shape an
 * android:onClick attribute needs, and it starts GameNumberActivity with FLAG_ACTIVITY_CLEAR_TOP,
 * which closes any activities above an existing GameNumberActivity in the task.
 */
package com.pribetia.fasterbrain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The game menu. The Number game is the only game here.
 */
public class SelectMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_menu);
    }

    public void numberBtn(View view)
    {
        Intent m = new Intent(getApplicationContext(), GameNumberActivity.class);
        m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(m);
    }
}
