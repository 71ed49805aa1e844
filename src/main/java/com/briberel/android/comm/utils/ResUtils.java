/*
 * Looks up a drawable's resource id by name in the app's own package; getIdentifier returns 0 when
 * no drawable has that name.
 */
package com.briberel.android.comm.utils;

import android.content.Context;

public class ResUtils {

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
