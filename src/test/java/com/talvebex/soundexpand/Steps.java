package com.talvebex.soundexpand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What a user does, and the machine's ffmpeg for making and measuring media. */
final class Steps {
    /** Taps apart in time, and runs the looper after. */
    static void tap(View view) {
        // PictureSelector drops a call within 600 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        view.performClick();
        // ButterKnife's DebouncingOnClickListener re-enables taps (a static flag) from the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Runs ffmpeg with these arguments and returns what it printed. */
    static String ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner"));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** A quiet 440 Hz tone of one second (with a small test picture when the name ends in mp4). */
    static File tone(File dir, String name) throws Exception {
        File file = new File(dir, name);
        if (name.endsWith("mp4")) {
            ffmpeg("-f", "lavfi", "-i", "testsrc=size=64x64:rate=10:duration=1", "-f", "lavfi", "-i", "sine=frequency=440:duration=1",
                    "-af", "volume=-20dB", "-pix_fmt", "yuv420p", "-shortest", file.getPath());
        } else {
            ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=1", "-af", "volume=-20dB", file.getPath());
        }
        return file;
    }

    /** The mean volume in dB, from ffmpeg's volumedetect. */
    static double meanVolume(File file) throws Exception {
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(
                ffmpeg("-i", file.getPath(), "-af", "volumedetect", "-f", "null", "-"));
        assertEquals(true, m.find());
        return Double.parseDouble(m.group(1));
    }
}
