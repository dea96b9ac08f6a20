package download;

/**
 * Hears one download: its start, its progress in bytes, the saved file's path, or a failure with
 * its message (may be null) and a status (4: no network).
 */
public interface DownloadListener {
    default void onStart() {
    }

    void onProgress(long downloaded, long total);

    void onSuccess(String filePath);

    void onFailure(String message, int status);

    default void onError(String message, int status) {
        onFailure(message, status);
    }

    default void onProgress(long downloaded, int total) {
        onProgress(downloaded, (long) total);
    }
}
