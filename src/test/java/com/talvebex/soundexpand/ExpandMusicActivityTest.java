/*
 * Robolectric test of the boost screen: creates ExtraVolumeService, reads its LoudnessEnhancer by
 * reflection, opens ExpandMusicActivity on a generated tone and checks that each preset button
 * moves the enhancer's target gain. It then starts playback and waits for the progress bar to
 * reach its maximum.
 */
package com.talvebex.soundexpand;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.media.audiofx.LoudnessEnhancer;
import android.widget.SeekBar;

import com.talvebex.soundexpand.activity.ExpandMusicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ExpandMusicActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void boostButtonsSetTheServiceGainWhileTheAudioPlays() throws Exception {
        ExtraVolumeService service = Robolectric.buildService(ExtraVolumeService.class).create().get();
        LoudnessEnhancer enhancer = ReflectionHelpers.getField(service, "loudnessEnhancer");
        // The gain before any broadcast has arrived.
        assertEquals(2000f, enhancer.getTargetGain(), 0f);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpandMusicActivity.class)
                .putExtra("url", Steps.tone(temp.getRoot(), "tone.mp3").getPath());
        ExpandMusicActivity activity = Robolectric.buildActivity(ExpandMusicActivity.class, intent).setup().get();
        Steps.tap(activity.findViewById(R.id.expand_100_btn));
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.expand_seekBar)).getProgress());
        // Progress 100 sends 0.5, giving 3500; 200 sends 1.0 for 7000, and 20 sends 0.1 for 700,
        // so the gain scales linearly with the fraction.
        assertEquals(3500f, enhancer.getTargetGain(), 0f);
        Steps.tap(activity.findViewById(R.id.expand_200_btn));
        assertEquals(7000f, enhancer.getTargetGain(), 0f);
        Steps.tap(activity.findViewById(R.id.expand_20_btn));
        assertEquals(700f, enhancer.getTargetGain(), 0f);

        SeekBar played = activity.findViewById(R.id.music_seekBar);
        int length = played.getMax();
        // The bar's maximum, from the file's duration divided by 1000, must lie within 100 of
        // 1000.
        assertEquals(1000, length, 100);
        Steps.tap(activity.findViewById(R.id.expand_play_img));
        // Passes once the progress callback has reported a proportion of 1.
        Steps.waitUntil(() -> played.getProgress() == length);
    }
}
