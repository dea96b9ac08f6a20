package storage

/**
 * Reads the app's text files (assets or storage, plain or encrypted); PellemexFileReader is the one
 * implementation.
 */
interface FileManager {
    fun readTrimmedText(filePath: String, isOldAssets: Boolean): String?

    fun readLineRange(startIndex: Int, count: Int, filePath: String, isOldAssets: Boolean): Array<String?>
}
