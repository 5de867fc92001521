/*
 * Shows a list of avatars in a RecyclerView, one row per AvatarPojo in the list, built from the
 * custom_rec_avatarlist layout. Each bind copies the avatar's VIP flag, ID and image name onto an
 * AvatarViewHolder, shows or hides the VIP label, loads the image through ImageLoader and makes
 * the holder itself the row's click listener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader
import app.adapters.AvatarViewHolder

import com.fenrero.Pojos.Actions.AvatarPojo.AvatarPojo
import com.fenrero.R

import java.util.ArrayList

class AvatarListAdapter(
    var context: Context,
    var avatars: ArrayList<AvatarPojo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return avatars.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException for a holder of any other type; onCreateViewHolder
        // only ever creates AvatarViewHolder.
        holder as AvatarViewHolder
        val pojo: AvatarPojo = avatars.get(position)
        holder.vip = pojo.VIPOzelmi
        holder.avatarId = pojo.AvatarID
        holder.newAvatarValue = pojo.ResimAdi
        if (!pojo.VIPOzelmi) {
            // INVISIBLE keeps the label's space, so VIP and non-VIP rows keep the same layout.
            holder.vipText.setVisibility(View.INVISIBLE)
        } else {
            holder.vipText.setVisibility(View.VISIBLE)
        }
        ImageLoader.loadAvatar(
            holder.itemView.context,
            holder.avatarImage,
            holder.newAvatarValue
        )
        holder.itemView.setOnClickListener(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.custom_rec_avatarlist,
            parent,
            false
        )
        return AvatarViewHolder(view)
    }
}
