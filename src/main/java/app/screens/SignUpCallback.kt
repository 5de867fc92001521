package app.screens

import android.widget.Toast
import com.fenrero.Pojos.User.SignUpPojo.SignUpPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Goes to LoginFragment only when the message is the text "true". Any other message is shown as
 * the error text.
 */
class SignUpCallback(private val signUpFragment: SignUpFragment) : Callback<SignUpPojo> {

    override fun onResponse(apiCall: Call<SignUpPojo>, apiResponse: Response<SignUpPojo>) {
        // A screen left before the answer came has no context to show it with.
        if (!signUpFragment.isAdded) return
        // An error response with no body is reported as a failure.
        if (apiResponse.body() != null) {
            when {
                apiResponse.body()!!.message == "true" -> {
                    Toast.makeText(signUpFragment.requireContext(), "Kayıt Başarılı !", Toast.LENGTH_SHORT).show()
                    // listener must already be set on the fragment.
                    signUpFragment.listener.navigateTo(LoginFragment())
                }

                else -> Toast.makeText(signUpFragment.requireContext(), apiResponse.body()!!.message.toString(), Toast.LENGTH_SHORT).show()
            }
        } else onFailure(apiCall, HttpException(apiResponse))
    }

    override fun onFailure(apiCall: Call<SignUpPojo>, fail: Throwable) {
        if (!signUpFragment.isAdded) return
        Toast.makeText(signUpFragment.requireContext(), "Kayıt Olurken Bir Sorun Oluştu", Toast.LENGTH_SHORT).show()
    }
}
