package tables

/** The pages of one downloaded chapter, in stored order; the caller appends the chapter id. */
object DownloadedDetailTable {
    const val QUERY_BY_CHAPTER = "SELECT ProductName, Image FROM DownloadedDetayManga WHERE DownloadedChapterID="
}
