/*
 * Keeps downloaded chapters in one SQLite file with three tables: manga, chapter and page. insert
 * writes a manga row, its chapter row and one row per page image inside a single transaction.
 * deleteChapter removes the pages, then the chapter, and then the manga row once no chapter refers
 * to it. Each chapter and page row repeats ProductID and ProductName, so rows can be filtered by
 * product without a join.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.fenrero.Pojos.Actions.DownloadedMangaPojo

/**
 * The downloaded chapters kept for offline reading: one row per manga (DownloadedManga), per
 * chapter (DownloadedMangaChapter) and per page (DownloadedDetayManga).
 */
class DownloadDbHelper(context: Context) : SQLiteOpenHelper(context, "DownloadedManga.db", null, 1) {

    /**
     * Runs only when the database file does not exist yet; later opens keep the existing tables.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE DownloadedManga (ProductID INTEGER PRIMARY KEY, ProductName TEXT, KapakImage BLOB)")
        // DownloadedChapterID is supplied by the caller rather than generated, so storing the same
        // chapter again replaces its row under REPLACE.
        db.execSQL("CREATE TABLE DownloadedMangaChapter (DownloadedChapterID INTEGER PRIMARY KEY, ProductID INTEGER, " +
                "ProductName TEXT, KapakImage BLOB, BolumSirasi INTEGER, BolumAdi TEXT, Tarih TEXT)")
        // Page ids autoincrement, so ordering by PageID gives the order in which the resim entries
        // were inserted.
        db.execSQL("CREATE TABLE DownloadedDetayManga (PageID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "DownloadedChapterID INTEGER, ProductID INTEGER, ProductName TEXT, Image BLOB)")
    }

    /**
     * At version 1 there is nothing to migrate, so the tables stay as onCreate made them.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Stores one downloaded chapter: its manga, the chapter and its pages in the order of resim. */
    fun insert(item: DownloadedMangaPojo) {
        val db = writableDatabase
        // Inside one transaction, an exception anywhere leaves none of the manga, chapter or page
        // rows written.
        db.beginTransaction()
        try {
            val manga = ContentValues()
            manga.put("ProductID", item.productID)
            manga.put("ProductName", item.productName)
            manga.put("KapakImage", item.kapakResmi)
            // REPLACE overwrites an earlier row with the same ProductID. For example, storing a
            // second chapter of product 12 refreshes its name and cover instead of failing.
            db.insertWithOnConflict("DownloadedManga", null, manga, SQLiteDatabase.CONFLICT_REPLACE)
            // Copies the manga values, so the chapter row also carries ProductID, ProductName and
            // KapakImage.
            val chapter = ContentValues(manga)
            chapter.put("DownloadedChapterID", item.chapterID)
            chapter.put("BolumSirasi", item.siraNo)
            chapter.put("BolumAdi", item.bolumAdi)
            chapter.put("Tarih", item.tarih)
            db.insertWithOnConflict("DownloadedMangaChapter", null, chapter, SQLiteDatabase.CONFLICT_REPLACE)
            for (image in item.resim) {
                val page = ContentValues()
                page.put("DownloadedChapterID", item.chapterID)
                page.put("ProductID", item.productID)
                page.put("ProductName", item.productName)
                page.put("Image", image)
                db.insert("DownloadedDetayManga", null, page)
            }
            // Without this mark, endTransaction rolls everything back. An exception thrown before
            // it therefore discards the whole chapter.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Removes one chapter and its pages, and its manga once no chapter of it is left. */
    fun deleteChapter(chapterId: Int, productId: Int) {
        val db = writableDatabase
        val ids = arrayOf(chapterId.toString(), productId.toString())
        // Pages and then the chapter are removed first, so the subquery below no longer sees this
        // chapter.
        db.delete("DownloadedDetayManga", "DownloadedChapterID=? AND ProductID=?", ids)
        db.delete("DownloadedMangaChapter", "DownloadedChapterID=? AND ProductID=?", ids)
        // Removes the manga only when no chapter row with its ProductID remains. For example,
        // deleting chapter 5 of product 12 while chapter 6 is still stored keeps product 12.
        db.delete("DownloadedManga", "ProductID=? AND ProductID NOT IN (SELECT ProductID FROM DownloadedMangaChapter)",
            arrayOf(productId.toString()))
    }
}
