package com.briberel.android.comm.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

// A layer with a panel at its left side; the toggle beside the panel slides it out and back in.
public class SlideView extends FrameLayout {

    private final LinearLayout mDrawer;
    private final ImageView mToggle;
    private int mOpenResId;
    private int mClosedResId;
    private boolean mOpen = true;

    public SlideView(Context context) {
        super(context);
        final int panelWidth = (int) (160 * getResources().getDisplayMetrics().density);
        mDrawer = new LinearLayout(context);
        mDrawer.setGravity(Gravity.CENTER_VERTICAL);
        View panel = new View(context);
        panel.setBackgroundColor(Color.parseColor("#FFE9A8"));
        mDrawer.addView(panel, new LinearLayout.LayoutParams(panelWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        mToggle = new ImageView(context);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpen = !mOpen;
                mDrawer.animate().translationX(mOpen ? 0 : -panelWidth);
                mToggle.setImageResource(mOpen ? mOpenResId : mClosedResId);
            }
        });
        mDrawer.addView(mToggle);
        addView(mDrawer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // openResId shows while the panel is in (tap slides it out), closedResId while it is out.
    public void setToggleResource(int openResId, int closedResId) {
        mOpenResId = openResId;
        mClosedResId = closedResId;
        mToggle.setImageResource(mOpen ? openResId : closedResId);
    }
}
