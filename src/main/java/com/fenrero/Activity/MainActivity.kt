/*
 * Hosts the app's main screen: four tab pages in a ViewPager2, whose tabs come from
 * TabLayoutMediator, plus the callbacks that those pages and OneSignal push notifications call
 * back into. Server calls go through a service built by ApiClientFactory and are queued with
 * Retrofit callbacks, which then write results into SharedPreferences and refresh the views. Login
 * state, avatar id, unread count and the wish-button switch all live in SharedPreferences. Before
 * each read or write, the shared PrefKeys.prefName and PrefKeys.key are set to that preference's
 * name. The account tab at index 2 gets a custom tab view with an avatar and an unread dot, which
 * updateUnreadIndicator redraws. currentFragment tracks the selected page or the account child
 * screen, and several callbacks cast it or lstFragment[2] to a fixed type.
 */
package com.fenrero.Activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ApiClientFactory
import androidx.viewpager2.adapter.BlankTabStrategy
import androidx.viewpager2.widget.ViewPager2

import app.adapter.TabStateAdapter
import base.BaseActivity
import app.callbacks.MangaNotificationCallback
import app.image.ImageLoader
import kotlin.jvm.internal.Ref
import refs.BooleanHolder
import app.moderation.ui.DatabaseProvider
import app.moderation.ui.ModerationConfirmListener
import app.moderation.ui.ProcessRadioListener
import app.screens.ActionClickListener
import app.screens.AvatarAlertFragment
import app.screens.BlockUserCallback
import app.screens.ChatFragment
import app.screens.DownloadedMangaFragment
import app.screens.ForgetPasswordFragment
import app.screens.HomeFragment
import app.screens.LoginFragment
import app.screens.NotificationFragment
import app.screens.ParentalControlCallback
import app.screens.SignRootFragment
import app.screens.SignUpDetailFragment
import app.screens.SignUpFragment
import app.screens.UserFragment

import ads.core.PrefKeys

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrero.Pojos.FirebasePojo.Messages
import com.fenrero.Pojos.User.Notification.NotificationDeleteAll.NotificationDeleteAll
import com.fenrero.Pojos.User.Notification.NotificationDeletePojo.NotificationDeletePojo
import com.fenrero.R
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

import listeners.AvatarChangeListener
import listeners.ChatMessageSelectListener
import listeners.FragmentNavigator
import listeners.ModeratorListener
import listeners.NotificationListener
import listeners.ParentControlReceiver
import navigation.DrawerHost

import api.ApiService

import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse

/**
 * Acts as the single receiver for navigation, chat moderation, avatar, parental control and
 * notification events raised by its fragments. It also handles notification taps, since it
 * registers itself with OneSignal in onCreate.
 */
class MainActivity : BaseActivity(),
    FragmentNavigator,
    View.OnClickListener,
    ChatMessageSelectListener,
    ModeratorListener,
    AvatarChangeListener,
    ParentControlReceiver,
    NotificationListener,
    OneSignal.OSNotificationOpenedHandler, DrawerHost {

    /**
     * Holds the shared "no unread" value and a static entry point for dismissing the avatar panel.
     */
    companion object {
        /**
         * Stands for zero unread notifications. It is both the default when the unread count is
         * missing and the value that hides the badge dot.
         */
        const val NO_FLAG = 0

        /**
         * The back button of the avatar panel: closes the avatar dialog wherever the activity's
         * fragments show it.
         */
        @JvmStatic
        fun backPanelSettings(context: Context, fragmentContext: Context?) {
            // Walks the fragment tree depth-first and dismisses every AvatarAlertFragment it
            // meets. It does not descend into a dismissed dialog's own children. If context is not
            // a FragmentActivity, nothing happens.
            fun close(manager: FragmentManager) {
                for (fragment in manager.fragments) {
                    if (fragment is AvatarAlertFragment) fragment.dismiss() else close(fragment.childFragmentManager)
                }
            }
            (context as? FragmentActivity)?.let { close(it.supportFragmentManager) }
        }
    }

    override fun deleteMessage(message: Messages) {
        // Only valid while the chat screen is the current fragment
        currentFragment as ChatFragment
        // Returns early without writing when no database instance has been set up.
        val messagesRef = DatabaseProvider.database?.getReference("Messages")
        if (messagesRef != null) {
            // In the Firebase Realtime Database, writing null removes the node, so the message
            // entry under Messages/<messageID> is deleted. A null messageID throws here.
            messagesRef.child(message.messageID!!).setValue(null)
        }
    }

    /**
     * Opens account screens inside the account page. Any fragment type not named in the two checks
     * below is ignored.
     */
    override fun navigateTo(fragment: Fragment) {
        if (fragment is ChatFragment) {
            PrefKeys.prefName = "Pref_Login"
            PrefKeys.key = "Pref_Login"
            // The chat screen requires the stored login flag, which defaults to false when never
            // written. A ChatFragment that passes this check goes no further, because it is not
            // one of the account screens below.
            if (!this.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean(PrefKeys.key, false)) {
                Toast.makeText(this, "Giriş Yapmanız Gerekiyor!", Toast.LENGTH_LONG).show()
                return
            }
        }
        // Only these sign-in and user screens are forwarded, and they go to the SignRootFragment
        // at tab index 2.
        if (fragment is UserFragment || fragment is LoginFragment || fragment is ForgetPasswordFragment
            || fragment is SignUpDetailFragment || fragment is SignUpFragment
        ) {
            // From here on, currentFragment holds the child screen, not the SignRootFragment page.
            // This lasts until the next tab selection resets it.
            currentFragment = fragment
            (lstFragment[2] as SignRootFragment).navigateTo(currentFragment)
        }
    }

    /**
     * Asks the server to delete all notifications for the stored username, or for an empty name if
     * none is stored, and then clears the local badge and list.
     */
    override fun onNotificationsRead() {
        val apiService = ApiClientFactory.create().createService()
        PrefKeys.prefName = "Pref_Username"
        PrefKeys.key = "Pref_Username"
        val userPrefs = this.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
        val call = apiService.deleteAllNotifications(
            "YOUR_API_KEY",
            "YOUR_API_SECRET",
            userPrefs.getString(PrefKeys.key, "").toString()
        )

        // Retrofit calls onResponse for any HTTP reply, error statuses included, so the local
        // reset below runs whenever the server answered at all.
        call.enqueue(object : ApiCallback<NotificationDeleteAll> {
            override fun onResponse(
                call: ApiCall<NotificationDeleteAll>,
                response: ApiResponse<NotificationDeleteAll>
            ) {
                PrefKeys.key = "Pref_unreadmessage"
                PrefKeys.prefName = "Pref_unreadmessage"
                val editor = this@MainActivity.getSharedPreferences("Pref_unreadmessage", Context.MODE_PRIVATE).edit()
                editor.putInt(PrefKeys.key, NO_FLAG)
                // commit writes synchronously, so updateUnreadIndicator, which rereads this same
                // preference, sees 0 and hides the dot.
                editor.commit()
                updateUnreadIndicator()

                // The account page's current screen must be the UserFragment. Index 2 of its
                // fragments must be the NotificationFragment.
                val userFragment = (lstFragment[2] as SignRootFragment).getCurrentFragment() as UserFragment
                val notificationFragment = userFragment.lstFragment[2] as NotificationFragment
                val adapter = notificationFragment.adapter
                // Throws if the notification screen has not yet created its adapter.
                adapter!!.notification.bildirimModel.clear()
                adapter.notifyDataSetChanged()

            }

            // On a network failure nothing changes locally, so the badge and the list keep their
            // old state.
            override fun onFailure(call: ApiCall<NotificationDeleteAll>, t: Throwable) {

            }
        })
    }

    /**
     * Deletes one notification on the server, then stores the new unread count and removes the row
     * at position from the shown list.
     */
    override fun onNotificationSelected(notificationId: Int, position: Int) {
        val apiService = ApiClientFactory.create().createService()
        PrefKeys.prefName = "Pref_Username"
        PrefKeys.key = "Pref_Username"
        val userPrefs = this.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
        apiService.deleteNotification(
            "YOUR_API_KEY",
            "YOUR_API_SECRET",
            notificationId,
            userPrefs.getString(PrefKeys.key, "").toString()
        ).enqueue(object : ApiCallback<NotificationDeletePojo> {
            override fun onResponse(
                call: ApiCall<NotificationDeletePojo>,
                response: ApiResponse<NotificationDeletePojo>
            ) {
                // The server reports the remaining unread count as text in message. A null message
                // throws on the !!, and non-numeric text throws NumberFormatException. An error
                // status has no body: the count and the list stay as they are.
                val getNotificationCount = response.body() ?: return
                val unReadCount = getNotificationCount.message!!.toInt()
                PrefKeys.key = "Pref_unreadmessage"
                PrefKeys.prefName = "Pref_unreadmessage"
                val editor =
                    this@MainActivity.getSharedPreferences("Pref_unreadmessage", Context.MODE_PRIVATE).edit()
                editor.putInt(PrefKeys.key, unReadCount)
                editor.commit()
                // The dot is refreshed only when the count reaches 0. For example, message "3"
                // stores 3 and leaves the dot as it was, while "0" stores 0 and hides it.
                if (unReadCount == NO_FLAG) {
                    updateUnreadIndicator()
                }
                // The account page must have a UserFragment as its current child.
                val signRootFragment = lstFragment[2] as SignRootFragment
                val userFragment = signRootFragment.getCurrentFragment() as UserFragment
                val notificationFragment = userFragment.lstFragment[2] as NotificationFragment
                val adapters = notificationFragment.adapter
                // position must still be a valid adapter position when the response arrives, or
                // removeAt throws IndexOutOfBoundsException.
                adapters!!.notification.bildirimModel.removeAt(position)
                adapters.notifyDataSetChanged()
            }

            override fun onFailure(call: ApiCall<NotificationDeletePojo>, t: Throwable) {
                // Throws if the Throwable carries no message.
                Toast.makeText(this@MainActivity, t.message!!, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Redraws the account tab icon, which reloads the avatar from the stored avatar id along with
     * the unread dot.
     */
    override fun changeAvatar() {
        this.updateUnreadIndicator()
    }

    /**
     * The holders are shared with the listeners, so they see the dialog and fields created here.
     * deleteMessage starts as the pre-checked radio button says (true = delete the message), and the
     * same instance is passed to both the radio listener and the confirm listener.
     */
    override fun onMessageSelected(message: Messages) {
        // Requires the chat screen to be the current fragment, or the cast throws
        // ClassCastException.
        val context = (this.currentFragment as ChatFragment).requireContext()
        val view = LayoutInflater.from(context).inflate(R.layout.custom_alert_moderatorscreen, null)
        val configurationAlert = Ref.ObjectRef<Any>()
        // The dialog is created before the listeners are built so that all of them hold the same
        // ObjectRef and can dismiss it.
        configurationAlert.element = AlertDialog.Builder(context).create()
        val btnGoAhead = view.findViewById<Button>(R.id.alert_btn_goahead)
        val btnBack = view.findViewById<Button>(R.id.alert_btn_back)
        val rdBlockUser = view.findViewById<RadioButton>(R.id.custom_alert_moderator_rd_blockUser)
        val rdDeleteMessage =
            view.findViewById<RadioButton>(R.id.custom_alert_moderator_rd_deleteMessage)
        val edtCause = Ref.ObjectRef<Any>()
        edtCause.element = view.findViewById<View>(R.id.custom_alert_moderator_edt_cause)
        val txtLayoutCause = Ref.ObjectRef<Any>()
        val txtLayoutView = view.findViewById<View>(R.id.custom_alert_moderator_txtlayout_cause)
        txtLayoutCause.element = txtLayoutView
        val rdGroup = view.findViewById<RadioGroup>(R.id.custom_alert_moderator_rdGroup)

        val deleteMessage = BooleanHolder()
        deleteMessage.element = rdDeleteMessage.isChecked
        // The radio listener updates deleteMessage and the cause field through the shared holders
        // when the selection changes.
        rdGroup.setOnCheckedChangeListener(ProcessRadioListener(txtLayoutCause, deleteMessage))
        btnGoAhead.setOnClickListener(
            ModerationConfirmListener(
                context,
                deleteMessage,
                message,
                edtCause,
                txtLayoutCause,
                configurationAlert
            )
        )
        // The back button's listener gets the same dialog holder as the confirm button.
        btnBack.setOnClickListener(ActionClickListener(1, configurationAlert))
        (configurationAlert.element as AlertDialog).window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if ((configurationAlert.element as AlertDialog).window != null) {
            (configurationAlert.element as AlertDialog).window!!.attributes.windowAnimations =
                R.style.SlidingDialogAnimation
        }
        (configurationAlert.element as AlertDialog).setView(view)
        (configurationAlert.element as AlertDialog).show()

    }

    /**
     * productId and productType are not sent in the request. They go only to MangaNotificationCallback.
     */
    override fun onProductSelected(productId: Int, productType: String, notificationId: Int) {
        val apiService = ApiClientFactory.create().createService()
        PrefKeys.prefName = "Pref_Username"
        PrefKeys.key = "Pref_Username"
        val userPrefs = this.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
        // The request sends only the notification id and the stored username.
        val call = apiService.reportMessage(
            "YOUR_API_KEY",
            "YOUR_API_SECRET",
            notificationId,
            userPrefs.getString(PrefKeys.key, "").toString()
        )
        // The callback receives the product data so it can act on it once the server replies.
        call.enqueue(MangaNotificationCallback(this, productType, productId))
    }

    /**
     * Reports a chat message's author to the server, together with the message text and the given
     * cause.
     */
    override fun blockUser(message: Messages, cause: String) {
        val context = (this.currentFragment as ChatFragment)
        val apiService = ApiClientFactory.create().createService()
        // Throws if the message has no user or the user has no name.
        val userName = message.users!!.userName!!
        // Joins the text and the cause with four dashes. For example, message "hi" with cause
        // "spam" gives "hi----spam".
        val report = message.message!! + "----" + cause
        val fragmentContext = context.requireContext()
        PrefKeys.prefName = "Pref_Username"
        PrefKeys.key = "Pref_Username"
        val call = apiService.sendReport(
            "YOUR_API_KEY",
            "YOUR_API_SECRET",
            userName,
            report,
            fragmentContext.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
                .getString(PrefKeys.key, "").toString(),
        )
        // BlockUserCallback gets the chat fragment and the message so it can update them after the
        // reply.
        call.enqueue(BlockUserCallback(message, context))

    }

    /**
     * This expects the account page (SignRootFragment) showing a UserFragment.
     */
    override fun onParentControlChanged(isActive: Boolean) {
        val userFragment = (lstFragment[2] as SignRootFragment).getCurrentFragment() as UserFragment
        val apiService = ApiClientFactory.create().createService()
        val context = userFragment.requireContext()
        PrefKeys.prefName = "Pref_Username"
        PrefKeys.key = "Pref_Username"
        val call =
            apiService.updateNotificationSetting(
                "YOUR_API_KEY",
                "YOUR_API_SECRET",
                context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
                    .getString(PrefKeys.key, "").toString(),
                isActive,
            )
        // The callback is given isActive so it can reflect the requested setting on the user
        // screen.
        call.enqueue(ParentalControlCallback(userFragment, isActive))
    }

    /**
     * Routes a tapped push notification by its additional data. A null result throws on the !!.
     */
    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        val notification = result!!.notification
        val data = notification.additionalData
        Log.i(
            "OSNotificationPayload",
            "result.notification.payload.toJSONObject().toString(): " + notification.toJSONObject()
        )
        if (data != null) {
            // optInt yields 0 when a key is missing or not numeric, so 0 means "not present".
            val product_id: Int = data.optInt("product_id", 0)
            val chapter_id: Int = data.optInt("chapter_id", 0)
            // product_id wins over chapter_id. For example, {"product_id":12,"chapter_id":5} opens
            // the product profile with productid 12. With neither key, or with null data, nothing
            // opens.
            when {
                product_id != 0 -> {
                    val intent = Intent(this, MangaProfileActivity::class.java)
                    intent.putExtra("productid", product_id)
                    startActivity(intent)
                }
                chapter_id != 0 -> {
                    val intent = Intent(this, MangaReadingActivity::class.java)
                    intent.putExtra("chapterid", chapter_id)
                    startActivity(intent)
                }

            }
        }
    }

    /**
     * Selects tab 3, which hosts the ChatFragment per the order built in onCreate. It does nothing
     * if that tab does not exist.
     */
    override fun selectMoreTab() {
        this.tabLayout.getTabAt(3)?.select()
    }

    /** There is no drawer: the account tab, where the sign-in screens show, is brought into view. */
    override fun closeDrawer() {
        this.tabLayout.getTabAt(2)?.select()
    }

    /**
     * Stores the given count and always refreshes the account tab afterwards. This differs from
     * onNotificationSelected, which refreshes only at 0.
     */
    override fun setUnreadCount(unreadNotificationCount: Int) {
        PrefKeys.key = "Pref_unreadmessage"
        PrefKeys.prefName = "Pref_unreadmessage"
        val editor = this.getSharedPreferences(PrefKeys.prefName, Context.MODE_PRIVATE).edit()
        editor.putInt(PrefKeys.key, unreadNotificationCount)
        editor.commit()
        updateUnreadIndicator()
    }

    /**
     * Only forwards to the platform implementation.
     */
    override fun isDestroyed(): Boolean {
        return super.isDestroyed()
    }

    /**
     * These lateinit fields are assigned in onCreate. Any callback that runs earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabLayout: TabLayout
    lateinit var btn_Para: Button
    lateinit var btn_check: Button
    /**
     * Page list, indexed by tab position.
     */
    lateinit var lstFragment: ArrayList<Fragment>
    /**
     * Holds the selected page, or the account child screen set by navigateTo. Casts in the chat
     * and moderation callbacks rely on its current type.
     */
    lateinit var currentFragment: Fragment
    lateinit var fab_wish: FloatingActionButton
    lateinit var viewPager: ViewPager2
    /**
     * Hex color used as the tint for tab icons.
     */
    private val tabIconColor = "#c1bcb8"
    /**
     * Set by the first back press and cleared by a timer. A second press while it is true closes
     * the screen.
     */
    var exitPending = false

    /**
     * Redraws the account tab's avatar and unread dot. The tab's custom view from onCreate must
     * already be attached, or the !! and the lookups fail.
     */
    fun updateUnreadIndicator() {
        val customView = tabLayout.getTabAt(2)!!.view
        val imgTabIcons =
            customView.findViewById<ImageView>(R.id.custom_tab_icon)
        val imgPoint =
            customView.findViewById<ImageView>(R.id.custom_tab_point)

        PrefKeys.prefName = "Pref_Login"
        PrefKeys.key = "Pref_Login"
        // When logged in, the avatar is loaded from the stored id, with an empty string if absent.
        // Otherwise the default account icon is shown.
        if (getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean(
                PrefKeys.key,
                false
            )
        ) {
            PrefKeys.key = "Pref_avatarid"
            PrefKeys.prefName = "Pref_avatarid"
            ImageLoader.loadAvatar(
                this,
                imgTabIcons,
                getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE).getString(
                    PrefKeys.key,
                    ""
                ).toString()
            )
        } else {
            imgTabIcons.setImageResource(R.drawable.ic_account_circle_black_24dp)
        }
        PrefKeys.prefName = "Pref_unreadmessage"
        PrefKeys.key = "Pref_unreadmessage"
        val unReadCount = this.getSharedPreferences("Pref_unreadmessage", Context.MODE_PRIVATE)
            .getInt(PrefKeys.key, NO_FLAG)

        // Only exactly 0 hides the dot here, so a negative stored count shows it. The setup loop
        // in onCreate instead hides it for any value of 0 or less.
        if (unReadCount == NO_FLAG) {
            imgPoint.visibility = View.INVISIBLE
        } else {
            imgPoint.visibility = View.VISIBLE
        }

    }

    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_main)
        tabLayout = findViewById(R.id.actMain_tabLayoutMenu)
        btn_Para = findViewById(R.id.actMain_btn_billing)
        btn_check = findViewById(R.id.actMain_btn_check)
        fab_wish = findViewById(R.id.ActMain_fab_wish);
        viewPager = findViewById(R.id.main_frm)

        /**
         * OneSignal INIT
         *
         */
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        // Registers this activity so that notificationOpened handles taps on push notifications.
        OneSignal.setNotificationOpenedHandler(this)


        /**
         *PUT YOUR ONE SIGNAL ID
         *
         */
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        btn_check.setOnClickListener(this)
        btn_Para.setOnClickListener(this)
        fab_wish.setOnClickListener(this)
        PrefKeys.prefName = "Pref_wishButton"
        PrefKeys.key = "Pref_wishButton"
        // The wish button shows only when the wish setting is true, which is the default, and the
        // user is logged in. Otherwise it is hidden.
        val isWishButtonActive = this.getSharedPreferences("Pref_wishButton", Context.MODE_PRIVATE).getBoolean(PrefKeys.key, true)
        if (isWishButtonActive) {
            PrefKeys.prefName = "Pref_Login"
            PrefKeys.key = "Pref_Login"
            if (getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean(PrefKeys.key, false)) {
                fab_wish.show()
            } else {
                fab_wish.hide()
            }
        } else {
            fab_wish.hide()
        }


        // The order must match the tab positions and listTabIcons. Index 2 is the SignRootFragment
        // that navigateTo and the badge code rely on.
        lstFragment = ArrayList()
        lstFragment.add(HomeFragment())
        lstFragment.add(DownloadedMangaFragment())
        lstFragment.add(SignRootFragment())
        lstFragment.add(ChatFragment())

        // Starts on the home page, matching the ViewPager2's initial position 0.
        currentFragment = lstFragment[0]

        val listTabIcons = arrayOf(
            R.drawable.ic_home_white_24dp,
            R.drawable.ic_file_download_white_24dp,
            R.drawable.ic_account_circle_black_24dp,
            R.drawable.ic_chat_white_24dp
        )

        // The adapter pages through lstFragment, so page positions equal list indexes.
        viewPager.adapter = TabStateAdapter(this.supportFragmentManager, lstFragment, lifecycle)
        // Swiping is turned off, so pages change only through tab selection.
        viewPager.isUserInputEnabled = false
        // attach() creates the tabs from the adapter, which is why the custom tab views are set up
        // further down and not before this call.
        TabLayoutMediator(tabLayout, viewPager, BlankTabStrategy()).attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every tab selection points currentFragment back at the page itself. This
                // replaces any child screen stored by navigateTo.
                currentFragment = lstFragment[tab?.position!!]
                when (tab?.position) {
                    // Only the home tab can show the wish button, and it applies the same rule
                    // used in onCreate and onResume. Every other tab hides it.
                    0 -> {
                        PrefKeys.prefName = "Pref_wishButton"
                        PrefKeys.key = "Pref_wishButton"
                        val isWishButtonActive = getSharedPreferences("Pref_wishButton", Context.MODE_PRIVATE).getBoolean(PrefKeys.key, true)
                        if (isWishButtonActive) {
                            PrefKeys.prefName = "Pref_Login"
                            PrefKeys.key = "Pref_Login"
                            if (getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean(PrefKeys.key, false)) {
                                fab_wish.show()
                            } else {
                                fab_wish.hide()
                            }
                        } else {
                            fab_wish.hide()
                        }
                    }
                    1 -> {
                        fab_wish.hide()
                    }

                    2 -> {
                        fab_wish.hide()
                    }

                    3 -> {
                        fab_wish.hide()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        val android_id = Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val board = Build.BOARD
        val bootloader = Build.BOOTLOADER
        val brand = Build.BRAND
        val device = Build.DEVICE
        val display = Build.DISPLAY
        val fingerprint = Build.FINGERPRINT
        val hardware = Build.HARDWARE
        val host = Build.HOST
        val buildId = Build.ID
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val product = Build.PRODUCT
        val type = Build.TYPE
        val tags = Build.TAGS
        // Gives each tab a custom view. The account tab shows the avatar or the default icon plus
        // the unread dot; the others show the icon at the same index in listTabIcons.
        for (index in 0 until tabLayout.getTabCount()) {
            val tab = tabLayout.getTabAt(index)
            val customView = LayoutInflater.from(this)
                .inflate(R.layout.custom_tab_item, null)
            val imgTabIcons =
                customView.findViewById<ImageView>(R.id.custom_tab_icon)
            val imgPoint =
                customView.findViewById<ImageView>(R.id.custom_tab_point)
            if (index == 2) {
                PrefKeys.prefName = "Pref_Login"
                PrefKeys.key = "Pref_Login"
                if (getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean(PrefKeys.key, false)) {
                    PrefKeys.key = "Pref_avatarid"
                    PrefKeys.prefName = "Pref_avatarid"
                    ImageLoader.loadAvatar(
                        this, imgTabIcons,
                        getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE)
                            .getString(PrefKeys.key, "").toString(),
                    )
                } else {
                    imgTabIcons.setImageResource(listTabIcons[index])
                }
                PrefKeys.prefName = "Pref_unreadmessage"
                PrefKeys.key = "Pref_unreadmessage"
                val unReadCount =
                    this.getSharedPreferences("Pref_unreadmessage", Context.MODE_PRIVATE).getInt(PrefKeys.key, NO_FLAG)
                if (unReadCount <= NO_FLAG) {
                    imgPoint.visibility = View.INVISIBLE
                } else {
                    imgPoint.visibility = View.VISIBLE
                }
            } else {
                imgTabIcons.setImageResource(listTabIcons[index])
            }

            // The mediator's tab may have no icon, so the tint is applied only when one exists.
            // The custom view set next is what the tab displays.
            tab!!.icon?.setColorFilter(Color.parseColor(tabIconColor), PorterDuff.Mode.SRC_IN)
            tab.customView = customView
        }
    }

    /**
     * Only the wish button has a branch here. A null view throws on the !!.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ActMain_fab_wish -> {
                val uri = Uri.parse("http://instagram.com/sampleaccount")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)

                // Limiting the intent to one app package makes startActivity throw
                // ActivityNotFoundException when that app is missing, which triggers the fallback.
                likeIng.setPackage("com.instagram.android")

                try {
                    startActivity(likeIng);
                } catch (e: ActivityNotFoundException) {
                    // Retries the same link without a package, so any installed handler, such as a
                    // browser, can open it.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/sampleaccount")
                        )
                    );
                }
            }
        }

    }

    /**
     * Requires two back presses within about two seconds to leave the screen. The first press only
     * shows a toast.
     */
    override fun onBackPressed() {
        // Each press starts a two-second timer that clears exitPending when it finishes. The
        // one-second ticks do nothing.
        object : CountDownTimer(2000, 1000) {
            override fun onFinish() {
                exitPending = false
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }.start()
        if (exitPending) {
            super.onBackPressed()
        } else {
            Toast.makeText(this, "Çıkmak İçin Bir Daha Basın", Toast.LENGTH_SHORT).show()
        }
        // Set after the check, so the first press only arms the exit and the next press within the
        // window calls super.
        exitPending = true

    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Re-applies the wish-button rule on every return to the screen, because login or the wish
     * setting may have changed meanwhile. It does not check which tab is selected.
     */
    override fun onResume() {
        super.onResume()
        PrefKeys.prefName = "Pref_wishButton"
        PrefKeys.key = "Pref_wishButton"
        val isWishButtonActive = getSharedPreferences("Pref_wishButton", Context.MODE_PRIVATE).getBoolean(PrefKeys.key, true)
        if (isWishButtonActive) {
            PrefKeys.prefName = "Pref_Login"
            PrefKeys.key = "Pref_Login"
            if (getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean(PrefKeys.key, false)) {
                fab_wish.show()
            } else {
                fab_wish.hide()
            }
        } else {
            fab_wish.hide()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
