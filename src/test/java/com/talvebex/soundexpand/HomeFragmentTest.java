/*
 * Robolectric tests of the home tab's pickers: with storage granted, picking audio or video
 * returns a result that opens the matching screen with the file path in "url", and a cancelled
 * pick opens nothing. Without storage, a tap only requests it.
 */
package com.talvebex.soundexpand;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvebex.soundexpand.activity.ExpandMusicActivity;
import com.talvebex.soundexpand.activity.MainActivity;
import com.talvebex.soundexpand.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own MainActivity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private void tap(int id) {
        Steps.tap(activity.findViewById(id));
    }

    /**
     * Taps the control, checks the gallery request, builds that gallery activity, then feeds back
     * a result holding one item with the given path and returns whatever activity starts from it.
     */
    private Intent pickAndReturn(int id, int requestCode, String path) {
        tap(id);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The gallery opens, with no camera tile: the media store is empty, so the grid is too.
        PictureSelectorSupporterActivity gallery = Robolectric.buildActivity(
                PictureSelectorSupporterActivity.class, picker.intent).setup().get();
        // Runs the gallery's posted work so its grid has loaded before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gallery.isFinishing());
        RecyclerView grid = gallery.findViewById(com.luck.picture.lib.R.id.recycler);
        assertEquals(0, grid.getAdapter().getItemCount());
        LocalMedia media = new LocalMedia();
        media.setRealPath(path);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Cleared so the next getNextStartedActivity returns only what the result started.
        shadowOf(activity).clearNextStartedActivities();
        // putIntentResult packs the picked items in the form PictureSelector's callers read back.
        shadowOf(activity).receiveResult(picker.intent, RESULT_OK, PictureSelector.putIntentResult(picked));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pickedAudioOpensTheBoostScreenAndPickedVideoTheVideoScreen() {
        // Granted up front so each tap opens the picker rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The audio picker uses request code 101 and the video picker 102.
        Intent boost = pickAndReturn(R.id.music_img, 101, "/sdcard/a song.mp3");
        assertEquals(ExpandMusicActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals("/sdcard/a song.mp3", boost.getStringExtra("url"));

        Intent video = pickAndReturn(R.id.video_img, 102, "/sdcard/clip.mp4");
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("/sdcard/clip.mp4", video.getStringExtra("url"));

        // A cancelled pick opens nothing.
        tap(R.id.music_img);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).clearNextStartedActivities();
        // A cancelled pick carries no data.
        shadowOf(activity).receiveResult(picker.intent, RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutStorageATapOnlyAsksForIt() {
        tap(R.id.music_img);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // With nothing granted, the tap requests both storage permissions under request code 1.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The only start is the system's permission dialog.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing else was queued after the permission dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
