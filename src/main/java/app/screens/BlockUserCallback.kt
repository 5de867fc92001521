/*
 * Handles the answer to a block-user request sent from ChatFragment. When the body carries a
 * message, the user attached to the chat messages is marked blocked, written back under
 * Users/<userID> in the Realtime Database, and the message is shown as a toast. Any other answer
 * shows an error toast, and a network failure is ignored.
 */
package app.screens

import android.widget.Toast
import com.fenrero.Pojos.Actions.BlockUserPojo.BlockUserPojo
import com.fenrero.Pojos.FirebasePojo.Messages
import com.fenrero.Pojos.FirebasePojo.Users
import app.moderation.ui.DatabaseProvider
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse

class BlockUserCallback(
    private val messages: Messages,
    private val fragment: ChatFragment
): ApiCallback<BlockUserPojo> {
    override fun onResponse(
        call: ApiCall<BlockUserPojo>,
        response: ApiResponse<BlockUserPojo>
    ) {

        // No body, as on an error status, has no message either.
        val  blockUserPojo: BlockUserPojo? = response.body()

        val message: String? = blockUserPojo?.message

        // A body whose message is null takes the error branch, just as a missing body does.
        if (message != null) {

            // messages.users and its userID must be non-null, or !! throws before anything is
            // written.
            val userInfo : Users =
                messages.users!!

            userInfo.blocked = true

            fragment.requireContext()

            val userId: String = userInfo.userID!!

            var docRef : DatabaseReference? = null

            // Any exception while getting the database, including a null
            // DatabaseProvider.database, leaves docRef null; the write is then skipped but the
            // success toast still shows.
            try {

                val firestore: FirebaseDatabase =
                    DatabaseProvider.database!!
                docRef = firestore.getReference("Users").child(userId)
            } catch (e: Exception) {


            }

            if (docRef != null) {
                docRef.setValue(userInfo)
            }

            Toast.makeText(
                fragment.requireContext(),
                message,
                Toast.LENGTH_LONG
            ).show()
        } else {

            Toast.makeText(
                fragment.requireContext(),
                "Bir sorun oluştu! KD:231",
                Toast.LENGTH_LONG
            ).show()

        }
    }

    override fun onFailure(call: ApiCall<BlockUserPojo>, t: Throwable) {

    }

}
