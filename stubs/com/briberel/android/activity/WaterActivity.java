package com.briberel.android.activity;

// Stand-in for a bundled mini-game that lives outside this source.
public class WaterActivity extends StandInGameActivity {
}
