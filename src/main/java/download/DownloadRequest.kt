package download

/**
 * One file to download from url to filePath; equal requests share one download. The bytes go to
 * tempFilePath first, and the listeners get fileName, the saved file's path.
 */
data class DownloadRequest(@JvmField val url: String, @JvmField val filePath: String) {
    @JvmField
    val tempFilePath: String = "$filePath.tmp"

    @JvmField
    val fileName: String = filePath
}
