/*
 * Checks the privacy dialog that MainActivity shows in Chinese and a second PrivacyDialog class
 * from the privacy package. MainActivity's dialog is found under the tag "show". Agreeing stores
 * isAgree in SPUtils and stops later launches from showing it, and other languages never get it.
 * In both dialogs, the two links in tv_content are ClickableSpans that start WebActivity with url
 * and title extras. Cancel finishes every open activity, a WebActivity included. The
 * privacy-package dialog takes an agree callback, which may be null, links to another host and is
 * restored when its activity is recreated.
 */
package com.ralrerex.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.ralrerex.bloodpressure.ui.about.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Locale;

public class PrivacyTest extends AppTest {
    /**
     * Simplified Chinese on a 360 by 640 dp xhdpi screen; the language is what makes MainActivity
     * show the dialog.
     */
    private static final String ZH = "zh-rCN-w360dp-h640dp-xhdpi";

    @Test
    @Config(qualifiers = ZH)
    public void zhLaunchShowsDialogUntilAgreed() {
        assertEquals("zh", Locale.getDefault().getLanguage());
        MainActivity activity = launchMain();
        DialogFragment dialog = shown(activity);
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.btn_agree).performClick();
        idle();
        // The agreement is stored, the dialog is removed rather than hidden, and a fresh launch
        // adds no dialog.
        assertTrue(SPUtils.getInstance().getBoolean("isAgree", false));
        assertNull(shown(activity));
        assertNull(shown(launchMain()));
    }

    @Test
    @Config(qualifiers = ZH)
    public void zhLinksOpenWebPagesAndCancelExitsEveryActivity() {
        MainActivity main = launchMain();
        TextView content = shown(main).getDialog().findViewById(R.id.tv_content);
        tapLink(content, "《用户协议》");
        // peek leaves the intent queued so launchNext can start that WebActivity; the later
        // getNextStartedActivity takes the intent off the queue instead.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals("https://privacy-host.example/user.html", next.getStringExtra("url"));
        Activity web = launchNext(main);
        // WebActivity's title shows the link text without its brackets.
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        tapLink(content, "《隐私政策》");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://privacy-host.example/private.html", next.getStringExtra("url"));
        assertEquals("隐私政策", next.getStringExtra("title"));

        // Cancel must finish MainActivity and the WebActivity opened above, and must leave isAgree
        // false.
        shown(main).getDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertTrue(web.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isAgree", false));
    }

    @Test
    public void otherLanguagesNeverSeeTheDialog() {
        // Without qualifiers Robolectric runs in English, and no "show" fragment is ever added.
        assertEquals("en", Locale.getDefault().getLanguage());
        assertNull(shown(launchMain()));
    }

    @Test
    public void otherVersionDialogRunsCallbackExitsAndLinks() {
        MainActivity main = launchMain();
        // One-element array so the lambda can change it while the variable stays effectively
        // final.
        boolean[] agreed = {false};
        com.ralrerex.bloodpressure.privacy.PrivacyDialog dialog =
                new com.ralrerex.bloodpressure.privacy.PrivacyDialog(() -> agreed[0] = true);
        dialog.show(main.getSupportFragmentManager(), "old");
        idle();
        dialog.getDialog().findViewById(R.id.btn_agree).performClick();
        idle();
        assertTrue(agreed[0]);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("old"));

        dialog = new com.ralrerex.bloodpressure.privacy.PrivacyDialog(null);
        dialog.show(main.getSupportFragmentManager(), "old");
        idle();
        TextView content = dialog.getDialog().findViewById(R.id.tv_content);
        tapLink(content, "《用户协议》");
        // This dialog links to a different host from MainActivity's dialog.
        assertEquals("https://health.example/user.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        tapLink(content, "《隐私政策》");
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals("https://health.example/private.html", next.getStringExtra("url"));
        Activity web = launchNext(main);
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertTrue(web.isFinishing());
    }

    @Test
    public void otherVersionDialogIsRebuiltWhenItsActivityIs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        new com.ralrerex.bloodpressure.privacy.PrivacyDialog(null).show(controller.get().getSupportFragmentManager(), "old");
        idle();
        // recreate() destroys the activity and builds a new one from saved state; the fragment
        // manager must restore the dialog under the same tag, still showing and closing on agree.
        controller.recreate();
        idle();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("old");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.btn_agree).performClick();
        idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("old"));
        controller.pause().stop().destroy();
    }

    /**
     * Null means MainActivity has no privacy dialog added.
     */
    private static DialogFragment shown(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("show");
    }

    /**
     * Finds the span at the first occurrence of the link text and checks it covers exactly that
     * text, brackets included; a six-character link found at index 10 must have a span from 10 to
     * 16. Only then is it clicked as a tap would.
     */
    private static void tapLink(TextView view, String link) {
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(link);
        ClickableSpan[] spans = text.getSpans(start, start + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(start + link.length(), text.getSpanEnd(spans[0]));
        spans[0].onClick(view);
    }
}
