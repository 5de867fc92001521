package app.adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import androidx.lifecycle.ApiClientFactory
import api.ApiService
import app.ui2.DeviceInfo
import com.fenrero.R

/**
 * One avatar of the avatar dialog. The adapter fills vip, avatarId and newAvatarValue on bind and
 * registers the holder as the row's click listener.
 */
class AvatarViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    val avatarImage: ImageView = view.findViewById(R.id.customrec_avatarlist_img_avatar)
    val vipText: View = view.findViewById(R.id.customrec_avatarlist_txt_vip)
    var vip: Boolean = false
    var avatarId: Int = 0
    var newAvatarValue: String = ""

    /**
     * A VIP-only avatar is refused to a user without VIP. Otherwise the server is told, and on its
     * answer the image name becomes the stored avatar (Pref_avatarid, which the avatar loaders read).
     */
    override fun onClick(view: View?) {
        val context = itemView.context
        if (vip && !DeviceInfo(context).isVipUser()) {
            Toast.makeText(context, "Bu avatar VIP üyelere özeldir!", Toast.LENGTH_SHORT).show()
            return
        }
        val token = context.getSharedPreferences("Pref_Token", Context.MODE_PRIVATE).getString("Pref_Token", "").toString()
        ApiClientFactory.create().createService().changeAvatar("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER",
            DeviceInfo(context).getUsername(), token, avatarId).enqueue(AvatarChangeCallback(context, newAvatarValue))
    }
}
