package loader

/**
 * Hears the outcome of one MediaPresenter load: the loaded data, a failure, or download progress in
 * percent.
 */
interface MediaLoadListener<T> {
    fun onLoadCompleted(data: T, filePath: String, cacheUsed: Boolean)

    fun onLoadFailed(throwable: Throwable)

    fun onProgress(progress: Int)

    fun onLoadStarted() {}
}
