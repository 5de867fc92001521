/*
 * A screen where the user requests a password reset email. onViewCreated casts the hosting context
 * to FragmentNavigator, binds the email field and two buttons to this fragment's own onClick, and
 * loads the login gif. Accept sends the email address to the reset endpoint and hands the answer
 * to ResetPasswordCallback, which can navigate back to LoginFragment or show the server message.
 * Back navigates to LoginFragment at once.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ApiClientFactory
import com.fenrero.R
import app.image.ImageHelper
import listeners.FragmentNavigator

class ForgetPasswordFragment : Fragment(), View.OnClickListener {
    lateinit var emailField: EditText
    lateinit var backButton: ImageView
    lateinit var gifImage: ImageView
    lateinit var listener: FragmentNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_forget_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The object requireContext() returns must implement FragmentNavigator, or this cast throws.
        this.listener = super.requireContext() as FragmentNavigator

        this.gifImage = view.findViewById(R.id.gif2)
        this.backButton = view.findViewById(R.id.ftForgetPassword_btn_Back)
        this.emailField = view.findViewById(R.id.ftForgetPassword_edt_email)
        view.findViewById<Button>(R.id.ftForgetPassword_btn_Accept).setOnClickListener(this)
        this.backButton.setOnClickListener(this)
        // The gif uses the same loader call as the login screen.
        ImageHelper.ImageLoader.loadLoginGif(super.requireContext(), this.gifImage)
    }

    override fun onClick(view: View?) {
        val viewId: Int? = view?.id
        // Any click that is not Accept is ignored unless it comes from Back, which replaces this
        // screen with a new LoginFragment.
        if (viewId == null || viewId != R.id.ftForgetPassword_btn_Accept) {

            if (viewId != null && viewId == R.id.ftForgetPassword_btn_Back) {
                this.listener.navigateTo(LoginFragment())
            }
        } else
            if (emailField.text.length != 0) {
                // Only an empty field blocks the request, with no message shown. The text is not
                // trimmed, so spaces alone are still sent.
                ApiClientFactory.create().createService().sendResetPasswordEmail(
                    apiKey = "YOUR_API_KEY",
                    ss = "YOUR_API_SECRET",
                    email = emailField.text.toString()
                )
                    .enqueue(ResetPasswordCallback(this))
            }

    }
}
