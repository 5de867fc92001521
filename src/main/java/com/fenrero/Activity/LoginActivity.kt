/*
 * Hosts one fragment container, starting with UserFragment and swapped through navigateTo. The
 * listener interfaces let the hosted fragments call back here: an avatar change reloads the
 * profile image, and the notification callbacks call ApiService through ApiClientFactory. On each
 * response the unread count is written to shared preferences and the NotificationFragment adapter,
 * found at index 2 of the hosted UserFragment's lstFragment, is updated. Product selection and
 * parental-control changes hand their replies to separate callback classes. Each helper looks the
 * fragment up again on every call, so when the container holds something else the work is skipped.
 */
package com.fenrero.Activity

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.fenrero.R

import ads.core.PrefKeys

import app.screens.UserFragment

import listeners.AvatarChangeListener
import listeners.FragmentNavigator
import listeners.NotificationListener
import listeners.ParentControlReceiver

import android.widget.Toast
import androidx.lifecycle.ApiClientFactory
import api.ApiService
import app.adapter.NotificationAdapter
import app.callbacks.MangaNotificationCallback
import app.screens.NotificationFragment
import app.screens.ParentalControlCallback
import com.fenrero.Pojos.User.Notification.NotificationDeleteAll.NotificationDeleteAll
import com.fenrero.Pojos.User.Notification.NotificationDeletePojo.NotificationDeletePojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity(), FragmentNavigator, AvatarChangeListener, NotificationListener,
    ParentControlReceiver {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // This runs on every onCreate, so after recreation the restored fragment is replaced by a
        // fresh UserFragment.
        fragmentTransaction.replace(R.id.ActLogin_frm_fragment, UserFragment())
        fragmentTransaction.commit()
    }

    override fun navigateTo(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Nothing is added to the back stack, so Back leaves the activity rather than returning to
        // the previous fragment.
        fragmentTransaction.replace(R.id.ActLogin_frm_fragment, fragment)
        fragmentTransaction.commit()
    }

    /**
     * A missing avatar id is passed on as "". The id goes to the UserFragment in the container.
     */
    override fun changeAvatar() {
        val userFragment = hostedUserFragment() ?: return
        PrefKeys.prefKey = "Pref_avatarid"
        PrefKeys.prefName = "Pref_avatarid"
        val sharedPreferences = getSharedPreferences(PrefKeys.prefName, Context.MODE_PRIVATE)
        userFragment.loadProfileImage(sharedPreferences.getString(PrefKeys.prefKey,"").toString())
    }

    // The hosted UserFragment's notification tab and settings dialog reach this activity as their
    // host, so it does what MainActivity does for them.

    private fun hostedUserFragment(): UserFragment? =
        supportFragmentManager.findFragmentById(R.id.ActLogin_frm_fragment) as? UserFragment

    /**
     * Returns null when the container isn't a UserFragment, the list has fewer than three entries,
     * or entry 2 isn't a NotificationFragment.
     */
    private fun notificationAdapter(): NotificationAdapter? =
        (hostedUserFragment()?.lstFragment?.getOrNull(2) as? NotificationFragment)?.adapter

    /**
     * Reads the username directly, without going through the shared PrefKeys fields.
     */
    private fun username(): String =
        getSharedPreferences("Pref_Username", Context.MODE_PRIVATE).getString("Pref_Username", "").toString()

    override fun setUnreadCount(unreadNotificationCount: Int) {
        // commit writes synchronously, so the count is stored before this returns.
        getSharedPreferences("Pref_unreadmessage", Context.MODE_PRIVATE).edit()
            .putInt("Pref_unreadmessage", unreadNotificationCount).commit()
    }

    /**
     * Deletes all of the user's notifications. Any response, including an error status, sets the
     * count to 0 and empties the adapter's list, while a failure changes nothing.
     */
    override fun onNotificationsRead() {
        ApiClientFactory.create().createService().deleteAllNotifications("YOUR_API_KEY", "YOUR_API_SECRET", username())
            .enqueue(object : Callback<NotificationDeleteAll> {
                override fun onResponse(call: Call<NotificationDeleteAll>, response: Response<NotificationDeleteAll>) {
                    setUnreadCount(0)
                    notificationAdapter()?.let { it.notification.bildirimModel.clear(); it.notifyDataSetChanged() }
                }

                override fun onFailure(call: Call<NotificationDeleteAll>, t: Throwable) {}
            })
    }

    override fun onNotificationSelected(notificationId: Int, position: Int) {
        ApiClientFactory.create().createService().deleteNotification("YOUR_API_KEY", "YOUR_API_SECRET", notificationId, username())
            .enqueue(object : Callback<NotificationDeletePojo> {
                override fun onResponse(call: Call<NotificationDeletePojo>, response: Response<NotificationDeletePojo>) {
                    // The reply's message text is the new unread count, so "3" stores 3.
                    setUnreadCount(response.body()!!.message!!.toInt())
                    // position must still be a valid index in the adapter's list when the reply
                    // arrives.
                    notificationAdapter()?.let { it.notification.bildirimModel.removeAt(position); it.notifyDataSetChanged() }
                }

                override fun onFailure(call: Call<NotificationDeletePojo>, t: Throwable) {
                    Toast.makeText(this@LoginActivity, t.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onProductSelected(productId: Int, productType: String, notificationId: Int) {
        // MangaNotificationCallback gets the product type and id so it can act on the reply.
        ApiClientFactory.create().createService().reportMessage("YOUR_API_KEY", "YOUR_API_SECRET", notificationId, username())
            .enqueue(MangaNotificationCallback(this, productType, productId))
    }

    override fun onParentControlChanged(enabled: Boolean) {
        val userFragment = hostedUserFragment() ?: return
        // ParentalControlCallback gets the fragment and the requested flag to apply once the
        // server answers.
        ApiClientFactory.create().createService().updateNotificationSetting("YOUR_API_KEY", "YOUR_API_SECRET", username(), enabled)
            .enqueue(ParentalControlCallback(userFragment, enabled))
    }
}
