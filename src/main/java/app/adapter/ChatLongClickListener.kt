/*
 * Handles a long press on a chat row. It reads the viewer's stored role from the "Pref_role"
 * shared preferences and, when that role allows it, passes the message to the hosting context.
 * That context must implement ChatMessageSelectListener. A moderatör may select any message whose
 * author is not an admin, and an admin may select any message. Any other stored role, including
 * the empty default, does nothing.
 */
package app.adapter

import ads.core.PrefKeys
import android.content.Context
import android.view.View
import com.fenrero.Interfaces.ChatMessageSelectListener
import com.fenrero.Pojos.FirebasePojo.Messages
import java.util.Locale

class ChatLongClickListener(
    private val holder: ChatViewHolder,
    private val message: Messages
): View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // The role preference keys are set before each read of the stored role
        PrefKeys.roleKey = "Pref_role"
        PrefKeys.prefsName = "Pref_role"
        if (holder.itemView.context.getSharedPreferences("Pref_role", Context.MODE_PRIVATE).getString(PrefKeys.roleKey, "").toString().lowercase(Locale.getDefault()) == "moderatör") {
            // The author's role is forced with !!, so for a moderatör viewer a message without
            // users or role throws.
            if (message.users?.role!!.lowercase(Locale.getDefault()) != "admin") {
                (holder.itemView.context as ChatMessageSelectListener).onMessageSelected(message)
            }
        } else {
            PrefKeys.roleKey = "Pref_role"
            PrefKeys.prefsName = "Pref_role"
            if (holder.itemView.context.getSharedPreferences("Pref_role", Context.MODE_PRIVATE).getString(PrefKeys.roleKey, "").toString().lowercase(Locale.getDefault()) == "admin") {
                (holder.itemView.context as ChatMessageSelectListener).onMessageSelected(message)
            }
        }

        // True consumes the long press every time, even when no message was selected.
        return true
    }
}
