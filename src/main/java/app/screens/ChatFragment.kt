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

import androidx.fragment.app.n_2
import androidx.recyclerview.widget.RecyclerView

import app.moderation.ui.DatabaseProvider

import com.fenrero.R
import com.fenrero.Pojos.FirebasePojo.FirebaseConfigPojo
import com.fenrero.Pojos.FirebasePojo.Messages
import com.fenrero.Pojos.FirebasePojo.Users

import h8.e_2
import h8.m_2
import ads.core.dq0

import java.net.MalformedURLException
import java.net.URL

class ChatFragment : n_2(), View.OnClickListener {
    var messagesRef: e_2? = DatabaseProvider.getDatabase()?.a("Messages")

    lateinit var txt_message: TextView
    lateinit var rec_messages: RecyclerView
    lateinit var btn_sendMessage: Button
    lateinit var edt_message: EditText

    lateinit var fbConfig: FirebaseConfigPojo

    lateinit var user: Users

    override fun A(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_chat, container, false)

    override fun O(view: View) {
        val context = X()
        dq0.v = "Pref_Login"
        dq0.w = "Pref_Login"
        val loginPref = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
        if (loginPref.getBoolean(dq0.w, false)) {
            X()
            val userContext = X()
            dq0.v = "Pref_UserID"
            dq0.w = "Pref_UserID"
            val pref = userContext.getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE)
            val userId = pref.getString(dq0.w, "").toString()
            val userDocRef: e_2? = try {
                DatabaseProvider.getDatabase()!!.a("Users").d(userId)
            } catch (e: Exception) {
                null
            }
            userDocRef?.a(UserSnapshotListener(this@ChatFragment, userDocRef))
        } else {
            Toast.makeText(X(), "Giriş yapmanız gerekmektedir!", Toast.LENGTH_SHORT)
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
        if (edt_message.text.toString().isNotEmpty()) {
            val context = X()
            dq0.v = "Pref_Login"
            dq0.w = "Pref_Login"
            val loginPref = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
            if (loginPref.getBoolean(dq0.w, false)) {
                var isUrl: Boolean = if (edt_message.text.toString().toLowerCase().contains("www") ||
                    edt_message.text.toString().toLowerCase().contains(".com")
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
                    Toast.makeText(X(), "Link Paylaşamazsınız!", Toast.LENGTH_LONG)
                        .show()
                    return
                }

                val message: Messages = Messages()
                message.users = user
                message.message = edt_message.text.toString()
                message.messageDate = m_2.a
                message.visibility = true
                messagesRef?.push()?.f(message)

                btn_sendMessage.isEnabled = false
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

    override fun z(savedInstanceState: Bundle?) {
        super.z(savedInstanceState)
    }

}
