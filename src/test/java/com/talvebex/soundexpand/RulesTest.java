/*
 * Robolectric tests of three app rules: how DataSize formats byte counts, what background the main
 * screen's music card gets, and how ExtraVolumeService turns a change_boost broadcast into its
 * LoudnessEnhancer's target gain. The last test reads and replaces the service's private
 * loudnessEnhancer field by reflection, so it depends on that field's name.
 */
package com.talvebex.soundexpand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.audiofx.LoudnessEnhancer;

import com.talvebex.soundexpand.activity.MainActivity;
import com.talvebex.soundexpand.utils.DataSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void sizesAreShownInTheLargestWholeUnit() {
        assertEquals("0B", DataSize.getFormatSize(0));
        assertEquals("1023B", DataSize.getFormatSize(1023));
        assertEquals("1KB", DataSize.getFormatSize(1024));
        assertEquals("1.5MB", DataSize.getFormatSize(1.5 * 1024 * 1024));
        assertEquals("3GB", DataSize.getFormatSize(3.0 * 1024 * 1024 * 1024));
        // The expected text shows gigabytes are the largest unit: 2048 GB stays in GB instead of
        // moving up to a larger unit.
        assertEquals("2048GB", DataSize.getFormatSize(2048.0 * 1024 * 1024 * 1024));
    }

    @Test
    public void theMusicCardIsATopToBottomGradientRoundedOnItsLeft() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GradientDrawable card = (GradientDrawable) activity.findViewById(R.id.music_view).getBackground();
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, card.getOrientation());
        assertArrayEquals(new int[]{Color.parseColor("#0080FF"), Color.parseColor("#8CD3EC")}, card.getColors());
        // Corner radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // 100 on the first and last pairs rounds only the left corners.
        assertArrayEquals(new float[]{100, 100, 0, 0, 0, 0, 100, 100}, card.getCornerRadii(), 0f);
    }

    private static void boost(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Broadcasts are delivered through the main looper, so idling it makes the receiver run
        // before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aBoostWithoutItsPercentTakesEightyAndOneWithoutExtrasKeepsTheLast() {
        ExtraVolumeService service = Robolectric.buildService(ExtraVolumeService.class).create().get();
        LoudnessEnhancer enhancer = ReflectionHelpers.getField(service, "loudnessEnhancer");
        boost(new Intent("change_boost").putExtra("boostPercent", 0.5f));
        // The gain is 7000 times the percent: 0.5 gives 3500 mB here, and the default 0.8 gives
        // 5600 below.
        assertEquals(3500f, enhancer.getTargetGain(), 0f);
        boost(new Intent("change_boost"));
        assertEquals(3500f, enhancer.getTargetGain(), 0f);
        boost(new Intent("change_boost").putExtra("other", 1));
        assertEquals(5600f, enhancer.getTargetGain(), 0f);
        // As when the effect could not be made: a boost changes nothing and the service keeps running.
        ReflectionHelpers.setField(service, "loudnessEnhancer", null);
        boost(new Intent("change_boost").putExtra("boostPercent", 1f));
        // The old enhancer reference is checked, since the field now holds null.
        assertEquals(5600f, enhancer.getTargetGain(), 0f);
    }
}
