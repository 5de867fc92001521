package app.queries

/** Reads of the downloaded chapters; the callers append the id that the prefixes end with. */
object ChapterQueries {
    const val selectQuery = "SELECT DownloadedChapterID, ProductName, KapakImage, ProductID, BolumSirasi, BolumAdi, Tarih FROM DownloadedMangaChapter"
    const val selectPrefix = "$selectQuery WHERE ProductID="
    const val CHECK_DOWNLOADED = "SELECT DownloadedChapterID FROM DownloadedMangaChapter WHERE DownloadedChapterID="
}
