package app.screens

import app.adapter.NotificationAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.Pojos.User.Notification.NotificationPojo.NotificationPojo
import listeners.NotificationListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One response fills both the notification list and the unread count passed to the hosting
 * activity.
 */
class NotificationCallback(val fragment: NotificationFragment
) : Callback<NotificationPojo> {
    override fun onResponse(call: Call<NotificationPojo>,response: Response<NotificationPojo>
    ) {
        val responseBody = response.body()
        // Retrofit's body() is null for unsuccessful responses, and in that case the list and
        // count stay unchanged; a tab left before the answer came has none to fill.
        if (responseBody != null && fragment.isAdded) {
            fragment.adapter = NotificationAdapter(
                notification = responseBody,
                context = fragment.requireContext()
            )

            val layoutManager: LinearLayoutManager = LinearLayoutManager(
                fragment.requireContext(),
                RecyclerView.VERTICAL,
                false
            )

            layoutManager.orientation = RecyclerView.VERTICAL
            // set adapter on the recyclerview
            // with the help of
            // recyclerview object
            fragment.recyclerView.adapter = fragment.adapter

            // set layout manager of
            // the recyclerview
            // with the help of
            // recyclerview object
            fragment.recyclerView.layoutManager = layoutManager

            (fragment.requireContext() as NotificationListener).setUnreadCount( unreadNotificationCount = responseBody.okunmamisBildirimSayisi)



        } else {

            //eğer içerik geçerli değilse
            return
        }
    }

    /**
     * Failed requests are ignored, so the previous list and unread count remain on screen.
     */
    override fun onFailure(call: Call<NotificationPojo>, t: Throwable) {
        // code when request is unsuccessful
        return
    }
}
