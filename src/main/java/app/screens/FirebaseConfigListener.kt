/*
 * Applies the chat settings snapshot to a ChatFragment each time it changes. When chat is open, it
 * enables input, shows the message list and attaches a MessageListListener to the messages query.
 * When closed, it disables input and shows the configured message instead. A stopped chat then
 * disables input for everyone but admins.
 */
package app.screens

import android.view.View

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.fenrero.Pojos.FirebasePojo.FirebaseConfigPojo

class FirebaseConfigListener(private val fragment: ChatFragment) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing settings node makes getValue return null, and the !! throws.
        fragment.fbConfig = snapshot.getValue(FirebaseConfigPojo::class.java)!!
        if (fragment.fbConfig.Open!!) {
            fragment.btn_sendMessage.setEnabled(true)
            fragment.edt_message.setEnabled(true)
            fragment.txt_message.setVisibility(View.INVISIBLE)
            fragment.rec_messages.setVisibility(View.VISIBLE)
            // Only visible messages, limited to the configured count, kept up to date as they are sent or deleted
            fragment.messagesRef?.orderByChild("visibility")?.equalTo(true)?.limitToLast(fragment.fbConfig.LastMessage!!)?.addValueEventListener(MessageListListener(fragment))
        } else {
            fragment.btn_sendMessage.setEnabled(false)
            fragment.edt_message.setEnabled(false)
            fragment.txt_message.setVisibility(View.VISIBLE)
            fragment.rec_messages.setVisibility(View.INVISIBLE)
            fragment.txt_message.setText(fragment.fbConfig.Message)
        }
        // This runs after the open/closed branch, so for non-admins it overrides the enabling done
        // there; the role is lowercased, so "Admin" also counts as admin.
        if (fragment.fbConfig.ChatStopped!!) {
            if (!fragment.user.role!!.lowercase().equals("admin")) {
                fragment.btn_sendMessage.setEnabled(false)
                fragment.edt_message.setEnabled(false)
            }
        }
    }

    /**
     * Cancellation is ignored and the controls keep their last state.
     */
    override fun onCancelled(error: DatabaseError) {}
}
