package com.briberel.android.comm.utils;

import android.app.Activity;
import android.util.Log;

// Stand-in for the ad service, which is not rebuilt here: it shows no ads and only logs its calls.
public class AdDisplayUtils {

    private final Activity mActivity;

    public AdDisplayUtils(Activity activity) {
        mActivity = activity;
    }

    public void resume() {
        Log.d("AdDisplayUtils", "resume " + mActivity.getLocalClassName());
    }

    public void destroy() {
        Log.d("AdDisplayUtils", "destroy " + mActivity.getLocalClassName());
    }
}
