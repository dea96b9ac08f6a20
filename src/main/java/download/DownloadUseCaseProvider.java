package download;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The download queue: the listeners waiting on each pending request.
 */
public interface DownloadUseCaseProvider {
    LinkedHashMap<DownloadRequest, List<DownloadListener>> getPendingListeners();

    default LinkedHashMap<DownloadRequest, List<DownloadListener>> pendingDownloads() {
        return getPendingListeners();
    }
}
