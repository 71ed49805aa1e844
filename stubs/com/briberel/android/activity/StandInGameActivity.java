package com.briberel.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

// Stand-in for the bundled mini-games that live outside this source: a plain screen with the game's name.
public class StandInGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(getClass().getSimpleName());
        setContentView(name);
    }
}
