/*
 * A screen that lists the user's notifications. onViewCreated binds the list, wires the delete-all
 * button to MultiClickListener kind 0 with this fragment, and reads the stored username. It then
 * requests that user's notifications, and NotificationCallback receives the answer along with this
 * fragment.
 */
package app.screens

import app.adapter.NotificationAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.R
import ads.core.dq0
import listeners.NotificationListener

class NotificationFragment : Fragment() {

    lateinit var recyclerView: RecyclerView
    var notificationListener: NotificationListener? = null
    var adapter: NotificationAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var deleteAllButton: Button
        recyclerView = view.findViewById(R.id.ftNotification_recyclerView)
        deleteAllButton = view.findViewById(R.id.ftNotification_btn_alldeletenotification)
        deleteAllButton.setOnClickListener(MultiClickListener(0, this))
        val apiService = ApiClientFactory.create().createService()
        val context = requireContext()
        // The username is read under the key just assigned to dq0.w, from the preferences file
        // with the same name.
        dq0.v = "Pref_Username"
        dq0.w = "Pref_Username"
        val sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
        // A missing entry gives the default "", so the request is sent with an empty username
        // rather than failing.
        val username = sharedPreferences.getString(dq0.w, "")
        apiService.getNotifications(
            apiKey = "YOUR_API_KEY",
            ss = "YOUR_API_SECRET",
            username = username.toString()
        ).enqueue(NotificationCallback(this))
    }
}
