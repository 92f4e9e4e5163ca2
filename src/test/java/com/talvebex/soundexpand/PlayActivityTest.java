/*
 * Robolectric tests of the play screen: an audio file shows its length, plays to the end with the
 * elapsed time advancing, then resets to the start and the paused icon. A video gets the video
 * player instead, and the title back control stops audio playback.
 */
package com.talvebex.soundexpand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.talvebex.soundexpand.activity.PlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The screen reads the file from "path" and chooses its player by "type".
     */
    private PlayActivity open(File file, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("path", file.getPath()).putExtra("type", type);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    /**
     * Identifies the play control's current icon by the resource it was created from.
     */
    private static int iconOf(PlayActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.music_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsAnAudioFileToTheEndAndResets() throws Exception {
        // The host's media service knows the file's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(61000, 0));
        PlayActivity activity = open(Steps.tone(temp.getRoot(), "tone.mp3"), "mp3");
        TextView elapsed = activity.findViewById(R.id.music_left);
        // A length of 61000 ms is shown as "01:01".
        assertEquals("01:01", ((TextView) activity.findViewById(R.id.music_right)).getText().toString());
        // The video player stays hidden for audio.
        assertEquals(View.GONE, activity.findViewById(R.id.play_jz).getVisibility());

        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        List<Integer> positions = new ArrayList<>();
        List<String> times = new ArrayList<>();
        // SeekBar holds one listener, so this one replaces the activity's own and records each
        // progress value with the elapsed text shown at that moment.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                positions.add(progress);
                times.add(elapsed.getText().toString());
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        Steps.tap(activity.findViewById(R.id.music_play));
        assertEquals(R.mipmap.mod_bf, iconOf(activity));
        // Progress is in milliseconds, so 61000 means the end was reached, and the icon has
        // returned to paused.
        Steps.waitUntil(() -> positions.contains(61000) && iconOf(activity) == R.mipmap.mod_zt);
        assertEquals(0, seekBar.getProgress());
        assertEquals("00:00", elapsed.getText().toString());
        // Plain string comparison works because both times use the fixed "mm:ss" form.
        assertEquals(true, times.stream().anyMatch(t -> t.compareTo("00:00") > 0 && t.compareTo("01:01") < 0));
    }

    @Test
    public void aVideoGetsTheVideoPlayer() throws Exception {
        PlayActivity activity = open(temp.newFile("1.mp4"), "mp4");
        // For "mp4" the video player is shown, the audio controls hidden and the title set.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_jz).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.play_ll).getVisibility());
        assertEquals("视频", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void theTitleBackControlStopsThePlayingAudio() throws Exception {
        // A one-second length for this run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayActivity activity = open(Steps.tone(temp.getRoot(), "tone.mp3"), "mp3");
        Steps.tap(activity.findViewById(R.id.music_play));
        SoundStreamAudioPlayer player = ReflectionHelpers.getField(activity, "player");
        // Tapped at once, before the one-second tone can end by itself.
        activity.findViewById(R.id.fh).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(ReflectionHelpers.<Boolean>getField(player, "stopped"));
    }
}
