// Stand-in for the media helper of the ffmpeg editing library that no registry serves: it asks
// the machine's ffprobe.
package Jni;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class VideoUitls {
    /** The media's duration in microseconds, or 0 when it can't be read. */
    public static long getDuration(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path).redirectErrorStream(true).start();
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            process.waitFor();
            return (long) (Double.parseDouble(line.trim()) * 1_000_000);
        } catch (Exception e) {
            return 0;
        }
    }
}
