package tables

/** One row per downloaded manga. */
object DownloadedMangaTable {
    const val selectQuery = "SELECT ProductID, ProductName, KapakImage FROM DownloadedManga"
}
