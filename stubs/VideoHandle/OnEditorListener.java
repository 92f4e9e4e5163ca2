// Stand-in for the callback of the ffmpeg editing library that no registry serves.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** The percent done, 0 to 100. */
    void onProgress(float progress);
}
