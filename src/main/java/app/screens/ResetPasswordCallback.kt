package app.screens

import android.widget.Toast
import com.fenrero.Pojos.User.ResetPasswordPojo.ResetPasswordPojo
import vc.b_2
import vc.d_2
import vc.z_2

class ResetPasswordCallback(
    private val owner: ForgetPasswordFragment
) : d_2<ResetPasswordPojo?> {

    override fun a(call: b_2<ResetPasswordPojo?>, response: z_2<ResetPasswordPojo?>) {
        // A null response.b gives the user no feedback.
        if (response.b != null) {
            val message: String? = response.b!!.message
            // Only the exact string "true" counts as success; any other message is shown as is.
            if (message == "true") {
                owner.listener.showFragment(LoginFragment())
            } else {
                Toast.makeText(owner.X(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun b(call: b_2<ResetPasswordPojo?>, t: Throwable) {
        Toast.makeText(owner.X(), "Beklenmeyen bir hata meydana geldi.S14", Toast.LENGTH_SHORT).show()
    }
}
