// Stand-in for the SoundTouch player's callback; that library is served by no registry.
package com.smp.soundtouchandroid;

public interface OnProgressChangedListener {
    void onProgressChanged(int track, double proportion, long durationMillis);

    void onTrackEnd(int track);

    void onExceptionThrown(String message);
}
