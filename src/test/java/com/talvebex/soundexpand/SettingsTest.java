/*
 * Robolectric tests of the settings tab, the feedback page and the in-app web page. The first test
 * drives MainActivity through Steps.tap, so looper work queued by each click runs. It checks that
 * the gxh_st switch stores "1" or "0" under the "pat" key of SpUtil, that a fresh activity reads
 * the value back, and which activity or URL each settings row starts. The other tests type into
 * the feedback form and fire WebView callbacks through the client objects that Robolectric's
 * shadow records.
 */
package com.talvebex.soundexpand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;

import com.talvebex.soundexpand.activity.MainActivity;
import com.talvebex.soundexpand.activity.WebActivity;
import com.talvebex.soundexpand.activity.yjfk;
import com.talvebex.soundexpand.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void theSwitchIsStoredAndRestoredAndTheRowsOpenTheirPages() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Opens the settings tab, whose switch and rows are used below.
        Steps.tap(activity.findViewById(R.id.main_set));
        Switch gxh = activity.findViewById(R.id.gxh_st);
        // Starts off because nothing is stored under "pat" yet in this test's fresh preferences.
        assertFalse(gxh.isChecked());
        gxh.performClick();
        assertEquals("1", SpUtil.getString(activity, "pat"));
        // A second activity over the same preferences shows the switch restored from storage, not
        // carried over from the first activity.
        MainActivity restarted = Robolectric.setupActivity(MainActivity.class);
        Steps.tap(restarted.findViewById(R.id.main_set));
        assertTrue(((Switch) restarted.findViewById(R.id.gxh_st)).isChecked());

        Steps.tap(activity.findViewById(R.id.yjfk));
        // getNextStartedActivity takes the started intents one at a time, so each row's check sees
        // only the start caused by its own tap.
        assertEquals(yjfk.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Steps.tap(activity.findViewById(R.id.yszc));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The privacy row opens the browser with ACTION_VIEW, and its query string is compared
        // exactly as given.
        assertEquals("http://www.vendor.example/app/ysxy?an=1KKO1Lqy2J%2Bj2IGH2LeU27S2", view.getDataString());
        Steps.tap(activity.findViewById(R.id.yhxy));
        assertEquals("http://www.vendor.example/app/yhxy", shadowOf(activity).getNextStartedActivity().getDataString());

        // Clicking the same switch again turns it off and stores "0", so the stored value follows
        // every toggle.
        gxh.performClick();
        assertEquals("0", SpUtil.getString(activity, "pat"));
    }

    @Test
    public void feedbackNeedsTextAndTheBackRowCloses() {
        yjfk feedback = Robolectric.setupActivity(yjfk.class);
        feedback.findViewById(R.id.yjfk_tj).performClick();
        // With an empty field the page shows the "please enter content" prompt and stays open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.yjfk_edt)).setText("声音太小");
        feedback.findViewById(R.id.yjfk_tj).performClick();
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // With text entered, submitting shows the success toast and finishes the page.
        assertTrue(feedback.isFinishing());

        yjfk again = Robolectric.setupActivity(yjfk.class);
        again.findViewById(R.id.yjfk_fh).performClick();
        // A new instance is needed because the first one is already finishing.
        assertTrue(again.isFinishing());
    }

    @Test
    public void theWebPageLoadsShowsProgressInterceptsGoogleAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web", "www.example.com");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://www.example.com", shadow.getLastLoadedUrl());

        ProgressBar bar = activity.findViewById(R.id.web_pb);
        // Progress goes through the chrome client the activity installed, so the bar follows it;
        // the page-finished callback then hides the bar.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        shadow.getWebViewClient().onPageFinished(web, "http://www.example.com");
        assertEquals(ProgressBar.GONE, bar.getVisibility());

        // A Google URL is consumed with a toast and not loaded, while other URLs return false so
        // the WebView loads them itself.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.google.com/"));
        assertEquals("国内不能访问google,拦截该url", ShadowToast.getTextOfLatestToast());
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.example.com/a"));

        // A JavaScript alert is shown as an AlertDialog carrying the script's message.
        assertTrue(shadow.getWebChromeClient().onJsAlert(web, "http://www.example.com", "你好", new JsResult(result -> { })));
        assertEquals("你好", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        shadow.pushEntryToHistory("http://www.example.com");
        shadow.pushEntryToHistory("http://www.example.com/a");
        // With two history entries, the back key steps back in the WebView and reports the key as
        // handled instead of closing the page.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
    }
}
