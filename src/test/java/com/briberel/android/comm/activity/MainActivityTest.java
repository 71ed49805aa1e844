/*
 * Robolectric tests of MainActivity: its hub bar and slide view, its settings button, and how its
 * startActivity routes links. Each test gets a fresh, fully set-up activity from the field
 * initialisers, since JUnit builds a new instance per test method. The helpers find views by type
 * and capture what startActivity actually launched, so the link test can compare the intent passed
 * in with the one recorded.
 */
package com.briberel.android.comm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberel.android.comm.R;
import com.briberel.android.comm.view.SlideView;
import com.example.kidslearninggame.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity game = controller.get();

    private <T extends View> T child(ViewGroup parent, Class<T> type) {
        // Scans children from last to first, so the last-added match, the one drawn on top, wins;
        // null comes back when no child has the type.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(parent.getChildAt(i))) return type.cast(parent.getChildAt(i));
        }
        return null;
    }

    /**
     * Returns the intent Robolectric recorded as started, or null when none was, so tests see
     * whether the activity passed, replaced or dropped it.
     */
    private Intent routed(Intent intent) {
        game.startActivity(intent);
        return shadowOf(game).getNextStartedActivity();
    }

    private Intent routed(String link) {
        return routed(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void hubBarShowsSlideViewWhoseToggleSlidesThePanel() {
        // Setup alone must not start another activity.
        assertNull(shadowOf(game).getNextStartedActivity());
        ViewGroup content = game.findViewById(R.id.content);
        SlideView slide = child(content, SlideView.class);
        TextView hub = child(content, TextView.class);
        // The slide view starts gone, and each click on the bar flips it.
        assertEquals(View.GONE, slide.getVisibility());
        hub.performClick();
        assertEquals(View.VISIBLE, slide.getVisibility());

        // Index 0 is the drawer, whose first child is the panel; the panel's width sets how far
        // the drawer slides.
        ViewGroup drawer = (ViewGroup) slide.getChildAt(0);
        ImageView toggle = child(drawer, ImageView.class);
        // While the panel is in, the toggle shows the left arrow.
        assertEquals(R.drawable.shell_ic_left_arrow, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        // Lets the translation animation run to its end before the offset is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one tap the drawer sits one panel width to the left; the 0.5 delta absorbs float
        // rounding.
        assertEquals(-drawer.getChildAt(0).getWidth(), drawer.getTranslationX(), 0.5f);
        assertEquals(R.drawable.shell_ic_right_arrow, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, drawer.getTranslationX(), 0.5f);
        assertEquals(R.drawable.shell_ic_left_arrow, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        hub.performClick();
        assertEquals(View.GONE, slide.getVisibility());
        // Runs the teardown callbacks so pause, stop and destroy are exercised as well.
        controller.pause().stop().destroy();
    }

    @Test
    public void settingsButtonOpensSettings() {
        game.findViewById(R.id.settingBtn).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksAreRouted() {
        // Store links are told apart by the package id appended after this prefix.
        String store = "https://play.google.com/store/apps/details?id=";
        assertEquals("com.briberel.android.activity.WaterActivity",
                routed(store + "com.oddlysatisfyig.satisfying.activities").getComponent().getClassName());
        assertEquals("com.briberel.android.activity.BallonsActivity",
                routed(store + "com.fatunicorngames.makeup.slime").getComponent().getClassName());
        Intent fidget = routed(store + "com.pichkagames.icingthecake");
        assertEquals("com.briberel.android.activity.FidgetActivity", fidget.getComponent().getClassName());
        // The fidget route also carries the int extra fid set to 1.
        assertEquals(1, fidget.getIntExtra("fid", 0));
        // An unknown store package, a share chooser and the Google API activity are each
        // swallowed, so nothing is recorded.
        assertNull(routed(store + "com.other.game"));
        assertNull(routed(Intent.createChooser(new Intent(Intent.ACTION_SEND), "share")));
        // The privacy-policy page link opens the settings screen instead.
        assertEquals(SettingActivity.class.getName(),
                routed("https://kids.blogspot.com/p/privacy.html").getComponent().getClassName());
        assertNull(routed(new Intent().setClassName(game, "com.google.android.gms.common.api.GoogleApiActivity")));
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/help"));
        // Any other web link starts unchanged.
        assertEquals(page, routed(page));
    }
}
