/*
 * Drives the chat tab of MainActivity through Robolectric against the Firebase database that
 * DatabaseProvider sets up. chat() seeds a config node, one earlier message and, when a user is
 * given, that user's role and block flag. It then builds MainActivity and selects tab index 3.
 * Tests type, tap and long-press on the fragment's views. They read results both from the list
 * rows and from the database through valueAt(). Seeds and checks use the same database object the
 * app uses, so seeded messages reach the list through the app's own listeners.
 */
package com.fenrero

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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /**
     * Set in chat() after the initializer runs, so signIn() and valueAt() may only be called after
     * chat().
     */
    private lateinit var db: FirebaseDatabase

    /** The chat tab with one earlier message, opened by a signed-in [user] whose chat record exists (no user: logged out). */
    private fun chat(user: String?, password: String = "", blocked: Boolean = false, role: String = "Üye"): ChatFragment {
        // device() runs first so that a FirebaseApp exists when the initializer runs, as on a
        // device at start.
        device()
        DatabaseProvider.DatabaseInitializer.initialize() // as the splash screen does
        db = DatabaseProvider.database!!
        // The user's Users record, keyed by the login's userID, is written before the activity
        // starts, so the tab's first load sees that role and block flag.
        if (user != null) signIn(user, password, blocked, role)
        db.getReference("FirebaseConfig").setValue(mapOf("Open" to true, "LastMessage" to 50, "Wait" to 5000, "ChatStopped" to false, "Message" to "Kapalı"))
        db.getReference("Messages").child("-a1").setValue(mapOf("message" to "Herkese merhaba", "visibility" to true,
            "messageDate" to 1700000000000, "users" to mapOf("userName" to "deniz", "userID" to "6", "role" to "Üye", "userPictureURL" to "3")))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 3 is the chat fragment cast below; selectTab waits for the pager's first page before
        // selecting.
        Harness.selectTab(main.tabLayout, main.viewPager, 3)
        // Returns only once the fragment's view is inflated, so callers can use its view fields.
        Harness.idleUntil(20_000) { main.lstFragment[3].view != null }
        return main.lstFragment[3] as ChatFragment
    }

    private fun signIn(user: String, password: String, blocked: Boolean = false, role: String = "Üye") {
        val id = Harness.login(user, password).userID
        db.getReference("Users").child(id).setValue(mapOf("role" to role, "blocked" to blocked))
    }

    /** The value stored at [path], read as the app reads it. */
    private fun valueAt(path: String): Any? {
        var value: Any? = null
        db.getReference(path).addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
        })
        // The half-second idle lets the snapshot arrive on the main looper; if none arrives, null
        // is returned.
        Harness.idleUntil(500)
        return value
    }

    /**
     * Each child under Messages is read as a map and only its "message" field is kept; a missing
     * node gives an empty list.
     */
    private fun messages(): List<String> = (valueAt("Messages") as? Map<*, *>)?.values?.map { (it as Map<*, *>)["message"].toString() } ?: listOf()

    @Test fun earlierMessagesAreShownAndAMessageIsSentButALinkIsRefused() { // J71, J72
        val chat = chat("ayse", "ayse1234")
        assertTrue(Harness.idleUntil(10_000) { "Herkese merhaba" in rowTexts(chat.rec_messages) })
        val edit = chat.edt_message
        val send = chat.btn_sendMessage
        edit.setText("bakın www.site.example")
        // This first text contains a web address, and the app is expected to refuse it with a
        // toast.
        send.performClick()
        assertEquals("Link Paylaşamazsınız!", ShadowToast.getTextOfLatestToast())
        edit.setText("Selam")
        send.performClick()
        // The plain second message must be in the database at once and in the list within five
        // seconds.
        assertTrue(messages().contains("Selam"))
        assertTrue(Harness.idleUntil(5_000) { "Selam" in rowTexts(chat.rec_messages) })
        // The send button is expected to stay disabled right after a successful send.
        assertTrue(!send.isEnabled)
    }

    @Test fun aLoginTakenAfterTheChatTabWasOpenedReachesTheChat() { // J71
        // With no user the tab opens logged out and shows the login-required toast.
        val chat = chat(null)
        assertEquals("Giriş yapmanız gerekmektedir!", ShadowToast.getTextOfLatestToast())
        signIn("ayse", "ayse1234")
        val main = chat.requireActivity() as MainActivity
        // Switching to tab 2 and back pauses and resumes the chat fragment. The resume is expected
        // to pick up the login made while the tab was open and to load the messages.
        main.tabLayout.getTabAt(2)!!.select()
        assertTrue(Harness.idleUntil(5_000) { !chat.isResumed })
        main.tabLayout.getTabAt(3)!!.select()
        assertTrue(Harness.idleUntil(10_000) { chat.isResumed && "Herkese merhaba" in rowTexts(chat.rec_messages) })
    }

    /** J71 with no database (its set-up failed at start): the chat says so and a tap on send sends nothing. */
    @Test fun withoutTheDatabaseTheChatSaysSoAndSendsNothing() {
        device()
        Harness.login("ayse", "ayse1234")
        // A null database stands for a failed set-up. The finally block runs initialize() again so
        // later code gets a database.
        DatabaseProvider.database = null
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            Harness.selectTab(main.tabLayout, main.viewPager, 3)
            assertTrue(Harness.idleUntil(20_000) { main.lstFragment[3].view != null })
            assertEquals("Beklenmeyen bir hata meydana geldi.", ShadowToast.getTextOfLatestToast())
            // The fragment is not cast here, so views are found by id. The test passes if the
            // click throws nothing.
            main.lstFragment[3].requireView().run {
                findViewById<EditText>(R.id.ftChat_edt_Comment).setText("Selam")
                findViewById<Button>(R.id.ftChat_btn_sendMessage).performClick()
            }
        } finally { DatabaseProvider.DatabaseInitializer.initialize() }
    }

    @Test fun aBlockedUserCannotWrite() {
        val chat = chat("mehmet", "mehmet123", blocked = true)
        // A fixed three-second idle gives the blocked flag time to load before the controls are
        // checked.
        Harness.idleUntil(3_000)
        assertTrue(!chat.btn_sendMessage.isEnabled)
        assertTrue(!chat.edt_message.isEnabled)
    }

    @Test fun aModeratorDeletesAMessageThenBlocksAWriterWithACause() { // J73, J74
        val chat = chat("mod_alpha", "moderator1", role = "Moderatör")
        assertTrue(Harness.idleUntil(10_000) { "Herkese merhaba" in rowTexts(chat.rec_messages) })
        // A long press on the row showing the text is expected to open the moderator dialog, taken
        // as the latest dialog.
        fun moderate(text: String): android.app.Dialog {
            rowWith(chat.rec_messages, text).performLongClick()
            return ShadowDialog.getLatestDialog()
        }
        moderate("Herkese merhaba").findViewById<Button>(R.id.alert_btn_goahead).performClick() // delete is the default choice
        // Deletion must show both in the database and in the list.
        assertTrue(Harness.idleUntil(5_000) { "Herkese merhaba" !in messages() })
        assertTrue(Harness.idleUntil(5_000) { "Herkese merhaba" !in rowTexts(chat.rec_messages) })
        // A second message is written as another writer's post with userID "5", so the block below
        // lands on Users/5.
        db.getReference("Messages").child("-a2").setValue(mapOf("message" to "Bana yazın", "visibility" to true,
            "messageDate" to 1700000000001, "users" to mapOf("userName" to "zeynep", "userID" to "5", "role" to "Üye", "userPictureURL" to "3")))
        assertTrue(Harness.idleUntil(5_000) { "Bana yazın" in rowTexts(chat.rec_messages) })
        val dialog = moderate("Bana yazın")
        dialog.findViewById<android.widget.RadioButton>(R.id.custom_alert_moderator_rd_blockUser).performClick()
        dialog.findViewById<Button>(R.id.alert_btn_goahead).performClick()
        // Confirming a block with an empty cause keeps the dialog and sets an error on the cause
        // field.
        assertEquals("Boş Bırakmayınız!", dialog.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.custom_alert_moderator_txtlayout_cause).error)
        dialog.findViewById<EditText>(R.id.custom_alert_moderator_edt_cause).setText("spam")
        dialog.findViewById<Button>(R.id.alert_btn_goahead).performClick()
        // The block goes through the server, so the wait is long and ends on the success toast.
        assertTrue(Harness.idleUntil(30_000) { ShadowToast.getTextOfLatestToast() == "zeynep sohbetten engellendi." })
        assertEquals(true, (valueAt("Users/5") as Map<*, *>)["blocked"])
        // A fresh login as the blocked user shows that the server now returns a ban message built
        // from the cause.
        val ban = Harness.login("zeynep", "zeynep123").liveChatBanMessage
        assertEquals("Sohbetten engellendiniz: spam", ban)
    }
}
