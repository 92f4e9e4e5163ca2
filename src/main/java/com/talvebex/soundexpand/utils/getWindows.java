package com.talvebex.soundexpand.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

/**
 * Sets up an activity's window: no title bar and the app's status bar colour. Call it before
 * setContentView.
 */
public class getWindows {
    public getWindows(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setStatusBarColor(Color.parseColor("#0080FF"));
    }
}
