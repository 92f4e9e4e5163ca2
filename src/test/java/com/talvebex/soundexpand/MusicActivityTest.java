/*
 * Robolectric tests of the gain screen: six steps up save a copy in the external "change" folder
 * measured about 6 dB louder, the gain stops at plus and minus 50 dB with a toast each way, a file
 * that is not audio makes saving report failure, and the title back control stops playback.
 */
package com.talvebex.soundexpand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.talvebex.soundexpand.activity.MusicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Opens MusicActivity with the file's path in "url".
     */
    private MusicActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class).putExtra("url", file.getPath());
        return Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheToneSixDecibelsLouder() throws Exception {
        File source = Steps.tone(temp.getRoot(), "tone.mp3");
        MusicActivity activity = open(source);
        Steps.tap(activity.findViewById(R.id.mod_play_change_img));
        // Before anything is saved, the change-play control only shows a prompt.
        assertEquals("请先保存调整后的音频", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 6; i++) Steps.tap(activity.findViewById(R.id.modulation_right_img));
        assertEquals("6分贝", ((TextView) activity.findViewById(R.id.modulation_size_tv)).getText().toString());
        // Progress runs from 0 to 100 for -50 to +50 dB, so +6 dB sits at 56.
        assertEquals(56, ((SeekBar) activity.findViewById(R.id.modulation_seekBar)).getProgress());

        Steps.tap(activity.findViewById(R.id.modulation_save));
        Steps.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("调节成功"));
        // Exactly one file lands in the folder, named by digits only.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "change").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.mp3"));
        // Mean volumes are compared in decibels, allowing 1 dB either way.
        assertEquals(6, Steps.meanVolume(saved[0]) - Steps.meanVolume(source), 1);
        // The media scanner was told about the saved path and nothing else.
        assertArrayEquals(new String[]{saved[0].getPath()}, ShadowMediaScannerConnection.getSavedPaths().toArray());
    }

    @Test
    public void theGainStopsAtFiftyDecibelsEitherWayAndAFailedRunSaysSo() throws Exception {
        // An empty file with an audio extension, so processing cannot succeed.
        File notAudio = temp.newFile("notes.mp3");
        MusicActivity activity = open(notAudio);
        SeekBar seekBar = activity.findViewById(R.id.modulation_seekBar);
        // Progress 100 is +50 dB, so one more step up only warns.
        seekBar.setProgress(100);
        Steps.tap(activity.findViewById(R.id.modulation_right_img));
        assertEquals("已经是最大值了！", ShadowToast.getTextOfLatestToast());
        // Progress 0 is -50 dB, the lower limit.
        seekBar.setProgress(0);
        Steps.tap(activity.findViewById(R.id.modulation_left_img));
        assertEquals("已经是最小值了！", ShadowToast.getTextOfLatestToast());
        assertEquals("-50分贝", ((TextView) activity.findViewById(R.id.modulation_size_tv)).getText().toString());

        Steps.tap(activity.findViewById(R.id.modulation_save));
        // The failed save reports through a toast that begins with "失败".
        Steps.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("失败"));
    }

    @Test
    public void theTitleBackControlStopsThePlayingAudio() throws Exception {
        MusicActivity activity = open(Steps.tone(temp.getRoot(), "tone.mp3"));
        Steps.tap(activity.findViewById(R.id.modulation_play_img));
        SoundStreamAudioPlayer player = ReflectionHelpers.getField(activity, "player");
        Steps.tap(activity.findViewById(R.id.fh));
        assertTrue(activity.isFinishing());
        // The player's own stopped flag, read by reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(player, "stopped"));
    }
}
