/*
 * Shows the user's manga or anime history in one list, with a switch between the two sides,
 * per-row delete and a delete-all button. onViewCreated binds the views and hands the switch to
 * HistorySwitchListener. onStart runs after it and requests the history; HistoryCallback then
 * stores mangaHistory and animeHistory here and sets the adapter. The adapters call back into this
 * fragment through ChapterActionListener to delete rows, and the direction field carries the
 * switch state to the delete-all dialog.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.core.PrefKeys
import androidx.lifecycle.ApiClientFactory
import app.adapter.HistoryMangaAdapter
import com.fenrero.Interfaces.ChapterActionListener
import app.moderation.ui.DialogFactory
import app.ui.adapter.HistoryAdapter
import app.ui2.DeviceInfo
import com.fenrero.R
import com.fenrero.Pojos.History.GecmisAnimeModel
import com.fenrero.Pojos.History.GecmisMangaModel
import com.fenrero.Pojos.news.FullRemoveHistoryPojo.RemoveAllHistoryPojo
import com.fenrero.Pojos.news.HistoryPojo.HistoryPojo
import io.ghyeok.stickyswitch.widget.StickySwitch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryFragment : Fragment(), ChapterActionListener, View.OnClickListener {

    /**
     * HistorySwitchListener writes this as "LEFT" or "RIGHT". onClick reads it to pick the side to
     * clear, with LEFT meaning the manga side.
     */
    var direction = "LEFT"
    /**
     * HistoryCallback fills this and HistorySwitchListener reads it. It stays null until a
     * response with a body arrives, and while it is null that side's adapter is never set.
     */
    var mangaHistory: ArrayList<GecmisMangaModel>? = null
    var animeHistory: ArrayList<GecmisAnimeModel>? = null

    lateinit var stickySwitch: StickySwitch
    private lateinit var historyRecyclerView: RecyclerView
    lateinit var deleteAllButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun deleteDownloadedChapter(lastVisible: Int, totalCount: Int) {}

    /**
     * The row is removed locally before the server is asked to delete it, and it is not restored
     * if the request fails. The list shown, not the switch, picks the adapter: a side whose list
     * never came keeps the other side's rows.
     */
    override fun deleteHistoryItem(id: String, position: Int, chapterOrEpisode: String) {
        when {
            getRecyclerView().adapter is HistoryMangaAdapter -> {
                val mangaAdapter = getRecyclerView()
                        .adapter as HistoryMangaAdapter
                // position must lie within items, or removeAt throws.
                mangaAdapter.items.removeAt(position)
                // notifyDataSetChanged rebinds every row, so each row after the removed one moves
                // down one position before the next delete.
                mangaAdapter.notifyDataSetChanged()
                deleteHistory(id)
            }

            else -> {
                val animeAdapter = getRecyclerView()
                        .adapter as HistoryAdapter
                animeAdapter.items.removeAt(position)
                animeAdapter.notifyDataSetChanged()
                deleteHistory(id)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The request is sent on every start, so returning to the screen reloads both lists and
        // resets the adapter for the current side.
        val apiService = ApiClientFactory.create().createService()
        val context = requireContext()
        // PrefKeys is shared state, so each key must be set just before the read that uses it. The
        // token read below changes it again and leaves it on the token key.
        PrefKeys.prefName = "Pref_Username"
        PrefKeys.prefKey = "Pref_Username"
        val userPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
        // A missing user name is sent as an empty string; the call is still made.
        val userName = userPreferences.getString(PrefKeys.prefKey, "").toString()
        val tokenContext = requireContext()
        PrefKeys.prefKey = "Pref_Token"
        PrefKeys.prefName = "Pref_Token"
        val tokenPreferences = tokenContext.getSharedPreferences("Pref_Token", Context.MODE_PRIVATE)
        val call = apiService
                .getHistory("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", userName, tokenPreferences.getString(PrefKeys.prefKey, "").toString())
        // The callback holds this fragment and checks isAdded, so an answer that arrives after the
        // screen is gone is dropped.
        call.enqueue(HistoryCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        deleteAllButton = view.findViewById(R.id.ftHistory_btn_alldeletehistory)
        stickySwitch = view.findViewById(R.id.ftHistory_stickySwitch)
        historyRecyclerView = view.findViewById(R.id.ftHistory_recyclerView)
        // The layout manager is set here, before onStart's callback can attach an adapter, because
        // a RecyclerView with no layout manager shows nothing.
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        stickySwitch.onSelectedChangeListener = HistorySwitchListener(this)
        getRecyclerView().layoutManager = layoutManager
        deleteAllButton.setOnClickListener(this)
    }

    /**
     * chapterOrEpisode picks the side on the server and, once a response arrives, which cached
     * list is cleared. "MangaBolum" clears mangaHistory, "AnimeBolum" clears animeHistory, and any
     * other value clears neither.
     */
    fun deleteAllHistory(chapterOrEpisode: String) {

        val deviceInfo = DeviceInfo(requireContext())
        val call = ApiClientFactory.create().createService().removeAllHistory("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", deviceInfo.deviceId, chapterOrEpisode, deviceInfo.deviceName)
        call.enqueue(object : Callback<RemoveAllHistoryPojo> {
            override fun onResponse(apiCall: Call<RemoveAllHistoryPojo>, apiResponse: Response<RemoveAllHistoryPojo>) {
                if (!isAdded) return
                val message = apiResponse.body()?.message
                // Any HTTP answer, even one with no body, detaches the adapter and blanks the
                // list. Switching sides afterwards rebuilds the list from the cleared data, which
                // is then empty.
                getRecyclerView().adapter = null
                if (chapterOrEpisode == "MangaBolum") {
                    mangaHistory?.clear()
                } else if (chapterOrEpisode == "AnimeBolum") {
                    animeHistory?.clear()
                }
                if (message != null) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(apiCall: Call<RemoveAllHistoryPojo>, fail: Throwable) {
                if (!isAdded) return
                Toast.makeText(requireContext(), "Geçmiş Bilgisi sıfırlanırken bir sorun oldu", Toast.LENGTH_SHORT).show()
            }

        })
    }

    fun deleteHistory(id: String) {
        // Unlike the load in onStart, deletions identify the user by device id and device name,
        // not by user name and token.
        val deviceInfo = DeviceInfo(requireContext())
        val call = ApiClientFactory.create().createService().removeHistory("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", id, deviceInfo.deviceId, deviceInfo.deviceName)
        call.enqueue(object : Callback<HistoryPojo> {
            override fun onResponse(apiCall: Call<HistoryPojo>, apiResponse: Response<HistoryPojo>) {
                if (!isAdded) return
                val message = apiResponse.body()?.message
                if (message != null) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(apiCall: Call<HistoryPojo>, fail: Throwable) {
                if (!isAdded) return
                Toast.makeText(requireContext(), "Geçmiş Bilgisi silinirken bir sorun oldu", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * This throws if called before onViewCreated has bound the list, because historyRecyclerView
     * is lateinit.
     */
    fun getRecyclerView(): RecyclerView {
        return historyRecyclerView
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ftHistory_btn_alldeletehistory -> {
                // alert is lateinit so both listeners can refer to it. The listeners only run from
                // the dialog's buttons, after the assignment below has completed.
                lateinit var alert: AlertDialog
                val confirmListener = View.OnClickListener {
                    when {
                        // The side is read when the user confirms, not when the dialog opened.
                        direction == "LEFT" -> {
                            deleteAllHistory("MangaBolum")
                            alert.dismiss()
                        }
                        else -> {
                            deleteAllHistory("AnimeBolum")
                            alert.dismiss()
                        }
                    }

                }
                val cancelListener = View.OnClickListener { alert.dismiss() }
                alert = DialogFactory.showAreYouSureDialog(requireContext(), confirmListener, cancelListener)
            }
        }
    }
}
