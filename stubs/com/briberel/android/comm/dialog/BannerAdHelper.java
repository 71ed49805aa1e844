package com.briberel.android.comm.dialog;

import android.util.Log;

// Stand-in for the banner ad service, which is not rebuilt here: there is no banner to destroy.
public class BannerAdHelper {

    public static void destroy() {
        Log.d("BannerAdHelper", "destroy");
    }
}
