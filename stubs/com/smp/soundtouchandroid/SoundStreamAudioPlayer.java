// Stand-in for the SoundTouch audio player that no registry serves: the machine's ffmpeg decodes
// the file to 16-bit PCM (applying tempo and pitch), and an AudioTrack plays it.
package com.smp.soundtouchandroid;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SoundStreamAudioPlayer implements Runnable {
    private static final int SAMPLE_RATE = 44100;
    private static final int BYTES_PER_FRAME = 4; // 16-bit stereo
    private static final int CHUNK = 8192;

    private final int id;
    private final String path;
    private final float tempo;
    private final float pitch;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OnProgressChangedListener listener;
    private volatile boolean playing;
    private volatile boolean stopped;
    private volatile float rate = 1f;
    private volatile AudioTrack track;

    /**
     * pitch is used as a frequency factor here, where 1 keeps the pitch, while the library's
     * constructor takes a shift in semitones.
     */
    public SoundStreamAudioPlayer(int id, String path, float tempo, float pitch) {
        this.id = id;
        this.path = path;
        this.tempo = tempo;
        this.pitch = pitch;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Playback rate: changes tempo and pitch together. */
    public void setRate(float rate) {
        this.rate = rate;
        AudioTrack current = track;
        if (current != null) {
            current.setPlaybackRate((int) (SAMPLE_RATE * rate));
        }
    }

    /** Plays; run() must be running on its own thread. */
    public void start() {
        playing = true;
    }

    /** Ends playback for good; no end is reported. */
    public void stop() {
        stopped = true;
        playing = false;
    }

    /** Decodes, then writes to the AudioTrack while playing, reporting on the main thread. */
    @Override
    public void run() {
        try {
            // The whole file is decoded into memory before the first write, unlike the library,
            // which decodes while it plays.
            byte[] pcm = decode();
            long durationMillis = pcm.length * 1000L / (SAMPLE_RATE * BYTES_PER_FRAME);
            int minBuffer = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, CHUNK), AudioTrack.MODE_STREAM);
            setRate(rate);
            track.play();
            int written = 0;
            while (written < pcm.length && !stopped) {
                if (!playing) {
                    Thread.sleep(10);
                    continue;
                }
                int n = track.write(pcm, written, Math.min(CHUNK, pcm.length - written));
                if (n < 0) {
                    throw new IOException("AudioTrack write failed: " + n);
                }
                written += n;
                double proportion = (double) written / pcm.length;
                main.post(() -> {
                    if (listener != null) listener.onProgressChanged(id, proportion, durationMillis);
                });
            }
            track.stop();
            if (!stopped) {
                main.post(() -> {
                    if (listener != null) listener.onTrackEnd(id);
                });
            }
        } catch (Exception e) {
            main.post(() -> {
                if (listener != null) listener.onExceptionThrown(e.getMessage());
            });
        } finally {
            if (track != null) track.release();
        }
    }

    private byte[] decode() throws IOException, InterruptedException {
        // asetrate and aresample shift the pitch, atempo then sets the tempo.
        String filter = "asetrate=" + SAMPLE_RATE * pitch + ",aresample=" + SAMPLE_RATE + ",atempo=" + tempo / pitch;
        Process process = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-i", path, "-af", filter,
                "-f", "s16le", "-ac", "2", "-ar", String.valueOf(SAMPLE_RATE), "pipe:1")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] pcm;
        try (InputStream in = process.getInputStream()) {
            pcm = in.readAllBytes();
        }
        if (process.waitFor() != 0 || pcm.length == 0) {
            throw new IOException("cannot decode " + path);
        }
        return pcm;
    }
}
