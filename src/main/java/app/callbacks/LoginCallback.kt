/*
 * Handles the login-check answer on the splash screen. A body with `girisDurumu` true stores the
 * returned profile together with the password already saved on the device, then removes every
 * downloaded chapter whose saved date is at least seven days before the server's date. A body with
 * `girisDurumu` false shows the server message, if there is one, and runs a fixed sequence of
 * `dq0` calls. Both of these cases end by starting `MainActivity`. A response without a body is
 * passed to `onFailure`, which only shows a toast and does not navigate.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.fenrero.Activity.MainActivity
import com.fenrero.Activity.SplashScreenActivity
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import com.fenrero.Pojos.User.ControlLoginPojo.ControlLoginPojo
import db.DownloadDbHelper
import ads.core.dq0
import queries.ChapterQueries
import app.ui2.DeviceInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * `activity` serves as a `Context` for the database helper and the failure toast, while
 * `currentActivity` is force-unwrapped on every other path, so it must be non-null when a response
 * arrives.
 */
class LoginCallback(val activity: SplashScreenActivity) : Callback<ControlLoginPojo?> {

    override fun onResponse(call: Call<ControlLoginPojo?>, response: Response<ControlLoginPojo?>) {
        // An error status (no body) ends as a failed request does.
        val controlLoginPojo = response.body() ?: return onFailure(call, HttpException(response))
        val errorMessage = controlLoginPojo.hataMesajı

        // `errorMessage` is read before this check but is used only on the refused branch.
        if (controlLoginPojo.girisDurumu) {
            val deviceInfo = DeviceInfo(activity.currentActivity!!)
            val context = activity.currentActivity!!
            dq0.w = "Pref_Password"
            dq0.v = "Pref_Password"
            // The response carries no password, so it is read back from the "Pref_Password"
            // preferences, defaulting to an empty string, and saved again alongside the response
            // fields.
            val password = context.getSharedPreferences("Pref_Password", Context.MODE_PRIVATE).getString(dq0.w, "").toString()
            // `liveChatBanMessage` and `ebeveynControl` are force-unwrapped, so a successful body
            // missing either one throws here, before any chapter cleanup runs.
            deviceInfo.saveUserInfo(
                controlLoginPojo.username,
                password,
                controlLoginPojo.premiumDurumu,
                controlLoginPojo.premiumBitisTarihi,
                controlLoginPojo.email,
                controlLoginPojo.token,
                "${controlLoginPojo.member_Ad} ${controlLoginPojo.member_Soyad}",
                controlLoginPojo.rozet,
                controlLoginPojo.profileImage,
                controlLoginPojo.okunmamisMangaBildirimSayisi,
                controlLoginPojo.liveChatBanControl,
                controlLoginPojo.liveChatBanMessage!!,
                controlLoginPojo.userID,
                controlLoginPojo.ebeveynControl!!
            )

            // The server date must be present on success; it is parsed below with the same pattern
            // as each chapter's date.
            val serverDate = controlLoginPojo.tarih!!
            val dbHelper = DownloadDbHelper(activity)
            val db = dbHelper.readableDatabase

            // Rows come back ordered by `BolumSirasi`, but the order does not affect which
            // chapters get removed.
            val cursor = db.rawQuery("${ChapterQueries.selectQuery} ORDER BY BolumSirasi", null)
            val downloadChapterList = mutableListOf<DownloadedMangaPojo>()

            while (cursor.moveToNext()) {
                val pojo = DownloadedMangaPojo().apply {
                    // Each named column must exist in the result of `selectQuery`;
                    // `getColumnIndex` returns -1 otherwise, and the read fails.
                    chapterID = cursor.getInt(cursor.getColumnIndex("DownloadedChapterID"))
                    productName = cursor.getString(cursor.getColumnIndex("ProductName"))
                    kapakResmi = cursor.getBlob(cursor.getColumnIndex("KapakImage"))
                    productID = cursor.getInt(cursor.getColumnIndex("ProductID"))
                    siraNo = cursor.getInt(cursor.getColumnIndex("BolumSirasi"))
                    bolumAdi = cursor.getString(cursor.getColumnIndex("BolumAdi"))
                    tarih = cursor.getString(cursor.getColumnIndex("Tarih"))
                }
                downloadChapterList.add(pojo)
            }
            cursor.close()
            // Every row is copied into memory first, so the cursor and connection are closed
            // before any deletion through `dbHelper` starts.
            db.close()

            // Chapters downloaded at least 7 days before the server date are removed
            val removeList = mutableListOf<DownloadedMangaPojo>()
            for (item in downloadChapterList) {
                // Chapters with a null date are never considered for removal.
                item.tarih?.let { tarih ->
                    val localDate = SimpleDateFormat("dd.MM.yyyy hh:mm:ss").parse(tarih)
                    val c = Calendar.getInstance().apply {
                        time = localDate!!
                        add(Calendar.DAY_OF_YEAR, 7)
                    }
                    val againDate = SimpleDateFormat("dd.MM.yyyy hh:mm:ss").parse(serverDate)
                    // The comparison is inclusive. A chapter dated day D at 10:00:00 becomes due
                    // at D+7 10:00:00; a server date exactly equal to that removes it, while one
                    // second earlier keeps it.
                    if (c.time <= againDate) {
                        removeList.add(item)
                    }
                }
            }

            for (item in removeList) {
                // Rows are deleted by the pair of chapter and product id, after the scan has
                // finished.
                dbHelper.deleteChapter(item.chapterID, item.productID)
            }

        } else {
            // Giriş başarısız durumu
            if (errorMessage != null) {
                // Hata mesajı varsa Toast olarak göster
                Toast.makeText(activity.currentActivity!!, errorMessage, Toast.LENGTH_SHORT).show()

                // This branch runs the same 16 `dq0` calls, in the same order, as the branch
                // without a message; the only difference is the toast.
                val currentActivity = activity.currentActivity!!
                dq0.m(currentActivity, "")
                dq0.k(currentActivity, "")
                dq0.i(currentActivity, false)
                dq0.n(currentActivity, false)
                dq0.o(currentActivity, "")
                dq0.h(currentActivity, "")
                dq0.q(currentActivity, "")
                dq0.j(currentActivity, "")
                dq0.l(currentActivity, 0)
                dq0.g(currentActivity, "")
                dq0.r(currentActivity, 0)
                dq0.p(currentActivity)
                dq0.b(currentActivity, "")
                dq0.d(currentActivity, false)
                dq0.s(currentActivity, "")
                dq0.e(currentActivity, false)
            } else {
                // Başarısız durumunda tüm kullanıcı bilgilerini temizle
                val currentActivity = activity.currentActivity!!
                dq0.m(currentActivity, "")
                dq0.k(currentActivity, "")
                dq0.i(currentActivity, false)
                dq0.n(currentActivity, false)
                dq0.o(currentActivity, "")
                dq0.h(currentActivity, "")
                dq0.q(currentActivity, "")
                dq0.j(currentActivity, "")
                dq0.l(currentActivity, 0)
                dq0.g(currentActivity, "")
                dq0.r(currentActivity, 0)
                dq0.p(currentActivity)
                dq0.b(currentActivity, "")
                dq0.d(currentActivity, false)
                dq0.s(currentActivity, "")
                dq0.e(currentActivity, false)
            }
        }

        // Reached after both success and refusal, but not when the body is missing, because that
        // case returned early into `onFailure`.
        activity.startActivity(Intent(activity.currentActivity!!, MainActivity::class.java))
    }

    override fun onFailure(call: Call<ControlLoginPojo?>, t: Throwable) {
        // No navigation happens here, so the app stays on the splash screen after the toast.
        Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.S22", Toast.LENGTH_SHORT).show()
    }
}
