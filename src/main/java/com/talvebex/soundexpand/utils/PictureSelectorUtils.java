package com.talvebex.soundexpand.utils;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;

public class PictureSelectorUtils {
    /**
     * Opens PictureSelector's gallery for the SelectMimeType chooseMode; the picked items come back
     * to the activity's onActivityResult with requestCode.
     */
    public static void initMultiConfig(Activity activity, int maxSelectNum, int chooseMode, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .isDisplayCamera(false)
                .forResult(requestCode);
    }
}
