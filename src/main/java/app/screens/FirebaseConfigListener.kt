package app.screens

import android.view.View

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.fenrero.Pojos.FirebasePojo.FirebaseConfigPojo

/**
 * Applies the chat config to the fragment's controls each time the config value changes.
 */
class FirebaseConfigListener(private val fragment: ChatFragment) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        fragment.fbConfig = snapshot.getValue(FirebaseConfigPojo::class.java)!!
        if (fragment.getFbConfig().Open!!) {
            fragment.getBtnSend().setEnabled(true)
            fragment.getEdtMessage().setEnabled(true)
            fragment.getTxtMessage().setVisibility(View.INVISIBLE)
            fragment.getRecMessages().setVisibility(View.VISIBLE)
            // Only visible messages, limited to the configured count
            fragment.messagesRef?.orderByChild("visibility")?.equalTo(true)?.limitToLast(fragment.getFbConfig().LastMessage!!)?.addListenerForSingleValueEvent(MessageListListener(fragment))
        } else {
            fragment.getBtnSend().setEnabled(false)
            fragment.getEdtMessage().setEnabled(false)
            fragment.getTxtMessage().setVisibility(View.VISIBLE)
            fragment.getRecMessages().setVisibility(View.INVISIBLE)
            fragment.getTxtMessage().setText(fragment.getFbConfig().Message)
        }
        // Checked after the open/closed branch, so a stopped chat disables sending even when open,
        // except for a role equal to "admin" in any letter case.
        if (fragment.getFbConfig().ChatStopped!!) {
            if (!fragment.getUser().role!!.toLowerCase().equals("admin")) {
                fragment.getBtnSend().setEnabled(false)
                fragment.getEdtMessage().setEnabled(false)
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {}
}
