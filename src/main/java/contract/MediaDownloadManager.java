package contract;

/**
 * Downloads media files; its one implementation is MediaDownloader.
 */
public interface MediaDownloadManager {
}
