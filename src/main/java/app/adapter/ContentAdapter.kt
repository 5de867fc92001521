package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapters.BasicItemViewHolder
import app.adapters.BlogClickListener
import app.adapters.SwitchTurnClickListener
import app.image.ImageHelper
import com.fenrero.Pojos.news.HomePagePojo.Content
import com.fenrero.R

/**
 * The horizontal list of one home page section: a cover and a name per entry of
 * content.dataListModel. A blog entry opens the blog post, any other the manga or anime profile
 * chosen by the home switch.
 */
class ContentAdapter(private val content: Content, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return content.dataListModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = BasicItemViewHolder(
            LayoutInflater.from(context).inflate(R.layout.custom_rec_homecontent, parent, false)
        )
        holder.itemImage = holder.itemView.findViewById(R.id.customrec_homecontent_img_picture)
        holder.titleText = holder.itemView.findViewById(R.id.customrec_homecontent_txt_name)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BasicItemViewHolder
        val item = content.dataListModel[position]
        holder.titleText.text = item.name
        val picture = item.picture
        if (picture != null) {
            ImageHelper.ImageLoader.loadPicture(holder.itemView.context, holder.itemImage, picture)
        }
        holder.itemView.setOnClickListener(
            if (item.type.equals("blog", true)) BlogClickListener(holder, item) else SwitchTurnClickListener(holder, item)
        )
    }
}
