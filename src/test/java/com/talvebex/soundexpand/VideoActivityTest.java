/*
 * Robolectric tests of VideoActivity, which takes a video path in the url extra and saves a louder
 * copy into the change folder of external storage. Saving goes through EpEditor, which here runs
 * the machine's ffmpeg on a background thread. For that reason the tests wait with Steps.waitUntil
 * and measure loudness with ffmpeg's volumedetect.
 */
package com.talvebex.soundexpand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.talvebex.soundexpand.activity.VideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * This is where saved copies land, and both tests check what it holds.
     */
    private final File out = new File(Environment.getExternalStorageDirectory(), "change");

    private VideoActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("url", file.getPath());
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    @Test
    public void savesALouderVideoAndShowsItInTheSecondPlayer() throws Exception {
        File source = Steps.tone(temp.getRoot(), "clip.mp4");
        VideoActivity activity = open(source);
        View cover = activity.findViewById(R.id.new_fl);
        Steps.tap(cover);
        // Before any save, tapping the second player's cover only shows a toast asking to save the
        // adjusted video first.
        assertEquals("请先保存调整后的视频再播放", ShadowToast.getTextOfLatestToast());

        // Six taps on the right arrow before saving; the check below expects about 6 dB more mean
        // volume, within 1 dB.
        for (int i = 0; i < 6; i++) Steps.tap(activity.findViewById(R.id.video_right_img));
        Steps.tap(activity.findViewById(R.id.video_save));
        Steps.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("调节成功"));
        File[] saved = out.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.mp4"));
        assertEquals(6, Steps.meanVolume(saved[0]) - Steps.meanVolume(source), 1);
        // After a successful save, the cover over the second player is hidden.
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void refusesAPathWithASpaceAndReportsAFailedRun() throws Exception {
        // A path with a space is refused before any ffmpeg run: a failure toast, no progress
        // dialog and no output file.
        VideoActivity spaced = open(temp.newFile("my clip.mp4"));
        Steps.tap(spaced.findViewById(R.id.video_save));
        assertEquals("失败，请检查原视频名字是否有空格等特殊符号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, out.list().length);

        // broken.mp4 is an empty file, so ffmpeg does run and fails, and the dialog is shown
        // during the run and closed along with the same failure toast.
        VideoActivity broken = open(temp.newFile("broken.mp4"));
        // The toast is reset so the wait below can't match the earlier toast from the path with a
        // space.
        ShadowToast.reset();
        Steps.tap(broken.findViewById(R.id.video_save));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Steps.waitUntil(() -> "失败，请检查原视频名字是否有空格等特殊符号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
