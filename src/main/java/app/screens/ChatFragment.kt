/*
 * Runs a live chat page backed by Firebase Realtime Database. Once a stored login is found, the
 * fragment listens to the user's record under Users and binds the send button, and each send
 * pushes a new entry under Messages. Sending needs user and fbConfig to be assigned first. It
 * rejects text that looks like a link, then locks the button for fbConfig.Wait milliseconds with a
 * visible countdown.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.moderation.ui.DatabaseProvider

import com.fenrero.R
import com.fenrero.Pojos.FirebasePojo.FirebaseConfigPojo
import com.fenrero.Pojos.FirebasePojo.Messages
import com.fenrero.Pojos.FirebasePojo.Users

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ServerValue
import ads.core.dq0

import java.net.MalformedURLException
import java.net.URL

class ChatFragment : Fragment(), View.OnClickListener {
    /**
     * Resolved when the fragment is built and null if DatabaseProvider has no database; in that
     * case the safe call on push skips the write.
     */
    var messagesRef: DatabaseReference? = DatabaseProvider.database?.getReference("Messages")

    lateinit var txt_message: TextView
    lateinit var rec_messages: RecyclerView
    lateinit var btn_sendMessage: Button
    lateinit var edt_message: EditText

    /**
     * Its Wait value sets the cooldown after each send in milliseconds, and it must be non-null
     * when a send happens.
     */
    lateinit var fbConfig: FirebaseConfigPojo

    lateinit var user: Users

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_chat, container, false)

    /** The login is checked each time the page shows, so a login taken after the page was made reaches the chat. */
    override fun onResume() {
        super.onResume()
        if (!::btn_sendMessage.isInitialized) setUp(requireView())
    }

    /**
     * Views are bound and the button wired only after the login check and the listener attach
     * succeed, so the isInitialized check in onResume follows whether setup finished.
     */
    private fun setUp(view: View) {
        val context = requireContext()
        dq0.v = "Pref_Login"
        dq0.w = "Pref_Login"
        val loginPref = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
        if (loginPref.getBoolean(dq0.w, false)) {
            val userContext = requireContext()
            dq0.v = "Pref_UserID"
            dq0.w = "Pref_UserID"
            val pref = userContext.getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE)
            val userId = pref.getString(dq0.w, "").toString()
            val userDocRef: DatabaseReference? = try {
                DatabaseProvider.database!!.getReference("Users").child(userId)
            } catch (e: Exception) {
                // Without the user's record there is no user to send as: the send button stays
                // unbound and the next resume tries again.
                Toast.makeText(context, "Beklenmeyen bir hata meydana geldi.", Toast.LENGTH_SHORT).show()
                return
            }
            // addValueEventListener delivers the record now and again on every later change until
            // the listener is removed.
            userDocRef?.addValueEventListener(UserSnapshotListener(this@ChatFragment, userDocRef))
        } else {
            Toast.makeText(requireContext(), "Giriş yapmanız gerekmektedir!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        txt_message = view.findViewById(R.id.ftChat_txt_message)
        edt_message = view.findViewById(R.id.ftChat_edt_Comment)
        btn_sendMessage = view.findViewById(R.id.ftChat_btn_sendMessage)
        rec_messages = view.findViewById(R.id.ftChat_rec_commentList)

        btn_sendMessage.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Empty text is ignored without a message, and so is a send from a logged-out user.
        if (edt_message.text.toString().isNotEmpty()) {
            val context = requireContext()
            dq0.v = "Pref_Login"
            dq0.w = "Pref_Login"
            val loginPref = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
            if (loginPref.getBoolean(dq0.w, false)) {
                // Any text containing www or .com in any letter case counts as a link; for
                // example, Visit Example.COM is blocked.
                var isUrl: Boolean = if (edt_message.text.toString().lowercase().contains("www") ||
                    edt_message.text.toString().lowercase().contains(".com")
                )
                    true
                else false

                if (isUrl.not()) {
                    try {
                        URL(edt_message.text.toString())
                        isUrl = URLUtil.isValidUrl(edt_message.text.toString()) &&
                                Patterns.WEB_URL.matcher(edt_message.text.toString())
                                    .matches()
                    } catch (e: MalformedURLException) {
                    }
                }

                if (isUrl) {
                    Toast.makeText(requireContext(), "Link Paylaşamazsınız!", Toast.LENGTH_LONG)
                        .show()
                    return
                }

                val message: Messages = Messages()
                message.users = user
                message.message = edt_message.text.toString()
                // The server replaces this placeholder with its own time on write, so the stored
                // time does not depend on the device clock.
                message.messageDate = ServerValue.TIMESTAMP
                message.visibility = true
                messagesRef?.push()?.setValue(message)

                btn_sendMessage.isEnabled = false
                // Ticks every second for fbConfig.Wait milliseconds, and each tick shows whole
                // seconds left, e.g. 4500 ms left shows 4. onFinish restores the label and
                // re-enables the button.
                object : CountDownTimer(fbConfig.Wait!!, 1000) {
                    override fun onFinish() {
                        btn_sendMessage.isEnabled = true
                        btn_sendMessage.text = "Gönder"
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        btn_sendMessage.isEnabled = false
                        btn_sendMessage.text = (millisUntilFinished / 1000).toString()
                    }
                }.start()
                edt_message.setText("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
