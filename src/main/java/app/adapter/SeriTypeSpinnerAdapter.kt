/*
 * Supplies spinner views for series types, with an extra header at position 0. getCount reports
 * one more than seriTypes. getView inflates the header layout for position 0 and a text row for
 * every later position, reading seriTypes[position - 1].
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.fenrero.Interfaces.FilterListener
import com.fenrero.Pojos.Manga.MangaCategoryPojo.SeriTurModel
import com.fenrero.R

class SeriTypeSpinnerAdapter(
    private var context: Context,
    private var seriTypes: ArrayList<SeriTurModel>
): BaseAdapter() {
    var listener: FilterListener
    private var headerView: View? = null

    init {
        // The context must implement FilterListener, or construction fails with a
        // ClassCastException.
        listener = context as FilterListener
    }

    override fun getCount(): Int {
        // The extra slot is the header, so three series types give four spinner entries.
        return seriTypes.size + 1
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = super.getDropDownView(position, convertView, parent)


        return view
    }

    override fun getItem(position: Int): Any {
        // The position itself serves as the item, and getItemId gives 0 for every row.
        return position
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is not reused, so each call inflates a fresh view.
        if (position == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.spn_customheader_seritype, parent, false)
            headerView = view
            return view
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.spn_custom_seritype, parent, false)
            val text = view.findViewById<TextView>(R.id.spn_text)
            text.text = seriTypes[position - 1].turAdi
            return view
        }
    }

}
