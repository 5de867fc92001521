/*
 * Installs the reader's page list. A PageAdapter over the given images, using the activity's page
 * listener, is stored on the activity. It is attached to the scalable manga recycler view with a
 * default, vertical LinearLayoutManager. Any exception during setup is only logged.
 */
package app.callbacks

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PageAdapter
import com.fenrero.Activity.MangaReadingActivity
import ads.core.dq0

suspend fun setupPages(activity: MangaReadingActivity, imageList: ArrayList<Any>) {

    dq0.v = "Pref_VIP"
    dq0.w = "Pref_VIP"

    val sharedPref = activity.getSharedPreferences("Pref_VIP", Context.MODE_PRIVATE)
    val isVipRead = sharedPref.getBoolean(dq0.w, false)

    // Build the page adapter from the image list and attach it to the recycler view
    try {
        val listener = activity.pageListener

        activity.pageAdapter = PageAdapter(activity, imageList, listener)
        val view = activity.mangaRecyclerView
        view.setEnableScale(true)
        val manager = LinearLayoutManager(activity)
        view.adapter = activity.pageAdapter
        view.layoutManager = manager
    } catch (e: Exception) {
        Log.d("denemee", "setURL: ${e.localizedMessage}")
    }

}
