/*
 * Starts one of two list requests when its view is created, using the stored user name. It hands
 * the result to AnimeRecentCallback or NewMangaCallback together with this fragment. Because the
 * request is made in onCreateView, each time the view is recreated, such as on a return from the
 * back stack, the request is sent again.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ads.core.PrefKeys
import androidx.lifecycle.ApiClientFactory
import com.fenrero.R

/**
 * Shows recent anime when showAnime is true and new manga otherwise. showAnime is read only here, so
 * it must be set before the view is created.
 */
class RecentMangaFragment : Fragment() {

    lateinit var recentRecyclerView: RecyclerView
    var showAnime = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recent_manga_list, container, false)

        // The list is bound before the request is queued so the callbacks can fill it.
        recentRecyclerView = view.findViewById(R.id.FtRecentManga_recyclerView)

        if (showAnime) {
            val apiService = ApiClientFactory.create().createService()
            val context = requireContext()
            // PrefKeys is shared with other screens, so both fields are set right before the read
            // that uses prefKey. A missing name is sent as an empty string.
            PrefKeys.prefName = "Pref_Username"
            PrefKeys.prefKey = "Pref_Username"
            val sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
            apiService.getAnimeRecent("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", sharedPreferences.getString(PrefKeys.prefKey, "").toString())
                    .enqueue(AnimeRecentCallback(this))
        } else {
            val apiService = ApiClientFactory.create().createService()
            val context = requireContext()
            PrefKeys.prefName = "Pref_Username"
            PrefKeys.prefKey = "Pref_Username"
            val sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
            apiService.getNewManga("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", sharedPreferences.getString(PrefKeys.prefKey, "").toString())
                    .enqueue(NewMangaCallback(this))
        }

        return view
    }

}
