/*
 * Collects the first sign-up step: name and surname, which must be non-empty, plus an optional
 * phone and an adult checkbox. On submit it packs these into a Bundle as the arguments of a new
 * SignUpFragment and hands that fragment to the host's FragmentNavigator. The back icon navigates
 * to a fresh LoginFragment instead. onViewCreated must run before any click, because it binds the
 * lateinit views and the listener that onClick uses.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.image.ImageHelper
import com.fenrero.R
import navigation.FragmentNavigator

class SignUpDetailFragment : Fragment() , View.OnClickListener{

    lateinit var listener: FragmentNavigator
    lateinit var backImageView:ImageView
    lateinit var nameField:EditText
    lateinit var surnameField:EditText
    lateinit var phoneField:EditText
    lateinit var signUpButton:Button
    lateinit var adultCheckBox:CheckBox
    lateinit var gifView :ImageView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sign_up_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The host context must implement FragmentNavigator; otherwise this cast throws a
        // ClassCastException when the view is created.
        listener = requireContext() as FragmentNavigator

        gifView = view.findViewById(R.id.gif2)

        backImageView = view.findViewById(R.id.ftSignUpDetail_btn_back)
        nameField = view.findViewById(R.id.ftSignUpDetail_edt_name)
        surnameField = view.findViewById(R.id.ftSignUpDetail_edt_surname)
        phoneField = view.findViewById(R.id.ftSignUpDetail_edt_phone)
        signUpButton = view.findViewById(R.id.ftSignUpDetail_btn_SignUp)
        adultCheckBox = view.findViewById(R.id.ftSignUpDetail_chk_adult)

        signUpButton.setOnClickListener(this)
        backImageView.setOnClickListener(this)


        ImageHelper.ImageLoader.loadLoginGif(requireContext(),gifView)
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ftSignUpDetail_btn_SignUp->{
                val surname = surnameField.text
                val name =nameField.text
                // Only name and surname are required. A field holding just spaces still counts as
                // filled, and the phone may go through empty.
                if(surname.isNullOrEmpty() || name.isNullOrEmpty() ){
                    Toast.makeText(requireContext(),"Boş Alanları Doldurunuz",Toast.LENGTH_SHORT).show()
                }else{

                    val signUpFragment: Fragment = SignUpFragment()
                    // SignUpFragment reads these keys back by the same names and unwraps name,
                    // surname and phone with !!, so each key must stay present.
                    val bundle = Bundle()
                    bundle.putString("name",nameField.text.toString())
                    bundle.putString("surname",surnameField.text.toString())
                    bundle.putString("phone",phoneField.text.toString())
                    bundle.putBoolean("isAdult",adultCheckBox.isChecked)
                    signUpFragment.arguments = bundle

                    listener.navigateTo(signUpFragment)
                }


            }
            R.id.ftSignUpDetail_btn_back->{
                // Navigates to a new LoginFragment rather than popping the back stack.
                listener.navigateTo(LoginFragment())
                
            }
        }
    }



}
