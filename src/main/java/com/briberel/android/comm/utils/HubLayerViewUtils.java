/*
 * Builds a tappable bar that overlays an activity's content frame and switches a slide view
 * between visible and gone.
 */
package com.briberel.android.comm.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briberel.android.comm.view.SlideView;

public class HubLayerViewUtils {

    // A bar at the bottom of the content; each tap shows or hides the slide view.
    public static void addBottomView(Activity activity, FrameLayout content, final SlideView slideView) {
        final TextView bar = new TextView(activity);
        bar.setText("菜单");
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(Color.parseColor("#357FFF"));
        bar.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels and truncated; at density 2.0 this is 24, so the bar gets 72
        // px at its sides and 24 px at top and bottom.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(padding * 3, padding, padding * 3, padding);
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE on the next
                // tap.
                slideView.setVisibility(slideView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Wrap-content size with bottom and horizontal-centre gravity pins the bar to the frame's
        // bottom edge, drawn over earlier children because it is added last.
        content.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
