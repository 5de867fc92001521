package app.screens

import android.widget.Toast
import com.fenrero.Pojos.User.ResetPasswordPojo.ResetPasswordPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordCallback(
    private val owner: ForgetPasswordFragment
) : Callback<ResetPasswordPojo?> {

    override fun onResponse(call: Call<ResetPasswordPojo?>, response: Response<ResetPasswordPojo?>) {
        // A screen left before the answer came has no context to show it with.
        if (!owner.isAdded) return
        // A null response.body() gives the user no feedback.
        if (response.body() != null) {
            val message: String? = response.body()!!.message
            // Only the exact string "true" counts as success; any other message is shown as is.
            if (message == "true") {
                owner.listener.navigateTo(LoginFragment())
            } else {
                Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(call: Call<ResetPasswordPojo?>, t: Throwable) {
        if (!owner.isAdded) return
        Toast.makeText(owner.requireContext(), "Beklenmeyen bir hata meydana geldi.S14", Toast.LENGTH_SHORT).show()
    }
}
