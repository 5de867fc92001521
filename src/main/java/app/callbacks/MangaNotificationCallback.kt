/*
 * Handles the reply to opening a notification. The reply's message is read as an unread count and
 * stored in shared preferences, and the main screen refreshes its unread indicator when that count
 * is zero. Then the screen for the notification's product type is opened with the given id.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Activity.MainActivity
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Activity.MangaReadingActivity
import com.fenrero.Pojos.User.Notification.MangaNotificationOpenPojo.MangaNotificationOpenPojo
import ads.core.dq0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class MangaNotificationCallback(
    private val activity: android.app.Activity,
    private val productType: String,
    private val productId: Int
) : Callback<MangaNotificationOpenPojo> {

    override fun onResponse(
        call: Call<MangaNotificationOpenPojo>,
        response: Response<MangaNotificationOpenPojo>
    ) {
        // An error status (no body) is reported as a failure. A null message throws via !!, and
        // non-numeric text throws NumberFormatException, before anything is stored or opened.
        val unreadCount = Integer.parseInt((response.body() ?: return onFailure(call, HttpException(response))).message!!)
        // The same name serves as both the preferences file and the key. commit writes
        // synchronously, so the count is stored before any new screen starts.
        dq0.w = "Pref_unreadmessage"
        dq0.v = "Pref_unreadmessage"
        val sharedPreferences =
            activity.getSharedPreferences(dq0.v, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(dq0.w, unreadCount)
        editor.commit()

        // The indicator is refreshed only when the host is a MainActivity and the count is zero;
        // any other host skips this step silently.
        if (unreadCount == 0) {
            (activity as? MainActivity)?.updateUnreadIndicator()
        }

        // Types are matched exactly. For example, Anime with id 42 opens AnimeProfileActivity
        // carrying productid 42, while an unlisted type opens nothing.
        if (productType == "Manga") {
            val intent = Intent(activity, MangaProfileActivity::class.java)
            intent.putExtra("productid", productId)
            activity.startActivity(intent)
        } else if (productType == "Anime") {
            val intent = Intent(activity, AnimeProfileActivity::class.java)
            intent.putExtra("productid", productId)
            activity.startActivity(intent)
        } else if (productType == "MangaBolumYorum") {
            // Chapter comments reuse the same id but pass it under the chapterid extra.
            val intent = Intent(activity, MangaReadingActivity::class.java)
            intent.putExtra("chapterid", productId)
            activity.startActivity(intent)
        }
    }

    override fun onFailure(
        call: Call<MangaNotificationOpenPojo>,
        error: Throwable
    ) {
        Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
