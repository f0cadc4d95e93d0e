package app.network;

public interface ProgressListener extends CallbackBase {
    /**
     * Receives progress as an int; this interface fixes no range.
     */
    void onProgress(int progress);
}
