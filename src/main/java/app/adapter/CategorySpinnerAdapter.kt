/*
 * Backs a spinner of categories with check boxes. Row 0 is a header showing how many positions are
 * selected, and row p shows categories[p - 1] with its box pre-checked when p is in
 * selectedPositions. Tapping a row toggles its box, and each check change goes to a
 * ChipCheckedChangeListener built with this adapter and the row position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import app.listener.SelectionTracker
import app.moderation.ui.CategoryItem

import com.fenrero.R

import java.util.ArrayList

class CategorySpinnerAdapter(
    var context: Context,
    @JvmField var categories: ArrayList<CategoryItem>,
    @JvmField var selectedPositions: ArrayList<Int>?
) : BaseAdapter() {
    var parentView: ViewGroup? = null
    lateinit var firstView: View
    lateinit var countView: TextView
    @JvmField var checkedPositions: ArrayList<Int> =
        ArrayList()
    /**
     * The cast runs at construction, so a context that is not a SelectionTracker throws
     * ClassCastException here.
     */
    @JvmField var listener: SelectionTracker = context as SelectionTracker

    override fun getCount(): Int {
        return categories.size + 1;
    }

    override fun getItem(position: Int): Any {
        return 0;
    }

    override fun getItemId(position: Int): Long {
        return 0;
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        if (position == 0) {
            this.parentView = parent

            firstView =
                LayoutInflater.from(context)
                    .inflate(R.layout.spn_customheader_category, parent, false)
            countView = firstView.findViewById<TextView>(R.id.spn_txt_count)
            // A null selectedPositions shows 0.
            countView.text = (selectedPositions?.size ?: 0).toString()
            return firstView
        } else {
            class ActionHolder_ {
                var target: CheckBox? = null
            };

            val holder = ActionHolder_()

            val view = LayoutInflater.from(context)
                .inflate(R.layout.spn_custom_category, parent, false)

            holder.target = view.findViewById(R.id.spn_checkbox)
            val label: TextView = view.findViewById<TextView>(R.id.spn_text)
            label.text = categories[position - 1].name

            // selectedPositions holds adapter positions with the header counted, so the first
            // category is matched by the value 1.
            val selected = selectedPositions
            if (selected != null) {
                for (i in selected) {
                    if (i == position) {
                        // The box is checked before the change listener is attached below, so
                        // restoring a saved selection does not report a change.
                        holder.target!!.isChecked = true
                    }
                }
            }

            // The whole row acts as a toggle; flipping isChecked fires the box's change listener
            // just as a direct tap on the box would.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clicked: View?) {
                    if (holder != null) {
                        if (holder.target!!.isChecked) {
                            holder.target!!.isChecked = false
                        } else {
                            holder.target!!.isChecked = true
                        }
                    }
                }
            })

            if (holder.target != null) {
                holder.target!!.setOnCheckedChangeListener(ChipCheckedChangeListener(this, position))
            }

            return view
        }

    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val view = super.getDropDownView(position, convertView, parent);

        return view;
    }
}
