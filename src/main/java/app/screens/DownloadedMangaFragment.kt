package app.screens

import app.adapter.DownloadedMangaAdapter
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import com.fenrero.R
import db.DownloadDbHelper
import ads.core.PrefKeys
import tables.DownloadedMangaTable

/**
 * Lists downloaded manga from the local database in a grid. The list is shown only when the login
 * flag is set.
 */
class DownloadedMangaFragment : Fragment() {

    lateinit var recyclerView: RecyclerView

    lateinit var adapter: DownloadedMangaAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.fragment_download_manga,
            container, false
        )
    }

    // overriding the onViewCreated(..) method
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        recyclerView = view.findViewById(R.id.ftDownloadManga_recyclerView)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Loaded in onResume, so the list is rebuilt from the database each time the fragment returns
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()

        PrefKeys.prefFile = "Pref_Login"
        PrefKeys.prefKey = "Pref_Login"
        // A missing Pref_Login flag counts as not logged in.
        if (requireContext().getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean(PrefKeys.prefKey, false)) {

            //Veritabanından indirdiğimiz mangaları ekrana basmak gerekiyor

            //SQLite Manager sınıfından db değeşkeni dondurecek getReadableDatabase metodu yardımıyla, veritabanını okuma yetkisi alınarak geri donen değeri databaseRead değişkenine atıyor
            val databaseRead = DownloadDbHelper(requireContext()).readableDatabase

            //Okunabilir şekilde açılmış veritabanından okunacak verilerin sorgusu hazırlanıyor
            val cursor: Cursor = databaseRead.rawQuery(DownloadedMangaTable.selectQuery, null)

            //Gelen verileri diziye basmak için hazırlık yapılıyor
            val downloadedMangaList = ArrayList<DownloadedMangaPojo>()

            //Veritabanından okunan her bir satır için döngü başlatılıyor
            while(cursor.moveToNext()) {
                val downloadedManga = DownloadedMangaPojo()
                //Gelen cevaptan oluşan diziden gerekli verileri downloadedManga nesnesine depolanıyor
                downloadedManga.productID = cursor.getInt(cursor.getColumnIndex("ProductID"))
                // getColumnIndex returns -1 for a column missing from selectQuery, so these names
                // must match that query's columns.
                downloadedManga.productName = cursor.getString(cursor.getColumnIndex("ProductName"))
                // The cover image is read as a raw blob and passed to the adapter unchanged.
                downloadedManga.kapakResmi = cursor.getBlob(cursor.getColumnIndex("KapakImage"))
                downloadedMangaList.add(downloadedManga)
            }


            //Veritabanı işlemlerinin ardından bağlantı kapatılıyor.
            cursor.close()
            databaseRead.close()

            //Gösterilmek istenen veriler adaptere gönderiliyor
            adapter = DownloadedMangaAdapter(requireContext(), downloadedMangaList)

            // Span count 3 places the items in rows of three.
            val layoutManager: GridLayoutManager = GridLayoutManager(requireContext(),3)

            // set adapter on the recyclerview
            // with the help of
            // recyclerview object
            recyclerView.adapter = adapter

            // set layout manager of
            // the recyclerview
            // with the help of
            // recyclerview object
            recyclerView.layoutManager = layoutManager

        }else{
            // When not logged in, the recycler view keeps whatever adapter and items it already
            // had.
            Toast.makeText(
                requireContext(),
                "Giriş Yapmanız Gerekiyor!",
                Toast.LENGTH_SHORT
            ).show()
        }



    }

}
