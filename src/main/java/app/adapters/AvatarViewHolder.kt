package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.ui2.DeviceInfo
import com.fenrero.Interfaces.IChangeAvatarProfile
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
     * A VIP-only avatar is refused to a user without VIP. Otherwise its image name becomes the
     * stored avatar (Pref_avatarid, which the avatar loaders read) and the host redraws it.
     */
    override fun onClick(view: View?) {
        val context = itemView.context
        if (vip && !DeviceInfo(context).isVipUser()) {
            Toast.makeText(context, "Bu avatar VIP üyelere özeldir!", Toast.LENGTH_SHORT).show()
            return
        }
        context.getSharedPreferences("Pref_avatarid", 0).edit()
            .putString("Pref_avatarid", newAvatarValue).apply()
        (context as? IChangeAvatarProfile)?.changeAvatar()
    }
}
