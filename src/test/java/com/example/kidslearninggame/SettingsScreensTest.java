/*
 * Robolectric tests of the settings screen, the text pages it opens and the feedback form. Several
 * results arrive from coroutines after real delays, so awaitToast and textPage sleep and drain the
 * main looper in a loop until a toast appears or the body fills. Toast texts are read from the
 * message view of ShadowToast's latest toast.
 */
package com.example.kidslearninggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kidslearninggame.utils.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
/** Jobs 4 to 6: the settings screen, the text pages and feedback. */
public class SettingsScreensTest {

    /**
     * Built fresh per test; the text-page and feedback tests start their own activities.
     */
    private final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

    /** Runs the main looper until a toast shows, as the screens' coroutines post it after a real delay. */
    private static String awaitToast() throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds; if no toast comes, the next line fails
        // with a NullPointerException.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // android.R.id.message is the text view in the platform's default toast layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /**
     * Class name of the next recorded start; it throws if nothing was started.
     */
    private String next() {
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTitleAndVersionAndOpensEachPage() {
        assertEquals("设置", text(R.id.titleTv));
        // The version label reads v1.0.
        assertEquals("v1.0", text(R.id.size1));
        settings.findViewById(R.id.tv2).performClick();
        // tv2 opens the text page with type 1 and tv3 with type 0, the same two types textPage
        // builds.
        assertEquals(1, shadowOf(settings).getNextStartedActivity().getIntExtra("KEY_TYPE", -1));
        settings.findViewById(R.id.tv3).performClick();
        assertEquals(0, shadowOf(settings).getNextStartedActivity().getIntExtra("KEY_TYPE", -1));
        settings.findViewById(R.id.feedbackTv).performClick();
        assertEquals(FeedbackActivity.class.getName(), next());
        settings.findViewById(R.id.backIv).performClick();
        // The back icon finishes the screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void updateCheckReportsUpToDateAndStays() throws Exception {
        settings.findViewById(R.id.tv5).performClick();
        // The update check shows a progress dialog first, which is hidden once the toast arrives,
        // and the screen stays open.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("当前已是最新版本", awaitToast());
        assertFalse(progress.isShowing());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void footerCopiesTheNumber() throws Exception {
        assertTrue(text(R.id.footerTv).contains("123456789"));
        // The click copies just the number, not the rest of the footer text.
        settings.findViewById(R.id.footerTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", awaitToast());
    }

    /**
     * Builds a text page from the KEY_TYPE extra, then polls the same way awaitToast does until
     * the body has text; after about five seconds it returns the page even if the body is still
     * empty.
     */
    private ShowTxtActivity textPage(int type) throws Exception {
        Intent intent = new Intent().putExtra("KEY_TYPE", type);
        ShowTxtActivity page = Robolectric.buildActivity(ShowTxtActivity.class, intent).setup().get();
        TextView body = page.findViewById(R.id.showTxtTv);
        for (int i = 0; i < 100 && body.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    @Test
    public void textPageShowsTheAssetOfItsType() throws Exception {
        ShowTxtActivity privacy = textPage(0);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.titleTv)).getText().toString());
        // Type 0 shows privacy_policy.txt exactly as AppUtil reads it, as UTF-8.
        assertEquals(AppUtil.INSTANCE.getContent(privacy.getAssets().open("privacy_policy.txt")),
                ((TextView) privacy.findViewById(R.id.showTxtTv)).getText().toString());
        ShowTxtActivity agreement = textPage(1);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.titleTv)).getText().toString());
        // Type 1 is only checked to begin with its title.
        assertTrue(((TextView) agreement.findViewById(R.id.showTxtTv)).getText().toString().startsWith("用户协议"));
        agreement.findViewById(R.id.backIv).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void feedbackNeedsContentThenSubmitsAndCloses() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.contentEt)).setText("   ");
        feedback.findViewById(R.id.feedBackBtn).performClick();
        assertEquals("请输入反馈的内容", awaitToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.contentEt)).setText("很好玩");
        feedback.findViewById(R.id.feedBackBtn).performClick();
        // A dialog shows while the valid feedback is submitted.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Clears the earlier toast, or awaitToast would return it at once.
        ShadowToast.reset();
        assertEquals("提交成功", awaitToast());
        // Success finishes the form.
        assertTrue(feedback.isFinishing());
    }
}
