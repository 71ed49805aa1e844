/*
 * Robolectric tests of IntroPage, the screen with the start and settings buttons, and of the
 * privacy dialog its start button opens. openPrivacyDialog clicks start, runs the main looper so
 * the dialog fragment is committed and shown, and returns it for the confirm, cancel and link
 * tests.
 */
package com.example.kidslearninggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.briberel.android.comm.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroPageTest {

    /**
     * Fresh for every test, since JUnit builds a new instance per test method.
     */
    private IntroPage intro = Robolectric.buildActivity(IntroPage.class).setup().get();

    private DialogFragment openPrivacyDialog() {
        intro.findViewById(R.id.startGame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment, so the dialog must be the first one added.
        DialogFragment dialog = (DialogFragment) intro.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void launchShowsIntroUnlessOnlyBroughtToFront() {
        assertFalse(intro.isFinishing());
        assertEquals("开始游戏", ((TextView) intro.findViewById(R.id.startGame)).getText().toString());
        Intent broughtToFront = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT, the page is already finishing after create
        // alone.
        assertTrue(Robolectric.buildActivity(IntroPage.class, broughtToFront).create().get().isFinishing());
    }

    @Test
    public void settingsButtonOpensSettings() {
        intro.findViewById(R.id.RelSettings).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmStartsGameAndFinishesIntro() {
        openPrivacyDialog().requireView().findViewById(R.id.confirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Confirm both starts MainActivity and finishes the intro.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void cancelFinishesIntroWithoutGame() {
        openPrivacyDialog().requireView().findViewById(R.id.cancelBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel starts nothing yet still finishes the intro.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void agreementSpanOpensAgreementAndRestOfTextOpensPrivacyPolicy() {
        TextView content = openPrivacyDialog().requireView().findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span, and it covers only the bracketed agreement title.
        assertEquals(1, spans.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());

        spans[0].onClick(content);
        // The span opens the text page with KEY_TYPE 1, the agreement, and leaves the text view
        // disabled.
        assertEquals(1, shadowOf(intro).getNextStartedActivity().getIntExtra("KEY_TYPE", -1));
        assertFalse(content.isEnabled());

        // Enabled again before the whole-view click, which opens KEY_TYPE 0, the privacy policy.
        content.setEnabled(true);
        content.performClick();
        assertEquals(0, shadowOf(intro).getNextStartedActivity().getIntExtra("KEY_TYPE", -1));
    }
}
