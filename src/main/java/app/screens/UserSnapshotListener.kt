/*
 * Reacts to each change of the current user's Firebase record and brings ChatFragment in line with
 * it. A missing record, or one with no role, is rebuilt from SharedPreferences values with role
 * "Üye" and blocked false, then written back to userDatabase. A record that has a role keeps it,
 * takes its name and avatar from DeviceInfo, and the role is saved locally. For existing records,
 * the blocked flag then enables or disables the chat input, send button and message list and is
 * stored in Pref_BlockedState. The FirebaseConfig listener is attached on the first snapshot that
 * shows an unblocked user.
 */
package app.screens

import android.content.Context
import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.fenrero.Pojos.FirebasePojo.Users
import app.moderation.ui.DatabaseProvider
import app.ui2.DeviceInfo
import ads.core.PrefKeys

class UserSnapshotListener(val fragment: ChatFragment,
                           val userDatabase: DatabaseReference
) : ValueEventListener {
    /**
     * Set true once the FirebaseConfig listener is attached, so later snapshots do not add a
     * second one.
     */
    private var configListening = false

    override fun onDataChange(snapshot: DataSnapshot) {

        if (snapshot.value != null) {
            // The snapshot is turned into Users. The userID taken from the node key on the next
            // line is then overwritten by the saved Pref_UserID in both branches.
            fragment.user = snapshot.getValue(Users::class.java)!!

            fragment.user.userID = snapshot.key

            var deviceInfo = DeviceInfo(fragment.requireContext())

            if (fragment.user.role == null) {

                // Before each read, PrefKeys.prefFile and prefKey are set to the same name, which
                // is also the file read. The shared PrefKeys therefore end up holding the last
                // name used.
                PrefKeys.prefFile = "Pref_UserID"
                PrefKeys.prefKey = "Pref_UserID"
                fragment.user.userID = fragment.requireContext().getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()
                PrefKeys.prefFile = "Pref_Username"
                PrefKeys.prefKey = "Pref_Username"
                fragment.user.userName = fragment.requireContext().getSharedPreferences("Pref_Username", Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()

                fragment.user.blocked = false
                fragment.user.role = "Üye"
                PrefKeys.prefKey = "Pref_avatarid"
                PrefKeys.prefFile = "Pref_avatarid"
                fragment.user.userPictureURL = fragment.requireContext().getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()
                // Writes the completed record over the node that userDatabase points to.
                userDatabase.setValue(fragment.user)
                fragment.txt_message.visibility = View.GONE


            } else {

                PrefKeys.prefFile = "Pref_UserID"
                PrefKeys.prefKey = "Pref_UserID"
                fragment.user.userID = fragment.requireContext().getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()
                // In this branch the name and avatar come from DeviceInfo instead of preferences,
                // while role and blocked stay as stored remotely.
                fragment.user.userName = deviceInfo.getUsername()
                fragment.user.userPictureURL = deviceInfo.getAvatarId()
                val role = fragment.user.role!!
                PrefKeys.prefKey = "Pref_role"
                PrefKeys.prefFile = "Pref_role"
                // commit() writes the role to disk on the calling thread before returning, unlike
                // apply().
                deviceInfo.context.getSharedPreferences("Pref_role",Context.MODE_PRIVATE).edit().putString(PrefKeys.prefKey,role).commit()
                userDatabase.setValue(fragment.user)
            }
            // blocked!! expects a value: the no-role branch sets false, while the role branch uses
            // the stored one.
            var isBlocked = fragment.user.blocked!!
            //Kullanıcı engellendiyse, textView'i göster
            if (isBlocked) {
                // For a blocked user the saved message is shown, input and sending are disabled,
                // and the message list is hidden.
                fragment.txt_message.visibility = View.VISIBLE
                PrefKeys.prefFile = "Pref_BlockedMessage"
                PrefKeys.prefKey = "Pref_BlockedMessage"
                fragment.txt_message.text = fragment.requireContext().getSharedPreferences("Pref_BlockedMessage", Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()
                fragment.edt_message.isEnabled = false
                fragment.btn_sendMessage.isEnabled = false
                fragment.rec_messages.visibility = View.GONE
            }else{
                fragment.txt_message.visibility = View.GONE
                fragment.edt_message.isEnabled = true
                fragment.btn_sendMessage.isEnabled= true
                fragment.rec_messages.visibility = View.VISIBLE
                // The config listener is only attached once the user is known not to be blocked.
                // It is attached once, and keeps following the config from then on.
                if (!configListening) {
                    configListening = true
                    // DatabaseProvider.database must already be set when the first unblocked
                    // snapshot arrives.
                    val firebaseConfigReference = DatabaseProvider.database!!.getReference("FirebaseConfig")
                    //Change şeklinde veri kaydını dinleyin.
                    firebaseConfigReference.addValueEventListener(FirebaseConfigListener(fragment))
                }
            }
            //Kullanıcının blok koşulunu yerel depolamaya kaydedin
            isBlocked = fragment.user.blocked!!
            PrefKeys.prefKey = "Pref_BlockedState"
            PrefKeys.prefFile = "Pref_BlockedState"
            // The blocked flag is stored each time so other screens can read it without Firebase.
            deviceInfo.context.getSharedPreferences("Pref_BlockedState",Context.MODE_PRIVATE).edit().putBoolean(PrefKeys.prefKey,isBlocked).commit()


        } else {
            // With no record at this path, a fresh Users is built from preferences and written,
            // which creates the node. This branch applies no blocking UI, stores no blocked state
            // and attaches no config listener.
            fragment.user = Users()

            PrefKeys.prefFile = "Pref_UserID"
            PrefKeys.prefKey = "Pref_UserID"
            fragment.user.userID = fragment.requireContext().getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()
            PrefKeys.prefFile = "Pref_Username"
            PrefKeys.prefKey = "Pref_Username"
            fragment.user.userName = fragment.requireContext().getSharedPreferences("Pref_Username", Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()
            fragment.user.blocked = false
            fragment.user.role = "Üye"
            PrefKeys.prefKey = "Pref_avatarid"
            PrefKeys.prefFile = "Pref_avatarid"
            fragment.user.userPictureURL = fragment.requireContext().getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()
            //Firebase'deki User referansında yukarıdakiler gibi yeni bir değer oluşturun
            userDatabase.setValue(fragment.user)
            // The message view is hidden, but the input, send button and list are left as they
            // were.
            fragment.txt_message.visibility = View.GONE
        }
    }

    /**
     * Cancelled reads are ignored, and the fragment keeps whatever state the last snapshot set.
     */
    override fun onCancelled(error: DatabaseError) {
    }
}
