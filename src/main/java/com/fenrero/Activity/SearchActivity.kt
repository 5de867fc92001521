/*
 * Runs a search screen that queries either a manga or an anime endpoint, chosen by the series
 * type. The series type starts from a stored switch preference, and the filter dialog can change
 * it. Filter choices arrive through the SelectionTracker and FilterListener methods and are kept
 * in fields, and the search button reads those fields when it sends the request. Category ids are
 * held as a comma-joined string in categoryQuery. PrefKeys is a shared holder whose name and key
 * are set just before each preferences read.
 */
package com.fenrero.Activity

import adapters.SearchAdapter
import ads.core.PrefKeys
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.callbacks.SearchCallback
import app.callbacks.SearchEditorActionListener
import app.screens.FilterFragment
import com.fenrero.Pojos.news.SearchAnimePojo.SearchAnimePojo
import com.fenrero.R
import listeners.FilterListener
import listeners.SelectionTracker
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse

class SearchActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener, View.OnClickListener, SelectionTracker, FilterListener {

    internal lateinit var rec_Search: RecyclerView
    internal lateinit var imgBtn_Search: ImageButton
    internal lateinit var btn_filter: Button
    private lateinit var edt_Search: EditText
    /**
     * Decides which search the button runs: "Manga" calls searchManga, "Anime" calls searchAnime,
     * and any other value makes the click do nothing. onCreate and setSeriesType keep the edit
     * text's hint in step with it.
     */
    @JvmField var seriesType = "Manga"
    /**
     * Positions last reported through onSelectionChanged; null until the first report, and the
     * filter button replaces null with an empty list before handing it to a new dialog.
     */
    internal var selectedPositions: ArrayList<Int>? = null
    /**
     * Category ids, each with a leading comma, e.g. ids [3, 7] give ",3,7"; the search methods
     * strip the first comma before sending, giving "3,7".
     */
    internal var categoryQuery: String = ""
    @JvmField var selectedGenre: String = ""
    /**
     * Series-type index given back to the filter dialog so it can reopen on the same choice; it is
     * left unchanged when the type is cleared with -1.
     */
    internal var selectedIndex = NO_SELECTION
    @JvmField var selectedFilter: String = ""
    /**
     * Series type sent with a manga search; it starts at NO_SELECTION (0) and becomes null when
     * onSeriTypeSelected receives -1.
     */
    @JvmField var selectedId: Int? = NO_SELECTION

    internal fun getSearchEditText(): EditText {
        return edt_Search
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        val seriesTypeSpinner = findViewById<Spinner>(R.id.ActSearch_Spinner)
        edt_Search = findViewById(R.id.ActSearch_edt_search)
        imgBtn_Search = findViewById(R.id.ActSearch_imgbtn_searchbutton)
        rec_Search = findViewById(R.id.ActSearch_recyclerView)
        btn_filter = findViewById(R.id.ActSearch_btn_filter)
        imgBtn_Search.setOnClickListener(this)
        btn_filter.setOnClickListener(this)
        // PrefKeys is global state, so its name and key must be set right before each read; the
        // default "LEFT" means that without a stored value the screen starts in manga mode.
        PrefKeys.pref_name = "Pref_SwitchTurn"
        PrefKeys.pref_key = "Pref_SwitchTurn"
        val sharedPref = this.getSharedPreferences(PrefKeys.pref_name, Context.MODE_PRIVATE)
        val check = sharedPref.getString(PrefKeys.pref_key, "LEFT")

        if ("$check" == "LEFT") {
            seriesType = "Manga"
            getSearchEditText().hint = "Manga Adı..."
        } else {
            seriesType = "Anime"
            getSearchEditText().hint = "Anime Adı..."
        }

        getSearchEditText().setOnEditorActionListener(SearchEditorActionListener(this))
    }

    fun searchAnime() {
        // drop the leading comma left by the category join
        if (categoryQuery.isNotEmpty() && categoryQuery[0] == ',') categoryQuery = categoryQuery.substring(1, categoryQuery.length)
        // A missing text becomes an empty query rather than null.
        val searchText = this.getSearchEditText().text?.toString() ?: ""
        val apiService = ApiClientFactory.create().createService()
        // The shared holder is reset here because onCreate left it pointing at the switch
        // preference; an absent username is sent as an empty string.
        PrefKeys.pref_name = "Pref_Username"
        PrefKeys.pref_key = "Pref_Username"
        val sharedPref = this.getSharedPreferences(PrefKeys.pref_name, Context.MODE_PRIVATE)
        val memberUsername = sharedPref.getString(PrefKeys.pref_key, "").toString()
        val call = apiService.searchAnime("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", searchText, categoryQuery, memberUsername)
        call.enqueue(object : ApiCallback<SearchAnimePojo> {
            override fun onResponse(call: ApiCall<SearchAnimePojo>, response: ApiResponse<SearchAnimePojo>) {
                // Results are shown when either list is present, even if it is empty; only a
                // missing body, or one with both lists null, gives the not-found toast.
                if (response.body()?.proModel != null || response.body()?.catProModel != null) {
                    val adapter = SearchAdapter(this@SearchActivity, response.body()!!)
                    val itemCountA = response.body()?.proModel?.size ?: 0
                    val itemCountB = response.body()?.catProModel?.size ?: 0
                    // Three columns when any item exists, otherwise one; e.g. an empty proModel
                    // with a null catProModel gives counts 0 and 0, so a single column is used.
                    val layoutManager = if (itemCountA > 0 || itemCountB > 0) {
                        GridLayoutManager(this@SearchActivity, 3)
                    } else {
                        GridLayoutManager(this@SearchActivity, 1)
                    }
                    // Each successful search replaces the adapter and layout manager, so earlier
                    // results are dropped.
                    rec_Search.adapter = adapter
                    rec_Search.layoutManager = layoutManager
                } else {
                    Toast.makeText(this@SearchActivity, "Bulunamadı!", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: ApiCall<SearchAnimePojo>, t: Throwable) {
                Toast.makeText(this@SearchActivity, "Beklenmeyen bir hata meydana geldi.S3", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Receives status and genre from selectedFilter and selectedGenre, and serieType from
     * selectedId, which may be null; unlike searchAnime, it sends these filters, and it hands the
     * response to SearchCallback with this activity.
     */
    fun searchManga(status: String = "", genre: String = "", serieType: Int?) {
        // drop the leading comma left by the category join
        if (categoryQuery.isNotEmpty() && categoryQuery[0] == ',') categoryQuery = categoryQuery.substring(1, categoryQuery.length)
        val searchText = this.getSearchEditText().text?.toString() ?: ""
        val apiService = ApiClientFactory.create().createService()
        PrefKeys.pref_name = "Pref_Username"
        PrefKeys.pref_key = "Pref_Username"
        val sharedPref = this.getSharedPreferences(PrefKeys.pref_name, Context.MODE_PRIVATE)
        val memberUsername = sharedPref.getString(PrefKeys.pref_key, "").toString()
        val call = apiService.searchManga("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", searchText, categoryQuery, serieType, status, genre, memberUsername)
        call.enqueue(SearchCallback(this))
    }

    /**
     * A seriType of -1 only clears the id; any other value stores both the id and the dialog
     * index.
     */
    override fun onSeriTypeSelected(seriType: Int, index: Int) {
        if (seriType == -1) {
            selectedId = null
        } else {
            selectedIndex = index
            selectedId = seriType
        }
    }

    /**
     * Rebuilds categoryQuery from scratch on each change, so ids removed in the dialog are
     * dropped; an empty id list leaves it empty, and the search then sends no categories.
     */
    override fun onSelectionChanged(ids: ArrayList<Int>, positions: ArrayList<Int>?) {
        this.selectedPositions = positions
        categoryQuery = ""
        for (item in ids) {
            categoryQuery += ",$item"
        }

    }

    /**
     * A null value is stored as an empty string, so searchManga gets a non-null status;
     * setPaymentFilter does the same for the genre.
     */
    override fun setSeriesState(filter: String?) {
        selectedFilter = filter ?: ""
    }

    override fun setPaymentFilter(genre: String?) {
        selectedGenre = genre ?: ""
    }

    /**
     * Any value other than "Manga" gets the anime hint, but only "Manga" or "Anime" lets the
     * search button run a search.
     */
    override fun setSeriesType(type: String) {
        seriesType = type
        if (type == "Manga") {
            getSearchEditText().hint = "Manga Adı..."
        } else {
            getSearchEditText().hint = "Anime Adı..."
        }
    }

    /**
     * Both buttons share this listener and are told apart by view id; the view is treated as
     * non-null.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            imgBtn_Search.id -> {
                if (seriesType == "Manga") {
                    searchManga(selectedFilter, selectedGenre, selectedId)
                } else if (seriesType == "Anime") {
                    searchAnime()
                }
            }
            // Each click builds a new dialog seeded with the current filter state, so earlier
            // choices reappear when it opens.
            btn_filter.id -> {
                val dialog = FilterFragment()
                if (selectedPositions == null) {
                    selectedPositions = ArrayList<Int>()
                }
                dialog.stateFilter = selectedFilter
                dialog.paymentState = selectedGenre
                dialog.contentType = seriesType
                dialog.selectedPositions = selectedPositions
                dialog.selectedSeriTypeIndex = selectedIndex
                dialog.show(supportFragmentManager, "filter")
            }
        }
    }

    /**
     * 0 is the starting value of selectedIndex and selectedId.
     */
    companion object {
        @JvmField
        val NO_SELECTION = 0
    }
}
