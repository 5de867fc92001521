/*
 * Shows the login form and sends the username, password and the device's ANDROID_ID to the login
 * API, with LoginCallback handling the answer. The login button and the three links all share one
 * click handler. onViewCreated must run before any click, since it fills the lateinit views, puts
 * the progress bar on ProgressBarManager and takes the host context as FragmentNavigator. The
 * back, sign-up and forgot-password links swap in other fragments through that navigator. A touch
 * listener on the password field shows or hides the password when its right-hand icon is tapped.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ApiClientFactory
import com.fenrero.R
import com.onesignal.ProgressBarManager
import app.image.ImageHelper
import listeners.FragmentNavigator

class LoginFragment : Fragment(),
    View.OnClickListener,
    View.OnTouchListener{

    lateinit var listener: FragmentNavigator
    lateinit var progressBarManager: ProgressBarManager

    lateinit var gifImageView: ImageView

    lateinit var usernameEditText: EditText

    lateinit var passwordEditText: EditText

    lateinit var loginButton: Button

    lateinit var backButton: ImageView

    lateinit var forgetPasswordTextView: TextView

    lateinit var signUpTextView: TextView

    // overriding the onCreateView(..) method
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.fragment_login,
            container, false
        )
    }

    // overriding the onViewCreated(..) method
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The progress bar is kept on ProgressBarManager.progressBar, which onClick reads instead of a field of this
        // fragment.
        progressBarManager = ProgressBarManager(requireContext())

        // Assigned on the class rather than on progressBarManager, so this bar is shared with any
        // other code reading ProgressBarManager.progressBar.
        ProgressBarManager.progressBar = view.findViewById<ProgressBar>(R.id.ftLogin_progressBar)

        forgetPasswordTextView = view.findViewById<TextView>(R.id.ftLogin_txt_forgetPassword)
        passwordEditText = view.findViewById(R.id.ftLogin_edt_password)
        usernameEditText = view.findViewById(R.id.ftLogin_edt_username)
        loginButton = view.findViewById(R.id.ftLogin_btn_Login)
        backButton = view.findViewById(R.id.ftLogin_btn_Back)
        signUpTextView = view.findViewById(R.id.ftLogin_txt_signUp)

        gifImageView = view.findViewById(R.id.gif2)

        // The cast throws ClassCastException if the host activity does not implement
        // FragmentNavigator.
        listener =   requireContext() as FragmentNavigator

        loginButton.setOnClickListener(this)

        backButton.setOnClickListener(this)

        signUpTextView.setOnClickListener(this)

        forgetPasswordTextView.setOnClickListener(this)

        passwordEditText.setOnTouchListener(this)



        ImageHelper.ImageLoader.loadLoginGif(requireContext(), gifImageView)


    }

    /**
     * Closes the soft keyboard for the window the view belongs to; flag 0 adds no conditions to
     * hiding.
     */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    // overriding the onClick(..) method
    override fun onClick(view: View?) {

        // A click with a null view throws here. Ids not listed fall into the empty else branch and
        // do nothing.
        when(view!!.id){

            // if login button is clicked
            R.id.ftLogin_btn_Login -> {
                //progress bar göster
                ProgressBarManager.progressBar!!.visibility = View.VISIBLE

                // checking if
                // editText's are empty
                if (passwordEditText.text.isEmpty() || usernameEditText.text.isEmpty()) {
                    // Nothing is sent when either field is empty, so the bar shown just above is
                    // hidden again before the toast.
                    ProgressBarManager.progressBar!!.visibility = View.INVISIBLE
                    // display a toast message
                    Toast.makeText(
                        requireContext(),
                        "Boş",
                        Toast.LENGTH_SHORT
                    ).show()

                }else {
                    //boş değilse progressbarı tekrar progress barı göster
                    ProgressBarManager.progressBar!!.visibility = View.VISIBLE
                    //boş değilse tekrar progress barı göster

                    // dataları al
                    val androidId = Settings.Secure.getString(
                        requireContext().contentResolver,
                        Settings.Secure.ANDROID_ID
                    )

                    //Apiservice nesnesini alma
                    val api = ApiClientFactory.create().createService()

                    // kullanıcıdan username al
                    val usernameEditTextString = usernameEditText.text.toString()

                    // kullanıcıdan password al
                    val passwordEditTextString = passwordEditText.text.toString()

                    // enqueue returns at once and Retrofit hands the result to LoginCallback
                    // later. Nothing in this method hides the progress bar after the request is
                    // sent.
                    api.login(
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        usernameEditTextString,
                        passwordEditTextString,
                        androidId
                    ).enqueue(LoginCallback(this@LoginFragment))
                }
            }
            // Each link builds a new fragment instance and hands it to the host navigator.
            R.id.ftLogin_btn_Back -> {
                listener.navigateTo(fragment = UserFragment())
            }
            R.id.ftLogin_txt_signUp ->{
                listener.navigateTo(fragment = SignUpDetailFragment())
            }
            R.id.ftLogin_txt_forgetPassword ->{
                listener.navigateTo(fragment = ForgetPasswordFragment())
            }
            else -> {

            }
        }
    }

    //Göz işaretine basıp şifreyi gösterme
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right-hand
        // icon.
        val DRAWABLE_RIGHT = 2;
        // A touch counts as on the icon when x lies within the icon's width of the field's right
        // edge. For example, a field 600 wide with a 48-wide icon accepts x >= 552.
        if(event.x >= (passwordEditText.width - passwordEditText.compoundDrawables[DRAWABLE_RIGHT].bounds.width()))
        {
            // The toggle runs on release. DOWN must also return true, because a view that declines
            // DOWN receives no later events of that gesture, including UP.
            if(event.action == MotionEvent.ACTION_UP) {
                var editText = v as EditText
                // A plain text class with no variation means the password is showing, so it is
                // masked again. Any other type, including the starting password type, becomes
                // plain text.
                if(editText.inputType == InputType.TYPE_CLASS_TEXT) {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                else {
                    editText.inputType = InputType.TYPE_CLASS_TEXT
                }
                return true;
            }
            else if(event.action == MotionEvent.ACTION_DOWN) {
                return true;
            }
            else {
                return false;
            }
        }
        // Touches outside the icon return false, so the EditText handles them as usual.
        return false;
    }
}
