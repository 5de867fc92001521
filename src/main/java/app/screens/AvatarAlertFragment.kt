/*
 * Dialog that inflates the avatar layout, binds its list and back button, then asks the API for
 * the avatar list. AvatarListCallback handles the answer and receives this fragment, so it can
 * reach recyclerView.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.Activity.MainActivity
import com.fenrero.R

class AvatarAlertFragment : DialogFragment() {

    lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        val view: View = inflater.inflate(R.layout.fragment_avatar_alert, container, false)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // recyclerView is assigned before the request is enqueued, so the callback never finds the
        // lateinit field uninitialised.
        recyclerView = view.findViewById(R.id.ftAvatar_recyclerView)
        view.findViewById<ImageView>(R.id.ftSignUp_btn_back).setOnClickListener {

            // The back button hands both the required and the nullable context to
            // MainActivity.backPanelSettings.
            MainActivity.backPanelSettings(requireContext(), context)

        }


        ApiClientFactory.create().createService().getAvatars("YOUR_API_USER", "YOUR_API_PASSWORD").enqueue(AvatarListCallback(this))

    }


}
