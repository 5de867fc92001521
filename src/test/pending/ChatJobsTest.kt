// Pending: each test passes alone, but in one JVM the second test that opens the chat tab times out waiting
// for the pager to make ChatFragment's page (its view stays null). Move back to src/test/java/com/fenrero once that is found.
package com.fenrero

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.moderation.ui.DatabaseProvider
import app.screens.ChatFragment
import com.fenrero.Activity.MainActivity
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private lateinit var db: FirebaseDatabase

    /** The chat tab of a signed-in [user] whose chat record exists, with the chat open and one earlier message. */
    private fun chat(user: String, password: String, blocked: Boolean = false): ChatFragment {
        device()
        val id = Harness.login(user, password).userID
        DatabaseProvider.DatabaseInitializer.initialize() // as the splash screen does
        db = DatabaseProvider.database!!
        db.getReference("Users").child(id).setValue(mapOf("role" to "Üye", "blocked" to blocked))
        db.getReference("FirebaseConfig").setValue(mapOf("Open" to true, "LastMessage" to 50, "Wait" to 5000, "ChatStopped" to false, "Message" to "Kapalı"))
        db.getReference("Messages").child("-a1").setValue(mapOf("message" to "Herkese merhaba", "visibility" to true,
            "messageDate" to 1700000000000, "users" to mapOf("userName" to "deniz", "role" to "Üye", "userPictureURL" to "3")))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tabLayout.getTabAt(3)!!.select()
        // The pager makes the page on a layout frame: let the looper's clock run until it is there.
        Harness.idleUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            main.viewPager.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            main.lstFragment[3].view != null }
        return main.lstFragment[3] as ChatFragment
    }

    private fun exactly(px: Int) = android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY)

    private fun messages(): List<String> = db.getReference("Messages").let { ref ->
        var texts = listOf<String>()
        ref.addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
                texts = (snapshot.value as? Map<*, *>)?.values?.map { (it as Map<*, *>)["message"].toString() } ?: listOf()
            }
            override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
        })
        Harness.idleUntil(500)
        texts
    }

    @Test fun earlierMessagesAreShownAndAMessageIsSentButALinkIsRefused() { // J71, J72
        val chat = chat("ayse", "ayse1234")
        assertTrue(Harness.idleUntil(10_000) { "Herkese merhaba" in rowTexts(chat.rec_messages) })
        val edit = chat.edt_message
        val send = chat.btn_sendMessage
        edit.setText("bakın www.site.example")
        send.performClick()
        assertEquals("Link Paylaşamazsınız!", ShadowToast.getTextOfLatestToast())
        edit.setText("Selam")
        send.performClick()
        assertTrue(messages().contains("Selam"))
        assertTrue(!send.isEnabled)
    }

    @Test fun aBlockedUserCannotWrite() {
        val chat = chat("mehmet", "mehmet123", blocked = true)
        Harness.idleUntil(3_000)
        assertTrue(!chat.btn_sendMessage.isEnabled)
        assertTrue(!chat.edt_message.isEnabled)
    }
}
