/*
 * Empty AppCompatActivity subclass that adds nothing to its parent's behaviour.
 */
package com.briberel.android.comm.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseAppCompactActivity extends AppCompatActivity {
}
