/*
 * Lists the downloaded chapters of one manga in a three-column grid and handles their deletion.
 * onCreate reads every chapter row for the intent's product id from the DownloadDbHelper database,
 * ordered by BolumSirasi, and passes the list and this activity as ChapterActionListener to
 * DownloadedChapterAdapter. The adapter's items list is the shared state: deleteDownloadedChapter
 * removes one chapter from the database and from that list, while the toolbar text, after
 * confirmation, deletes every record of the manga and empties the list.
 */
package com.fenrero.Activity

import app.adapter.DownloadedChapterAdapter
import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import com.fenrero.R
import database.ChapterQueries
import app.moderation.ui.DialogFactory
import downloads.DownloadDbHelper
import listeners.ChapterActionListener
import java.util.ArrayList

class DownloadedMangaChapterActivity : AppCompatActivity(), ChapterActionListener, View.OnClickListener {

    var productId: Int = 0;
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DownloadedChapterAdapter
    lateinit var db: DownloadDbHelper
    lateinit var layoutManager: GridLayoutManager
    lateinit var txtDeleteAllChapter: TextView;

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_downloaded_manga_chapter)

        txtDeleteAllChapter = findViewById(R.id.toolbar_DeleteAllHistory)

        // A missing extra gives 0, and the query still runs with that id.
        productId = intent.getIntExtra("productid", 0)
        recyclerView = findViewById(R.id.ActDownloadedMangaChapter_recyclerView)

        db = DownloadDbHelper(this);

        var sqlDB = db.readableDatabase;
        // Ascending order by BolumSirasi makes list positions follow chapter order.
        val cursor: Cursor = sqlDB.rawQuery(ChapterQueries.selectPrefix + productId + " ORDER BY BolumSirasi", null);
        val list = ArrayList<DownloadedMangaPojo>()
        while (cursor.moveToNext()) {
            val item = DownloadedMangaPojo()
            item.chapterID = cursor.getInt(cursor.getColumnIndex("DownloadedChapterID"));
            item.productName = cursor.getString(cursor.getColumnIndex("ProductName"));
            item.kapakResmi = cursor.getBlob(cursor.getColumnIndex("KapakImage"));
            item.productID = cursor.getInt(cursor.getColumnIndex("ProductID"));
            item.siraNo = cursor.getInt(cursor.getColumnIndex("BolumSirasi"));
            item.bolumAdi = cursor.getString(cursor.getColumnIndex("BolumAdi"));
            item.tarih = cursor.getString(cursor.getColumnIndex("Tarih"));
            list.add(item);
        }
        cursor.close()
        // The handle is closed after reading; the delete paths open the database again through the
        // helper.
        sqlDB.close()

        adapter = DownloadedChapterAdapter(this@DownloadedMangaChapterActivity, list)
        layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        txtDeleteAllChapter.setOnClickListener(this);
    }

    /**
     * Required by ChapterActionListener; downloaded chapters have no history entries, so it does
     * nothing here.
     */
    override fun deleteHistoryItem(id: String, position: Int, contentType: String) {

    }

    override fun deleteDownloadedChapter(chapterId: Int, position: Int) {
        Toast.makeText(this, "Siliniyor,Biraz Bekleyin...", Toast.LENGTH_SHORT).show();
        // The product id is read from the item before removeAt, because afterwards the position
        // may point at a different item or past the end.
        db.deleteChapter(chapterId, adapter.items[position].productID)
        adapter.items.removeAt(position);
        // Redraws the whole grid after one removal.
        adapter.notifyDataSetChanged()
    }

    override fun onClick(view: View?) {
        // Declared before assignment so the click handlers can hide the dialog that
        // showAreYouSureDialog returns; they run only after that return.
        lateinit var alert: AlertDialog
        alert = DialogFactory.showAreYouSureDialog(this, {
            // removes every stored record of this manga
            val writableDatabase = db.writableDatabase
            // Deletes the manga's rows in all three download tables, with the id bound as a string
            // argument.
            writableDatabase.delete("DownloadedDetayManga", "ProductID=?", arrayOf(productId.toString()))
            writableDatabase.delete("DownloadedMangaChapter", "ProductID=?", arrayOf(productId.toString()))
            writableDatabase.delete("DownloadedManga", "ProductID=?", arrayOf(productId.toString()))
            writableDatabase.close()
            // The activity stays open with an empty grid.
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            alert.hide();
        }, View.OnClickListener { alert.hide() })
    }

}
