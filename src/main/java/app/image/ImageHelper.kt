/*
 * Loads images into ImageViews through Glide and turns downloaded chapter pages into stored bytes.
 * Most loaders build a URL from the cached server base returned by getBaseUrl. Protected pictures
 * first read the login flag and username from shared preferences, and show the shared
 * "Content/img/mobile-locked.jpg" placeholder when the user is not logged in or the username
 * equals "googlehesabi". Preference reads go through the global PrefKeys fields, which each method
 * sets just before the matching read, so every call overwrites that shared state.
 * ChapterDownloadTask fetches every page plus the cover as JPEG bytes in the background and stores
 * them through DownloadDbHelper, while decrypt and drawWatermark serve downloadWatermarkedBytes
 * for single encrypted image paths.
 */
package app.image

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.AsyncTask
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import ads.core.PrefKeys
import com.bumptech.glide.Glide
import com.fenrero.Activity.BlogDetailActivity
import com.fenrero.Keys
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.InformationModel
import com.fenrero.R
import downloads.DownloadDbHelper
import java.io.ByteArrayOutputStream
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * All behaviour lives in the nested ImageLoader object and in ChapterDownloadTask; an ImageHelper
 * instance is needed only to create that task, because it is an inner class.
 */
class ImageHelper {

    companion object
    {
        // cached base url of the image server, read once from preferences
        var baseUrl : String? = null
        // Read once when the class initializes; the UTF-8 bytes of the key must be 16, 24 or 32
        // long and those of the IV exactly 16, or cipher.init throws and decrypt returns the error
        // message instead.
        val aesKey = Keys.key()
        val aesIv = Keys.iv()
    }

    object ImageLoader
    {
        // The URL is base + the R.string.path_avatar resource + file name, decoded to 300x300 and
        // center-cropped with no transition animation.
        fun loadAvatar(context : Context,imgAvatar: ImageView,resimAdi: String)
        {
            val url = getBaseUrl(context)+context.getString(R.string.path_avatar)+resimAdi
            Glide.with(context).load(url)
                .centerCrop().dontAnimate().override(300,300).into(imgAvatar)
        }

        // resimAdi is used unchanged as the full address, with no base prepended, and decoded to
        // 150x150.
        fun loadImage(context : Context,imageView: ImageView,resimAdi: String)
        {
            Glide.with(context).load(resimAdi)
                .dontAnimate().override(150,150).into(imageView)
        }

        fun loadUserPicture(context: Context, imageView: ImageView,imgUrl: String)
        {
            // Both PrefKeys fields are set before each read, and both reads finish before
            // getBaseUrl runs, because getBaseUrl may overwrite the fields with "url".
            PrefKeys.prefName = "Pref_Login"
            PrefKeys.prefKey = "Pref_Login"
            val sp = context.getSharedPreferences(PrefKeys.prefName,Context.MODE_PRIVATE)
            val isLoggedIn = sp.getBoolean(PrefKeys.prefKey,false)

            PrefKeys.prefName = "Pref_Username"
            PrefKeys.prefKey = "Pref_Username"
            val username = context.getSharedPreferences(PrefKeys.prefName,
                Context.MODE_PRIVATE).getString(PrefKeys.prefKey,"").toString()

            // Example: logged in as "googlehesabi" gives the placeholder with 8 px corners; any
            // other logged-in username gives base + imgUrl with 30 px corners. String equals here
            // is case-sensitive.
            if (!isLoggedIn || username.equals("googlehesabi"))
                {
                    Glide.with(context).load(getBaseUrl(context)+"Content/img/mobile-locked.jpg")
                        .transform(CenterCrop(), RoundedCorners(8)).into(imageView)
                }
            else
                {
                    Glide.with(context).load(getBaseUrl(context)+imgUrl)
                        .transform(CenterCrop(), RoundedCorners(30)).into(imageView)
                }
        }

        // Only logged-in users get the image; otherwise the view is left as it was, still showing
        // any earlier picture.
        fun loadBlogImage(context: BlogDetailActivity, imageView: ImageView,resimAdi: String)
        {
            PrefKeys.prefName = "Pref_Login"
            PrefKeys.prefKey = "Pref_Login"
            val sp = context.getSharedPreferences(PrefKeys.prefName,Context.MODE_PRIVATE)
            val isLoggedIn = sp.getBoolean(PrefKeys.prefKey,false)

            if (isLoggedIn) {
                val url = getBaseUrl(context) + resimAdi
                Glide.with(context).load(url)
                    .centerCrop()
                    .dontAnimate().override(300, 300)
                    .into(imageView)
            }
        }

        // Decrypts Base64 AES/CBC text with the companion key and IV, then turns bracketed markers
        // into the letters ö, ç, ü, ş, ı and two quote marks. Any exception (bad Base64, bad
        // padding, wrong key length) makes it return that exception's localized message, so
        // callers always get a string back.
        fun decrypt(dataToDecrypt: String): String {
            return try {
                val cipher =
                    Cipher.getInstance("AES/CBC/PKCS7Padding")
                val key: Key = SecretKeySpec(aesKey.toByteArray(Charsets.UTF_8),
                    "AES")
                val encrypted = Base64.decode(dataToDecrypt, Base64.DEFAULT)
                cipher.init(
                    Cipher.DECRYPT_MODE, key, IvParameterSpec(
                        aesIv.toByteArray(Charsets.UTF_8)
                    )
                )
                val plainText = cipher.doFinal(encrypted)
                val readableText = String(plainText, Charsets.UTF_8)
                val buffer = StringBuilder()

                // drop the null bytes left over from the padding
                for (i in 0 until readableText.length) {
                    val c = readableText[i]

                    if (c.code != 0) buffer.append(c)
                }


                // Each replacement works on the previous result; "[ozeltirnak]" does not contain
                // "[tirnak]", so the earlier quote rule leaves it intact. Example: "g[o]z[tirnak]"
                // becomes "göz'".
                return buffer.toString()
                    .replace("[o]", "ö")
                    .replace("[c]", "ç")
                    .replace("[u]", "ü")
                    .replace("[s]", "ş")
                    .replace("[tirnak]", "'")
                    .replace("[ozeltirnak]", "’")
                    .replace("[i]", "ı")

            } catch (e: Exception) {
                e.localizedMessage
            }
        }

        // The baseUrl argument is an encrypted relative path; it is decrypted and appended to
        // getBaseUrl. submit().get() blocks until the bitmap arrives, which Glide allows only off
        // the main thread. Failures are logged and rethrown, unlike downloadToBytes, which returns
        // null.
        fun downloadWatermarkedBytes(context: Context,baseUrl: String): ByteArray {
            val byte = ByteArrayOutputStream()
            var myImg: Bitmap? = null
            val url = getBaseUrl(context) +
                    decrypt(baseUrl)
            try {
                val bitmap = Glide.with(context).asBitmap().load(url).submit().get()
                myImg = bitmap
                PrefKeys.prefName = "Pref_Username"
                PrefKeys.prefKey = "Pref_Username"
                // Read by name: this runs off the main thread, where PrefKeys may change meanwhile.
                val username = context.getSharedPreferences("Pref_Username",
                    Context.MODE_PRIVATE).getString("Pref_Username","").toString()
                // The stored username is drawn onto the bitmap before compression, so the returned
                // JPEG bytes (quality 90) carry it.
                val watermarked = drawWatermark(context,myImg,username)
                watermarked.compress(Bitmap.CompressFormat.JPEG, 90, byte)

            } catch (e: Exception) {
                Log.d("TAG", "örnek->: " + e.localizedMessage)
                throw e
            }
            val array = byte.toByteArray()
            return array
        }
        // Returns a mutable copy with sourceString in white 50 px text on red bands near the
        // top-left corner, and leaves the original bitmap untouched. The copy falls back to
        // ARGB_8888 when the source reports no config.
        fun drawWatermark(context: Context,originalBitmap: Bitmap,sourceString: String): Bitmap {
            val resources = context.resources
            val scale = resources.displayMetrics.density
            val bitmap =
                originalBitmap.copy(originalBitmap.config?: Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(bitmap)

            // the color used to fill the background of the watermark
            var paint = Paint()
            paint.color = Color.RED
            paint.style = Paint.Style.FILL

            // the color used to draw the text of the watermark
            var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaint.color = Color.WHITE
            textPaint.textSize = 50f
            textPaint.style = Paint.Style.FILL_AND_STROKE
            textPaint.strokeWidth = 1F

            // Text wraps at 500 px, so a long string takes several lines, while the red bands stay
            // one text size tall.
            var textWidth = 500
            val textLayout =
                StaticLayout(sourceString, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)

            val textHeight = textLayout.height
            val x = (bitmap.width - textWidth) / 2
            val y = (bitmap.height - textHeight) / 2

            // save and restore keep the 50 px translation limited to the watermark drawing.
            canvas.save()
            canvas.translate(50f, 0f)
            // Example: if the text measures 300 px, then after the translation the first band
            // covers x 50..350 and y 0..50 of the bitmap, and the second covers x 150..350, inside
            // the first.
            canvas.drawRect(0f,0f,textPaint.measureText(textLayout.text.toString()),textPaint.textSize, paint)
            canvas.drawRect(100f,0f,textPaint.measureText(textLayout.text.toString()),textPaint.textSize, paint)
            textLayout.draw(canvas)

            canvas.restore()

            return bitmap
        }

        // Lazy cache: the "url" preference is read only while the cached value is null. Once a
        // value is found, it is kept for the life of the process, so later changes to the stored
        // value are not seen. While it is unset, every URL built from it is just the relative
        // path.
        fun getBaseUrl(context: Context): String {
            if (baseUrl == null) {
                PrefKeys.prefName = "url"
                PrefKeys.prefKey = "url"
                val sp = context.getSharedPreferences(PrefKeys.prefName, Context.MODE_PRIVATE)
                baseUrl = sp.getString(PrefKeys.prefKey, null)
            }
            // Before any version check (a first start that goes on offline) there is no stored base yet.
            return baseUrl ?: ""
        }

        fun loadLoginGif(context: Context, imageView: ImageView)
        {
            val loc = getBaseUrl(context) + "Content/img/mobile/login-screen.gif"
            Glide.with(context).asGif().load(loc).override(0,0).into(imageView)
        }

        // Fit-center with no crop; loadRawBytes below center-crops the same kind of bytes instead.
        fun loadBytes(context: Context, imgView: ImageView,bytesFromDb: ByteArray)
        {
            Glide.with(context).load(bytesFromDb).fitCenter().into(imgView)
        }

        // Uses the same lock rule as loadUserPicture, but unlocked users see the stored bytes
        // rather than a URL. Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the bytes decode at full
        // resolution. Exceptions thrown while setting up the request are logged, not rethrown.
        fun loadBytesForUser(context: Context, imageView: ImageView,bytesFromDb: ByteArray)
        {
            PrefKeys.prefName = "Pref_Login"
            PrefKeys.prefKey = "Pref_Login"
            val isLoggedIn = context.getSharedPreferences(PrefKeys.prefName,
                Context.MODE_PRIVATE).getBoolean(PrefKeys.prefKey,false)

            PrefKeys.prefName = "Pref_Username"
            PrefKeys.prefKey = "Pref_Username"
            val username = context.getSharedPreferences(PrefKeys.prefName,
                Context.MODE_PRIVATE).getString(PrefKeys.prefKey,String()).toString()

            try {
                if (!isLoggedIn || username.equals("googlehesabi"))
                {
                    Glide.with(context).load(getBaseUrl(context)+"Content/img/mobile-locked.jpg")
                        .transform(CenterCrop(), RoundedCorners(8)).into(imageView)
                }
                else
                {
                    Glide.with(context).load(bytesFromDb).override(Int.MIN_VALUE, Int.MIN_VALUE).into(imageView)
                }
            }
            catch (ex: Exception)
            {
                Log.d("nediyi hata 2-", "mangaPage: "+ex.localizedMessage)
            }
        }

        // Uses the same lock rule with 8 px corners in both branches; any exception is swallowed
        // silently and leaves the view unchanged.
        fun loadPicture(context: Context, imgView: ImageView,picture: String)
        {
            try {
                PrefKeys.prefName = "Pref_Login"
                PrefKeys.prefKey = "Pref_Login"
                val isLoggedIn = context.getSharedPreferences(
                    PrefKeys.prefName,
                    Context.MODE_PRIVATE
                ).getBoolean(PrefKeys.prefKey, false)

                PrefKeys.prefName = "Pref_Username"
                PrefKeys.prefKey = "Pref_Username"
                val username = context.getSharedPreferences(
                    PrefKeys.prefName,
                    Context.MODE_PRIVATE
                ).getString(PrefKeys.prefKey, "").toString()

                if (!isLoggedIn || username.equals("googlehesabi")) {
                    Glide.with(context).load(getBaseUrl(context) + "Content/img/mobile-locked.jpg")
                        .transform(CenterCrop(), RoundedCorners(8)).into(imgView)
                } else {
                    Glide.with(context).load(getBaseUrl(context) + picture)
                        .transform(CenterCrop(), RoundedCorners(8)).into(imgView)
                }
            }
            catch (_: Exception)
            {
            }
        }

        // Behaves like loadPicture but does nothing when context is null, and it lets exceptions
        // propagate.
        fun loadPictureOrLocked(context: Context?, picture: String, imgView: ImageView)
        {
            if (context != null) {
                PrefKeys.prefName = "Pref_Login"
                PrefKeys.prefKey = "Pref_Login"
                val isLoggedIn = context.getSharedPreferences(
                    PrefKeys.prefName,
                    Context.MODE_PRIVATE
                ).getBoolean(PrefKeys.prefKey, false)

                PrefKeys.prefName = "Pref_Username"
                PrefKeys.prefKey = "Pref_Username"
                val username = context.getSharedPreferences(
                    PrefKeys.prefName,
                    Context.MODE_PRIVATE
                ).getString(PrefKeys.prefKey, "").toString()

                if (!isLoggedIn || username.equals("googlehesabi")) {
                    Glide.with(context).load(getBaseUrl(context) + "Content/img/mobile-locked.jpg")
                        .transform(CenterCrop(), RoundedCorners(8)).into(imgView)
                } else {
                    Glide.with(context).load(getBaseUrl(context) + picture)
                        .transform(CenterCrop(), RoundedCorners(8)).into(imgView)
                }
            }
        }

         fun loadRawBytes(context: Context, img: ImageView, bytesFromDb: ByteArray)
        {
            Glide.with(context).load(bytesFromDb).transform(CenterCrop()).into(img)
        }

        // Blocking fetch that returns null on any failure instead of throwing; ChapterDownloadTask
        // relies on that null to abandon the download.
        fun downloadToBytes(context: Context,picUrl: String): ByteArray? {
            val byte = ByteArrayOutputStream()
            try {
                val bitmap = Glide.with(context).asBitmap().load(picUrl).submit().get()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byte)
            } catch (e: Exception) {
                Log.d("TAG", "urlToByte2: " + e.localizedMessage)
                return null
            }
            val array = byte.toByteArray()
            return array
        }

    }

    /**
     * onPreExecute shows the dialog on the main thread, doInBackground fetches bytes, and
     * onPostExecute saves them, so the work follows AsyncTask's fixed order.
     */
    inner class ChapterDownloadTask(private val context: Context,private val info: InformationModel) : AsyncTask<java.util.ArrayList<String>?, java.util.ArrayList<*>, java.util.ArrayList<*>?>() {

        private lateinit var progressDialog : ProgressDialog
        /**
         * Page URLs must be in params[0], and a null list throws there. The result holds the pages
         * in input order with the cover last; for example, 3 URLs give 4 entries.
         */
        override fun doInBackground(vararg params: java.util.ArrayList<String>?): java.util.ArrayList<*>? {

            val images = ArrayList<Any>()
            val baseUrl = baseUrl

            for (imgUrl in params[0]!!)
            {
                if (imgUrl is String) {
                    // The elvis return makes the first failed page abandon the whole task,
                    // dropping any bytes already fetched.
                    images.add(ImageLoader.downloadToBytes(context,imgUrl) ?: return null)
                }
            }

            // The cover URL is the R.string.path_profilepic resource + info.kapakResmi, passed to
            // Glide without getBaseUrl.
            val coverImageUrl = context.resources.getString(R.string.path_profilepic) + info.kapakResmi
            images.add(ImageLoader.downloadToBytes(context,coverImageUrl) ?: return null) //albüm kapağı


            return images
        }

        override fun onPostExecute(result: java.util.ArrayList<*>?) {
            super.onPostExecute(result)

            // Dismissed before the null check, so the dialog also closes when the download failed.
            progressDialog.dismiss()
            // A page or cover that could not be fetched leaves the chapter unsaved.
            if (result == null) return
            val dbHelper = DownloadDbHelper(context)
            val downloadData = DownloadedMangaPojo()
            // This relies on the cover being the last entry: take it, then remove it, leaving only
            // the pages. Example: 4 entries give the cover plus 3 pages.
            downloadData.kapakResmi = result!!.last() as ByteArray
            result.removeAt(result.size-1)
            downloadData.apply {
                productName = info.productName
                bolumAdi = info.chapterName
                productID = info.productID
                chapterID = info.chapterID
                // This cast is unchecked, and it holds because doInBackground adds only ByteArray
                // values.
                resim = (result as java.util.ArrayList<ByteArray>)
            }

            dbHelper.insert(downloadData)
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // The lateinit progressDialog is set here, and AsyncTask runs this before
            // onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(context, "Birazcık Beklemen Gerekiyor...","Bölüm Yükleniyor !")
        }

    }

}
