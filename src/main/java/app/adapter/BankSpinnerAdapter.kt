/*
 * Feeds a spinner with a fixed header row followed by one row per bank. Position 0 always inflates
 * the header layout, and any other position p shows the bankaAdi of items[p - 1]. Each call
 * inflates a fresh view and ignores convertView.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo.BankaBilgileriModel
import com.fenrero.R

class BankSpinnerAdapter(
    var context: Context,
    var items: @JvmSuppressWildcards List<BankaBilgileriModel>
) : BaseAdapter() {
    lateinit var headerView: View;



    override fun getCount(): Int {
        // The extra one is the header row, so for 3 banks positions 0 to 3 exist.
        return items.size + 1;
    }

    override fun getItem(position: Int): Any {
        return position;
    }

    override fun getItemId(position: Int): Long {
        return 0;
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        if (position == 0) {
            val inflater = LayoutInflater.from(context);
            headerView = inflater.inflate(R.layout.spn_customheader_ibanoptions, parent, false);
            return headerView;
        } else {
            val inflater = LayoutInflater.from(context);
            val view = inflater.inflate(R.layout.spn_custom_seritype, parent, false);
            val label: TextView = view.findViewById<TextView>(R.id.spn_text);
            // The offset skips the header: position 1 shows items[0].
            val pojo: BankaBilgileriModel = items[position - 1];
            label.text = pojo.bankaAdi;
            return view;
        }
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        // BaseAdapter's default drop-down view comes from getView, so the open list shows the same
        // header and bank rows.
        val view = super.getDropDownView(position, convertView, parent)
        return view;
    }

}
