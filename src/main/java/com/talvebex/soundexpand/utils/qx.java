/*
 * Checks storage read and write permissions and, when either is missing, requests both together.
 */
package com.talvebex.soundexpand.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class qx {
    public static class PermissionUtils {
        private static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        /** Asks for storage read and write when they are not granted; says whether they were. */
        public static boolean isGrantExternalRW(Activity activity, int requestCode) {
            // Returns at the first missing permission; false means a request was sent, with its
            // answer arriving later in onRequestPermissionsResult under requestCode.
            // checkSelfPermission and requestPermissions on Activity need API 23 or later.
            for (String permission : STORAGE) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(STORAGE, requestCode);
                    return false;
                }
            }
            return true;
        }
    }
}
