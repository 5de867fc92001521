/*
 * Shows a vertical list of popular manga or, when showAnime is true, popular anime. Each time the
 * view is created, it requests page 1 with up to 100 items for the username stored in shared
 * preferences. The matching callback later fills recyclerView. showAnime is read only in
 * onCreateView, so it must be set before the view is made.
 */
package app.screens

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.RecyclerView
import ads.core.PrefKeys
import com.fenrero.Pojos.Manga.PopularMangaProfile.PopularMangaProfile
import com.fenrero.Pojos.news.AnimePopularPojo.AnimePopularPojo
import com.fenrero.R
import retrofit2.Call

//Manga ve Anime için öne çıkanları içeren class

class TopMangaListFragment : Fragment() {

    /**
     * Assigned before the request is enqueued, because the callbacks set its adapter and layout
     * manager.
     */
    lateinit var recyclerView:RecyclerView
    var showAnime = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_top_manga_list, container, false)
        // Inflate the layout for this fragment
        recyclerView = view.findViewById(R.id.ftTopMangaList_recycylerView)
        if (!showAnime){
            val apiService = ApiClientFactory.create().createService()
            // Writes both shared PrefKeys fields before the read below, so usernameKey names the
            // entry "Pref_Username" in the preferences file of the same name.
            PrefKeys.prefName = "Pref_Username"
            PrefKeys.usernameKey = "Pref_Username"
            val mPrefs: SharedPreferences = requireContext().getSharedPreferences( "Pref_Username",  Context.MODE_PRIVATE)
            // A missing username is sent as an empty string, the getString default.
            val popularCall: Call<PopularMangaProfile> = apiService.getPopularMangaList("YOUR_API_KEY", "YOUR_API_HASH",page= 1, perpage=100, username = mPrefs.getString(PrefKeys.usernameKey, "").toString())
            popularCall.enqueue(PopularMangaCallback(this))

        }else{
            val apiService = ApiClientFactory.create().createService()
            PrefKeys.prefName = "Pref_Username"
            PrefKeys.usernameKey = "Pref_Username"
            val mPrefs: SharedPreferences = requireContext().getSharedPreferences( "Pref_Username",  Context.MODE_PRIVATE)
            val popularCall: Call<AnimePopularPojo> = apiService.getPopularAnimeList("YOUR_API_KEY", "YOUR_API_HASH",page= 1, perpage=100, username = mPrefs.getString(PrefKeys.usernameKey, "").toString())
            popularCall.enqueue(PopularAnimeCallback(this))

        }

        return view
    }



}
