/*
 * On creation it downloads a fixed list of image paths on a background coroutine, compresses each
 * to JPEG bytes, and saves them as one downloaded-chapter record through DownloadDbHelper with
 * fixed product id 33, chapter id 2 and fixed names. The first image's bytes also serve as the
 * cover. Because the coroutine runs in GlobalScope, it is not tied to the activity's lifecycle and
 * keeps running after the activity is destroyed.
 */
package com.fenrero.Activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import com.fenrero.R
import downloads.DownloadDbHelper
import app.image.ImageLoader
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DenemeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deneme);

        // Without a dispatcher argument this runs on Dispatchers.Default, so the blocking Glide
        // get() below stays off the main thread, where Glide would reject it.
        GlobalScope.launch {
            var imgUrlList = ArrayList<String>()
            imgUrlList.add("Content/Upload/Urunler/boruto-naruto-next-generations/boruto-naruto-next-generations.jpg")
            var imageBytesList = ArrayList<ByteArray>()

            imgUrlList.forEach {

                // Each full URL is the base URL from ImageLoader followed by the relative path.
                val baseUrl = ImageLoader.getBaseUrl(this@DenemeActivity)
                val stream = ByteArrayOutputStream()
                val url = baseUrl + it;
                try {
                    val bitmap = Glide.with(this@DenemeActivity)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()

                    // Quality 90 of 100; the JPEG bytes accumulate in this item's own stream.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);

                } catch (ex: Exception) {
                    Log.d("TAG", "örnek->: " + ex.localizedMessage);
                }
                // Added even when the download failed, as an empty array. This keeps one entry per
                // URL, so imageBytesList[0] below exists.
                imageBytesList.add(stream.toByteArray())

            }

            val dbHelper = DownloadDbHelper(this@DenemeActivity);
            val mangaId = 33
            val productName = "sd"
            val bolumAdi = "sdf"
            val item = DownloadedMangaPojo()
            item.kapakResmi = imageBytesList[0]
            item.productName = productName
            item.bolumAdi = bolumAdi
            item.productID = mangaId
            item.chapterID = 2
            item.resim = imageBytesList

            // Stores the cover, names, ids and the full byte list as one record.
            dbHelper.insert(item);
        }
    }

}
