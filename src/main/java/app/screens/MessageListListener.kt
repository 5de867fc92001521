/*
 * Rebuilds the whole chat list from each snapshot of the messages query. Each child becomes a
 * Messages object tagged with its database key. A fresh ChatAdapter and a reversed vertical layout
 * manager are then installed on the fragment's RecyclerView.
 */
package app.screens

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.fenrero.Pojos.FirebasePojo.Messages

import app.adapter.ChatAdapter

import java.util.ArrayList

class MessageListListener(private val fragment: ChatFragment) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val messages = ArrayList<Messages>()

        for (child in snapshot.children) {
            val messageKey = child.key
            val message = child.getValue(Messages::class.java)!!
            // Copies the child's key onto the object so each message carries its database key.
            message.messageID = messageKey
            messages.add(message)
        }

        val adapter = ChatAdapter(fragment.requireContext(), messages)

        fragment.rec_messages.setAdapter(adapter)
        // The third argument, true, reverses the layout so items stack from the bottom up.
        fragment.rec_messages.setLayoutManager(LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, true))
        fragment.rec_messages.scrollToPosition(messages.size - 1)
    }

    override fun onCancelled(error: DatabaseError) {}
}
