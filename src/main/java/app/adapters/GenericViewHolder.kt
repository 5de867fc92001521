package app.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a row that binds nothing, such as the reader's ad slot (ad_unified).
 */
class GenericViewHolder(view: View) : RecyclerView.ViewHolder(view)
