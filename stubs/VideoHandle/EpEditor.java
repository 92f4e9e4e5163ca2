// Stand-in for the ffmpeg editing library that no registry serves: it hands the command to the
// machine's ffmpeg binary.
package VideoHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {
    /**
     * Runs ffmpeg with cmd split on spaces, overwriting the output, on a background thread.
     * duration is the input's length in microseconds, for the progress.
     */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-nostats", "-progress", "pipe:1"));
        args.addAll(Arrays.asList(cmd.split(" ")));
        new Thread(() -> {
            try {
                Process process = new ProcessBuilder(args).redirectError(ProcessBuilder.Redirect.DISCARD).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("out_time_us=") && duration > 0) {
                        try {
                            long done = Long.parseLong(line.substring("out_time_us=".length()));
                            listener.onProgress(Math.max(0f, Math.min(100f, done * 100f / duration)));
                        } catch (NumberFormatException notYetKnown) {
                            // ffmpeg writes N/A before the first frame.
                        }
                    }
                }
                if (process.waitFor() == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            } catch (IOException | InterruptedException e) {
                listener.onFailure();
            }
        }).start();
    }
}
