/*
 * Checks DownloadDbHelper's storage of downloaded chapters directly in SQLite. Two chapters of one
 * product are inserted, read back through the raw queries the screens use, and then deleted one by
 * one. The product row survives while one chapter remains and goes once the last chapter is
 * removed.
 */
package com.fenrero

import android.database.Cursor
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import database.ChapterQueries
import downloads.DownloadDbHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tables.DownloadedDetailTable
import tables.DownloadedMangaTable

@RunWith(RobolectricTestRunner::class)
class DownloadDbTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each chapter carries two one-byte images, so the detail table should hold two Image rows per
     * chapter.
     */
    private fun chapter(chapterId: Int, order: Int) = DownloadedMangaPojo().apply {
        productID = 33; productName = "Manga"; chapterID = chapterId; bolumAdi = "Bölüm $order"; siraNo = order
        kapakResmi = byteArrayOf(9); resim = listOf(byteArrayOf(1), byteArrayOf(2)); tarih = "01.01.2024 10:00:00"
    }

    /**
     * Reads every row until moveToNext() fails; use closes the cursor even when read throws.
     */
    private fun <T : Any> rows(query: String, read: (Cursor) -> T): List<T> =
        DownloadDbHelper(context).readableDatabase.rawQuery(query, null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) read(cursor) else null }.toList()
        }

    private fun rows(query: String, column: String) = rows(query) { it.getString(it.getColumnIndex(column)) }

    @Test fun chapterIsStoredListedAndRemoved() {
        DownloadDbHelper(context).insert(chapter(7, 2))
        DownloadDbHelper(context).insert(chapter(5, 1))

        assertEquals(listOf("Manga"), rows(DownloadedMangaTable.selectQuery, "ProductName"))
        // Chapter 5 was inserted second but comes first, since the query orders by BolumSirasi
        // (order 1 before order 2).
        assertEquals(listOf("5", "7"), rows(ChapterQueries.selectPrefix + 33 + " ORDER BY BolumSirasi", "DownloadedChapterID"))
        val images = rows(DownloadedDetailTable.QUERY_BY_CHAPTER + 7) { it.getBlob(it.getColumnIndex("Image")) }
        assertArrayEquals(arrayOf(byteArrayOf(1), byteArrayOf(2)), images.toTypedArray())

        // The chapter row's remove button
        DownloadDbHelper(context).deleteChapter(7, 33)
        // Removing chapter 7 must clear its chapter row and its image rows but keep the product
        // row, since chapter 5 remains.
        assertEquals(listOf<String>(), rows(ChapterQueries.CHECK_DOWNLOADED + 7, "DownloadedChapterID"))
        assertEquals(listOf<String>(), rows(DownloadedDetailTable.QUERY_BY_CHAPTER + 7, "ProductName"))
        assertEquals(listOf("Manga"), rows(DownloadedMangaTable.selectQuery, "ProductName"))

        DownloadDbHelper(context).deleteChapter(5, 33)
        assertEquals(listOf<String>(), rows(DownloadedMangaTable.selectQuery, "ProductName"))
    }
}
