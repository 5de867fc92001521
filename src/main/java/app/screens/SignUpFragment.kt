/*
 * Handles the second sign-up step: it checks the username, the email and both password entries,
 * then sends one sign-up request. That request also carries the name, surname, phone and adult
 * flag that SignUpDetailFragment passed in as arguments. The checks run in order: all fields
 * non-empty, then passwords identical, then the email matching the platform pattern, and the first
 * failing check shows a toast and stops. SignUpCallback handles the request's result and is given
 * this fragment. One touch listener on both password fields toggles whether their text is masked
 * when the right-hand icon is tapped.
 */
package app.screens

import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ApiClientFactory
import app.image.ImageHelper
import com.fenrero.R
import navigation.FragmentNavigator

class SignUpFragment : Fragment() , View.OnClickListener, View.OnTouchListener{


    lateinit var listener: FragmentNavigator

    lateinit var gifView :ImageView

    lateinit var emailField: EditText
    lateinit var passwordField: EditText
    lateinit var passwordAgainField: EditText
    lateinit var usernameField: EditText
    lateinit var backButton: ImageView
    lateinit var nextButton: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        listener = requireContext() as FragmentNavigator

        gifView = view.findViewById(R.id.gif2)

        emailField = view.findViewById(R.id.ftSignUp_edt_email)
        passwordField = view.findViewById(R.id.ftSignUp_edt_password)
        passwordAgainField = view.findViewById(R.id.ftSignUp_edt_againpassword)
        usernameField = view.findViewById(R.id.ftSignUp_edt_username)
        nextButton = view.findViewById(R.id.ftSignUp_btn_next)
        backButton = view.findViewById(R.id.ftSignUp_btn_back)
        nextButton.setOnClickListener(this)
        backButton.setOnClickListener(this)
        passwordField.setOnTouchListener(this)
        passwordAgainField.setOnTouchListener(this)


        ImageHelper.ImageLoader.loadLoginGif(requireContext(),gifView)
    }

    override fun onClick(v: View?) {

        when(v!!.id){
            R.id.ftSignUp_btn_back->{
                // Goes back by popping the fragment back stack instead of navigating through the
                // listener.
                parentFragmentManager.popBackStack()
            }
            R.id.ftSignUp_btn_next->{
                val email = emailField.text
                val password = passwordField.text
                val passwordAgain = passwordAgainField.text
                val username = usernameField.text
                // isNullOrEmpty only rejects zero-length text, so a field of spaces passes this
                // check.
                if(email.isNullOrEmpty() ||
                    password.isNullOrEmpty()||
                    passwordAgain.isNullOrEmpty()||
                    username.isNullOrEmpty()){
                    Toast.makeText(requireContext(),"Boş Alanları Doldurunuz",Toast.LENGTH_SHORT).show()
                }else{
                    //sifre uyum kontrolu
                    val passwordText = passwordField.text.toString()
                    val passwordAgainText = passwordAgainField.text.toString()
                    // This is plain string equality, so "abc" and "Abc" count as different and
                    // stop the request.
                    if (passwordText!=passwordAgainText){
                        Toast.makeText(requireContext(), "Şifreler Uyumlu Değil!", Toast.LENGTH_SHORT).show()
                    }else{
                        //email patter kontrolu
                        var emailText =emailField.text.toString()
                        var emailValid = true
                        if (!isEmailValid(emailText)){
                            Toast.makeText(requireContext(), "E-mail adresi uyumsuz!", Toast.LENGTH_SHORT).show()
                            emailValid = false
                        }
                        if (emailValid) {

                            val apiService = ApiClientFactory.create().createService()
                            val username = usernameField.text.toString()
                            val password = passwordField.text.toString()
                            val passwordAgain = passwordAgainField.text.toString()
                            val email = emailField.text.toString()
                            // These arguments come from SignUpDetailFragment; if this fragment was
                            // created without them, the !! here throws. A missing isAdult key
                            // reads as false.
                            val name = arguments!!.getString("name")!!
                            val surname = arguments!!.getString("surname")!!
                            val phone = arguments!!.getString("phone")!!
                            val isAdult = arguments!!.getBoolean("isAdult")


                            val signUpCall = apiService.signUp(
                                "YOUR_API_KEY",
                                "YOUR_API_HASH",
                                username,
                                password,
                                passwordAgain,
                                email,
                                name,
                                surname,
                                phone,
                                isAdult
                            )

                            // enqueue sends the request asynchronously, and SignUpCallback
                            // receives this fragment so it can act on the response.
                            signUpCall.enqueue(SignUpCallback(this))
                        } else{
                            Toast.makeText(requireContext(),"Hatalı Email Adresi!", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Index 2 of compoundDrawables is the right-hand drawable, because the array is ordered
        // left, top, right, bottom.
        val DRAWABLE_RIGHT = 2
        // The view is always one of the two password fields, and each must have a right compound
        // drawable. A touch counts as hitting it when it lands within the drawable's width of the
        // field's right edge, both in the field's own coordinates.
        val editText = v as EditText

        //sagdaki ikona basilinca sifre gizlenir/gosterilir
        if (event.x >= editText.width - editText.compoundDrawables[DRAWABLE_RIGHT].bounds.width()) {
            // The mask is toggled only when the finger lifts, so one tap toggles once rather than
            // on both press and release.
            if (event.action == MotionEvent.ACTION_UP) {
                // Only an input type exactly equal to TYPE_CLASS_TEXT counts as visible. Any other
                // value, such as class text plus the password variation, is switched to plain
                // text.
                if ( editText.getInputType()== InputType.TYPE_CLASS_TEXT){
                    editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }else{
                    editText.setInputType(InputType.TYPE_CLASS_TEXT )
                }
                return true
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Consuming the press as well keeps the field's own touch handling from acting on
                // a tap meant for the icon.
                return true
            }
        }
        // Touches left of the icon, and other actions on it such as moves, go on to the field's
        // normal handling.
        return false
    }

    fun isEmailValid(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
