/*
 * Binds one chapter row of a manga's chapter list and handles its three click targets: the
 * download button, the remove-downloaded button and the row itself. A download asks the API for
 * the chapter's image URLs through Retrofit, fetches each image in a GlobalScope coroutine while
 * advancing progressBar, then stores the bytes through DownloadDbHelper and swaps the row's
 * buttons. A row click checks login and VIP state through DeviceInfo and either opens
 * MangaReadingActivity or shows a dialog. The hosting context must implement DownloadListener,
 * which is told when downloads start and when removals are asked for.
 */
package app.adapters

import ads.core.PrefKeys
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import interfaces.DownloadListener
import app.ui2.DeviceInfo
import com.fenrero.Activity.MangaReadingActivity
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import com.fenrero.Pojos.Manga.MangaDownloadPojo.MangaDownloadPojo
import com.fenrero.Pojos.Manga.MangaDownloadPojo.MangaImage as İmage
import com.fenrero.R
import database.DownloadDbHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import api.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MangaChapterViewHolder(row: View) : RecyclerView.ViewHolder(row),
    View.OnClickListener {

    val removeDownloadedButton: ImageButton =
        itemView.findViewById(R.id.customrec_mangachapter_imgRemoveDownloaded)
    val chapterNameText: TextView =
        itemView.findViewById(R.id.customrec_mangachapter_txtChapterName)
    val viewCounterText: TextView =
        itemView.findViewById(R.id.customrec_mangachapter_txtChapterViewCounter)
    val vipLabel: TextView =
        itemView.findViewById(R.id.customrec_mangachapter_txtVIP)
    val downloadButton: ImageButton =
        itemView.findViewById(R.id.customrec_mangachapter_imgDownload)
    val rozetImage: ImageView =
        itemView.findViewById(R.id.customrec_mangachapter_imgRozet)
    /**
     * progressBar replaces downloadButton while a download runs, and every completion path in
     * downloadChapter (success, empty list, failed image, bad response, network failure) hides it
     * again.
     */
    val progressBar: ProgressBar =
        itemView.findViewById(R.id.customrec_mangachapter_progressbar)
    /**
     * Mangaya ait chapter'larin olusturulacagi recyclerview'in içerisindeki item row'un
     * işlemlerinin yapıldığı ViewHolder class'ı
     */
    var vipRequired: Boolean = false
    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * chapterId and productId stay at DEFAULT_STATE (0) until assigned from outside; clicks read
     * them at click time, so a reused row acts on whatever was last assigned.
     */
    var chapterId: Int = DEFAULT_STATE
    var productId: Int = DEFAULT_STATE

    val mDeviceInformationHelper = DeviceInfo(itemView.context)
    /**
     * The cast throws ClassCastException while the holder is being constructed if the row's
     * context does not implement DownloadListener.
     */
    val mDownloadListener = itemView.context as DownloadListener
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.customrec_mangachapter_imgDownload -> {
                // A VIP user starts the download directly; anyone else needs
                // DownloadListener.canDownload() to return true, otherwise the click does nothing.
                if (mDeviceInformationHelper.isVipUser()) {
                    // downloadChapter only reads preferences and enqueues its request before
                    // returning, so runBlocking holds the click thread just for those steps, not
                    // for the download.
                    runBlocking {
                        /**
                         * We are use this two code lines for the layout's design. When we press the
                         * download button, we set the download button visibility to
                         * SpinningCircleProgress and ImageDownloadProgress for the showing user
                         * downloading is works fine.
                         */
                        downloadButton.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                        downloadChapter(chapterId)
                    }
                } else
                    runBlocking {
                        if (mDownloadListener.canDownload()) {
                            /**
                             * We are use this two code lines for the layout's design. When we press the
                             * download button, we set the download button visibility to
                             * SpinningCircleProgress and ImageDownloadProgress for the showing user
                             * downloading is works fine.
                             */
                            downloadButton.visibility = View.GONE
                            progressBar.visibility = View.VISIBLE
                            downloadChapter(chapterId)
                        }
                    }
            }
            R.id.customrec_mangachapter_imgRemoveDownloaded -> {
                // Hands the removal of chapterId and productId to the listener, then resets the
                // buttons to the not-downloaded state without waiting for any result.
                mDownloadListener.onRemoveDownloaded(chapterId, productId)

                /**
                 * These two codes for layout design. The user to see to be users downloading
                 * delete the downloaded chapter.
                 */
                removeDownloadedButton.visibility = View.GONE
                downloadButton.visibility = View.VISIBLE
            }
            itemView.id -> {

                // Case table: not logged in gives a toast; vipRequired false with a non-VIP user
                // opens the reader with rozetState true if vipRemainingDays() is above 0, else
                // shows the VIP dialog; any other logged-in case opens the reader with rozetState
                // false.
                if (mDeviceInformationHelper.isLoggedIn()) {

                    if (!vipRequired && !mDeviceInformationHelper.isVipUser()) {
                        if (mDeviceInformationHelper.vipRemainingDays() > 0) {
                            openReader(true)
                        } else {
                            // The listener is built before the dialog exists, so it gets an
                            // ObjectRef that is filled with the dialog right after show().
                            val dialogHolder = Ref.ObjectRef<AlertDialog>()
                            val alertDialogConfirm = VipAlertClickListener(
                                this, dialogHolder
                            )
                            val alertEmpty = EmptyClickListener()
                            //Alert Dialog
                            val inflater = LayoutInflater.from(itemView.context)
                            val view = inflater.inflate(R.layout.custom_alert_vipcontent, null)
                            val dialogBuilder = AlertDialog.Builder(itemView.context).create()

                            //View
                            val btnAds = view.findViewById<View>(R.id.alert_btn_ads) as Button
                            val alertBtnVipInfo =
                                view.findViewById<View>(R.id.alert_btn_vip) as Button
                            alertBtnVipInfo.setOnClickListener(alertDialogConfirm)
                            btnAds.setOnClickListener(alertEmpty)

                            dialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialogBuilder.setView(view)

                            if (dialogBuilder.window != null) {
                                dialogBuilder.window!!.attributes.windowAnimations =
                                    R.style.SlidingDialogAnimation
                            }
                            dialogBuilder.show()
                            dialogHolder.element = dialogBuilder
                        }

                    } else {
                        openReader(false)
                    }
                } else {
                    Toast.makeText(itemView.context, "Giriş Yapman Gerekiyor !", Toast.LENGTH_SHORT)
                        .show()
                }

            }
        }
    }

    /**
     * Tells the listener the download started, requests the chapter's image list with the stored
     * username and token, then downloads every image in the background and saves them as one
     * DownloadedMangaPojo row.
     */
    fun downloadChapter(currentChapterId: Int) {
        mDownloadListener.onDownloadStart(currentChapterId)
        val service = ApiClientFactory.create().createService()

        // The shared preference helper remembers the last used preference name and key.
        PrefKeys.prefsName = "Pref_Username"
        PrefKeys.prefsKey = "Pref_Username"
        // getString reads PrefKeys.prefsKey, so that key has to be set before this call; a missing
        // entry yields the empty default.
        val username = itemView.context.getSharedPreferences(
            "Pref_Username",
            Context.MODE_PRIVATE
        ).getString(PrefKeys.prefsKey, "").toString()
        // Same order for the token: prefsKey is switched before the read that uses it.
        PrefKeys.prefsKey = "Pref_Token"
        PrefKeys.prefsName = "Pref_Token"
        val token = itemView.context.getSharedPreferences(
            "Pref_Token",
            Context.MODE_PRIVATE
        ).getString(PrefKeys.prefsKey, "").toString()

        /**
         * Take current manga's chapter page's information with retrofit.
         */
        service.getDownloadMangaChapter(
                "YOUR_API_KEY",
                "YOUR_API_SECRET",
                currentChapterId,
            username,
            token
            ).enqueue(object : Callback<MangaDownloadPojo> {
            // Retrofit delivers this callback on the Android main thread, so the views and toasts
            // here are touched directly.
            override fun onResponse(
                call: Call<MangaDownloadPojo>,
                response: Response<MangaDownloadPojo>
            ) {
                try {

                    val chapterPojo = arrayListOf<String>()
                    // body() is null for non-2xx responses; the resulting exception lands in the
                    // catch below, shown as a toast, and the download button comes back.
                    val resp = response.body()!!
                    // A body with no imageList ends the download: its message is toasted and the
                    // row goes back to the download button.
                    if (resp.imageList == null) {
                        /**
                         * If error is found while downloading an chapter. We setting visibility and enabling download option.
                         */
                        Toast.makeText(itemView.context, resp.message, Toast.LENGTH_SHORT).show()
                        downloadButton.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    } else {


                        // The list is kapakResmi first, then each imageList entry's resim in
                        // order; the database step below relies on that order.
                        chapterPojo.add(resp.kapakResmi)
                        for (_i: İmage in resp.imageList)
                            chapterPojo.add(_i.resim)

                        // Save Rozet Data's in Preferences.
                        PrefKeys.prefsKey = "Pref_Rozet"
                        PrefKeys.prefsName = "Pref_Rozet"
                        // The rozet value is committed synchronously here, before any image is
                        // fetched, so it stays saved even if the images later fail.
                        itemView.context.getSharedPreferences(
                            "Pref_Rozet",
                            Context.MODE_PRIVATE
                        ).edit().also {
                            it.putInt(PrefKeys.prefsKey, resp.rozet)
                            it.commit()
                        }

                        // The images are downloaded off the callback thread; the surrounding
                        // try/catch only covers starting this coroutine, so failures inside it are
                        // handled within.
                        GlobalScope.launch {
                            //Downloadlanan bir bolum veri tabanina gonderilecek
                            val downloadedMangaChapter = ArrayList<ByteArray>()
                            // Each image adds 100 / size percent with integer division: 4 entries
                            // give 25 each; 3 entries give 33 and 66, and the last entry forces
                            // 100 so the bar ends full. With more than 100 entries the step is 0
                            // and only the last entry moves the bar.
                            val progressBarValue = 100 / chapterPojo.size
                            var totalProgressBarValue = 0

                            /**
                             * This loop will get all chapter's images with for loop counter.
                             */
                            for (i in chapterPojo) {
                                try {

                                    // Images are fetched one at a time in list order, so
                                    // downloadedMangaChapter keeps the same order as chapterPojo.
                                    val bytePic = ImageLoader.downloadWatermarkedBytes(
                                        itemView.context,
                                        i
                                    )

                                    downloadedMangaChapter.add(bytePic)

                                    totalProgressBarValue += progressBarValue
                                    if (chapterPojo.last() == i)
                                        totalProgressBarValue = 100
                                    progressBar.progress = totalProgressBarValue
                                    /**
                                     * If any exception found during the downloading we are inform user with log.
                                     */
                                } catch (e: Exception) {
                                    // A failed image fails the chapter: nothing is saved and the
                                    // download button comes back.
                                    Log.d("Error -> ", e.localizedMessage.toString())
                                    // View changes are posted to the main thread because this
                                    // coroutine runs on GlobalScope's default background
                                    // dispatcher.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        downloadButton.visibility = View.VISIBLE
                                        progressBar.visibility = View.GONE
                                    }
                                    // return@launch leaves the whole coroutine, so the remaining
                                    // images are skipped and no database row is written.
                                    return@launch
                                }
                            }


                            /**
                             * When downloading is finished, we are changing download button visibility.
                             */
                            CoroutineScope(Dispatchers.Main).launch {
                                downloadButton.visibility = View.GONE
                                progressBar.visibility = View.GONE
                                removeDownloadedButton.visibility = View.VISIBLE
                            }

                            //Downloaded Episode Insert Into Database
                            val downloadedDbHelper = DownloadDbHelper(itemView.context)

                            // The button swap above is only posted, so this insert can run before
                            // or after the row shows the remove button.
                            val _downloadedEpisode = DownloadedMangaPojo()
                            // Index 0 is the cover: every image downloaded, in order.
                            _downloadedEpisode.kapakResmi = downloadedMangaChapter[0]
                            // With index 0 removed, the remaining list holds only the page images,
                            // stored as resim.
                            downloadedMangaChapter.removeAt(0)
                            _downloadedEpisode.productName = resp.mangaAdi
                            _downloadedEpisode.bolumAdi = resp.bolumAdi
                            _downloadedEpisode.productID = productId //Current ürün id
                            _downloadedEpisode.chapterID = currentChapterId
                            _downloadedEpisode.resim = downloadedMangaChapter
                            _downloadedEpisode.tarih = resp.tarih
                            downloadedDbHelper.insert(_downloadedEpisode)
                        }

                    }
                } catch (e: Exception) {
                    // Any exception raised before the coroutine starts ends here, is toasted with
                    // its message and restores the download button.
                    Toast.makeText(
                        itemView.context,
                        "Bir sorun oluştu." + "\n" + e.localizedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    downloadButton.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            }

            // Shows the cause's message when the throwable has a cause, otherwise the throwable's
            // own message, then restores the download button.
            override fun onFailure(call: Call<MangaDownloadPojo>, t: Throwable) {
                Toast.makeText(itemView.context, (t.cause ?: t).message, Toast.LENGTH_SHORT).show()
                downloadButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }

        })
    }


    /**
     * Starts MangaReadingActivity with chapterId and the given state as rozetState, first
     * switching this row's name to the read colour.
     */
    fun openReader(state: Boolean) {
        val intent = Intent(itemView.context, MangaReadingActivity::class.java)
        intent.putExtra("chapterid", chapterId)
        intent.putExtra("rozetState", state)
        chapterNameText.setTextColor(itemView.resources.getColor(R.color.chapterReadNameColor))
        itemView.context.startActivity(intent)
    }


}
