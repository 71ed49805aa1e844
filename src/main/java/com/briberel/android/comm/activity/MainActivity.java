package com.briberel.android.comm.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.briberel.android.comm.R;
import com.briberel.android.comm.dialog.BannerAdHelper;
import com.briberel.android.comm.utils.AdDisplayUtils;
import com.briberel.android.comm.utils.HubLayerViewUtils;
import com.briberel.android.comm.utils.ResUtils;
import com.briberel.android.comm.view.SlideView;
import com.example.kidslearninggame.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

public class MainActivity extends BaseAppCompactActivity {

    private static final int MAX = 0;

    private View mView;
    private AdDisplayUtils mDisplayAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new Throwable().printStackTrace();
        Log.d("shell", "" + new JSONArray());
        mDisplayAd = new AdDisplayUtils(this);
        final FrameLayout content = findViewById(R.id.content);
        Log.d("shell", "density: " + getResources().getDisplayMetrics().density);
        Log.d("shell", "last value: " + 1 + ", " + 95);
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.HORIZONTAL);

        content.addView(menu);

        SlideView slideView = new SlideView(this);
        content.addView(slideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        slideView.setToggleResource(ResUtils.getDrawableId(this, "shell_ic_left_arrow"), ResUtils.getDrawableId(this, "shell_ic_right_arrow"));

        slideView.setVisibility(View.GONE);

        HubLayerViewUtils.addBottomView(this, content, slideView);

        Intent intent = new Intent();
        intent.setClassName(this, "com.google.android.gms.ads.AdActivity");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mDisplayAd != null) mDisplayAd.resume();
    }

    public void launchSetting(View view) {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }


    // Known store links open bundled activities; other store links and chooser intents are swallowed.
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if(intent == null) return;
        final String data = intent.getDataString();
        Log.d("unity", "data: " + data + ", start: " + isStoreLink(data));
        if ("https://play.google.com/store/apps/details?id=com.oddlysatisfyig.satisfying.activities".equals(data)) {
            try {
                super.startActivityForResult(new Intent(this, Class.forName("com.briberel.android.activity.WaterActivity")), -1, null);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }
        if ("https://play.google.com/store/apps/details?id=com.fatunicorngames.makeup.slime".equals(data)) {
            try {
                super.startActivityForResult(new Intent(this, Class.forName("com.briberel.android.activity.BallonsActivity")), -1, null);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }
        if ("https://play.google.com/store/apps/details?id=com.pichkagames.icingthecake".equals(data)) {
            try {
                final Intent fidgetIntent = new Intent(this, Class.forName("com.briberel.android.activity.FidgetActivity"));
                fidgetIntent.putExtra("fid", 1);
                super.startActivityForResult(fidgetIntent, -1, null);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }
        if (isStoreLink(data) || Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            return;
        }
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null && data.contains("blogspot.com/p/privacy.html")) {
            super.startActivityForResult(new Intent(this, SettingActivity.class), -1, null);
        } else if(intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.google.android.gms")) {
            return;
        }
        else {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    private static boolean isStoreLink(String data) {
        if(data == null)
            return false;
        final ArrayList<String> prefixes = new ArrayList<>();
        prefixes.add("https://play.google.com/store/apps/");
        for (String s : prefixes) {
            if (data.startsWith(s)) {
                return true;
            }
        }
        return false;
    }

    private void saveScreen(View content) {
        if(content.getWidth() > 0 && content.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            content.draw(canvas);
            try {
                FileOutputStream stream = new FileOutputStream(new File(getCacheDir(), "screenshot.png"));
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
                stream.flush();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mDisplayAd != null) mDisplayAd.destroy();
        BannerAdHelper.destroy();
    }

    @Override
    public void finish() {
        super.finish();
        new Throwable().printStackTrace();
    }
}
