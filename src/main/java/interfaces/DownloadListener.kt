package interfaces

/** The manga profile, told about chapter downloads started and removed from its rows. */
interface DownloadListener {
    fun onDownloadStart(chapterId: Int)
    fun canDownload(): Boolean
    fun onRemoveDownloaded(chapterId: Int, productId: Int)
    fun isDownloading(chapterId: Int): Boolean
}
