/*
 * A dialog for choosing search filters: category, series type, ongoing state, payment and content
 * type. onViewCreated binds the views, casts the hosting context to FilterListener, checks the
 * radio buttons that match the current values and attaches listeners that receive this fragment.
 * loadCategories fetches the categories for contentType and fills the category spinner. When the
 * response carries CategoryModel it also fills the series-type spinner, whose choices are reported
 * to filterListener. The search button closes the dialog through ClickHandler kind 0.
 */
package app.screens

import app.adapter.CategorySpinnerAdapter
import app.adapter.SeriTypeSpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ApiClientFactory
import api.ApiService
import com.fenrero.Pojos.Manga.MangaCategoryPojo.MangaCategoryList
import com.fenrero.R
import java.util.Locale
import listeners.FilterListener
import app.moderation.ui.CategoryItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The public fields hold the current filter, and onViewCreated reads them to preselect each control.
 */
class FilterFragment : DialogFragment() {

    /**
     * Exactly "Anime" checks the anime button and any other value checks manga. The value is also
     * lowercased to pick the category list to fetch.
     */
    @JvmField var contentType = ""
    /**
     * Handed to CategorySpinnerAdapter with !!, so it must be set before a category response
     * arrives, or that response throws.
     */
    var selectedPositions: ArrayList<Int>? = null
    /**
     * "true" selects ongoing, "false" completed, and null or anything else selects all.
     */
    @JvmField var stateFilter: String? = null
    /**
     * Only the two exact strings tested in onViewCreated select a payment button; any other value,
     * including "", selects all payments.
     */
    var paymentState: String = ""
    @JvmField var seriTypeLayout: LinearLayout? = null
    @JvmField var stateLayout: LinearLayout? = null
    @JvmField var paymentLayout: LinearLayout? = null
    /**
     * Written by the series-type spinner and used to restore its selection when the categories
     * load again.
     */
    var selectedSeriTypeIndex: Int? = null

    lateinit var categorySpinner: Spinner
    lateinit var seriTypeSpinner: Spinner
    lateinit var searchButton: ImageView
    lateinit var contentTypeRadioGroup: RadioGroup
    lateinit var stateRadioGroup: RadioGroup
    lateinit var paymentRadioGroup: RadioGroup
    lateinit var filterListener: FilterListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_filter_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        categorySpinner = view.findViewById(R.id.ftFilter_Spinner)
        seriTypeLayout = view.findViewById(R.id.ftFilter_layout_seritype)
        stateLayout = view.findViewById(R.id.ftFilter_lnr_seristate)
        paymentLayout = view.findViewById(R.id.ftFilter_lnr_statepayment)
        seriTypeSpinner = view.findViewById(R.id.ftFilter_SpinnerSeriType)
        contentTypeRadioGroup = view.findViewById(R.id.ftFilter_rdgroup_contentype)
        stateRadioGroup = view.findViewById(R.id.ftFilter_rdgroup_state)
        paymentRadioGroup = view.findViewById(R.id.ftFilter_rdgroup_statepayment)

        view.findViewById<LinearLayout>(R.id.ftFilter_linear)
        searchButton = view.findViewById(R.id.ftFilter_btn_search)

        // Throws ClassCastException unless the hosting context implements FilterListener.
        filterListener = requireContext() as FilterListener

        when {
            // The nullable equals form returns false for a null stateFilter, so null falls through
            // to the all button.
            stateFilter.equals("true", false) -> stateRadioGroup.check(R.id.ftFilter_rd_ongoing)
            stateFilter.equals("false", false) -> stateRadioGroup.check(R.id.ftFilter_rd_completed)
            else -> stateRadioGroup.check(R.id.ftFilter_rd_all)
        }
        if (paymentState == "Ücretli") {
            paymentRadioGroup.check(R.id.ftFilter_rd_cost)
        } else if (paymentState == "Ücretsiz") {
            paymentRadioGroup.check(R.id.ftFilter_rd_free)
        } else {
            paymentRadioGroup.check(R.id.ftFilter_rd_allPayment)
        }

        paymentRadioGroup.setOnCheckedChangeListener(PaymentFilterListener(this))
        // This listener is attached before the check below, so that initial check can reach
        // SeriesTypeListener. The state and payment groups were checked before their listeners
        // were set, so their initial selection is not reported.
        contentTypeRadioGroup.setOnCheckedChangeListener(SeriesTypeListener(this))
        if (contentType == "Anime") {
            contentTypeRadioGroup.check(R.id.ftFilter_rd_anime)
        } else {
            contentTypeRadioGroup.check(R.id.ftFilter_rd_manga)
        }
        stateRadioGroup.setOnCheckedChangeListener(SeriesStateListener(this))
        searchButton.setOnClickListener(ClickHandler(0, this))
    }

    fun loadCategories() {
        var apiService: ApiService = ApiClientFactory.create().createService()
        // Locale.ROOT keeps the lowercasing independent of the device language; for example
        // "Anime" becomes "anime".
        apiService.getCategories("YOUR_API_KEY", "YOUR_API_SECRET", contentType.lowercase(Locale.ROOT)).enqueue(object : Callback<MangaCategoryList?> {
            override fun onFailure(call: Call<MangaCategoryList?>, t: Throwable) {
                if (!isAdded) return
                Toast.makeText(requireContext(), "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<MangaCategoryList?>, response: Response<MangaCategoryList?>) {
                // When response.body() is null, or the dialog has closed, neither spinner is changed.
                if (response.body() != null && isAdded) {
                    val list: ArrayList<CategoryItem> = ArrayList()
                    val body = response.body()
                    val categoryModel = body!!.CategoryModel
                    // When CategoryModel is present, it alone fills the list and the series-type
                    // spinner is set up. Otherwise animeCategoryModel is used and the series-type
                    // spinner is left as it was. When both are null, the category spinner gets an
                    // empty list.
                    if (categoryModel != null) {
                        for (category in categoryModel) {
                            val holder = CategoryItem()
                            holder.id = category.CategoryID
                            holder.name = category.CategoryName
                            list.add(holder)
                        }


                        seriTypeSpinner.adapter = SeriTypeSpinnerAdapter(
                            requireContext(),
                            body.seriTurleriModel
                        )
                        // Restores the position chosen in an earlier load, if any.
                        if (selectedSeriTypeIndex != null) {
                            seriTypeSpinner.setSelection(selectedSeriTypeIndex!!)
                        }
                        seriTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The index is stored even for the header position, so a later
                                // reload reselects the header.
                                selectedSeriTypeIndex = position
                                // Position 0 is the spinner's header entry
                                if (position != 0) {
                                    // Spinner positions are one ahead of seriTurleriModel;
                                    // position 3, for example, reports the SeriTurID at index 2.
                                    filterListener.onSeriTypeSelected(
                                        body.seriTurleriModel[position - 1].SeriTurID,
                                        selectedSeriTypeIndex!!
                                    )
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }
                    }
                    if (categoryModel == null) {
                        val animeCategoryModel = body.animeCategoryModel
                        if (animeCategoryModel != null) {
                            for (category in animeCategoryModel) {
                                val holder = CategoryItem()
                                holder.id = category.KategoriID
                                holder.name = category.KategoriAdi
                                list.add(holder)
                            }
                        }
                    }

                    // The category adapter is built from whichever branch filled list, together
                    // with the stored selections.
                    categorySpinner.setAdapter(
                        CategorySpinnerAdapter(
                            requireContext(),
                            list,
                            selectedPositions!!
                        )
                    )
                }
            }
        })
    }
}
