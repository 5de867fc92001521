/*
 * Shows the signed-in user's profile screen. onViewCreated binds the views, loads the avatar,
 * builds a four-tab pager and wires the buttons; onResume later refreshes the reward count and
 * avatar from shared preferences. Every preference read first sets PrefUtils.prefKey and prefName,
 * which are shared mutable state, then opens a file whose name equals the key. Logout calls the
 * API in the background and, only on the expected reply, wipes the stored user data, switches to
 * LoginFragment and asks the host context to refresh its avatar. The settings button opens a
 * dialog that edits the parental control flag.
 */
package app.screens

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrero.Interfaces.FragmentNavigator
import com.fenrero.Interfaces.IChangeAvatarProfile
import com.fenrero.Pojos.User.LogoutPojo.LogoutPojo
import com.fenrero.R

import java.util.ArrayList

import ads.core.PrefUtils
import app.image.ImageHelper
import app.moderation.ui.ParentCheckListener
import app.moderation.ui.DialogDismissListener
import androidx.lifecycle.ApiClientFactory
import app.ui2.DeviceInfo
import app.adapter.TabStateAdapter
import app.adapter.ActionClickListener

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserFragment : Fragment(), View.OnClickListener {
    private lateinit var fab_changeProfilePicture: FloatingActionButton
    /**
     * Pages of the pager, in tab order; filled in onViewCreated.
     */
    lateinit var lstFragment: ArrayList<Fragment>
    private lateinit var listenerFragment: FragmentNavigator
    private lateinit var btn_LogOut: ImageButton
    /**
     * Nullable, unlike the other views, so onResume can test whether the view has been bound
     * before using it.
     */
    private var profileImage: ImageView? = null
    private var rewardPointsText: TextView? = null
    private lateinit var img_rozet: ImageView
    private lateinit var btn_settings: ImageButton
    private lateinit var tabLayout: TabLayout
    private lateinit var txt_username: TextView
    private lateinit var viewPager: ViewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        return inflater.inflate(R.layout.fragment_user_screen, container, false)
    }

    /**
     * Re-reads the reward count and avatar each time the screen resumes, so values changed while
     * it was paused appear.
     */
    override fun onResume() {
        super.onResume()

        if (rewardPointsText != null) {
            val context = requireContext()
            PrefUtils.prefKey = "Pref_Rozet"
            PrefUtils.prefName = "Pref_Rozet"
            val sharedPreferences = context.getSharedPreferences(PrefUtils.prefName, Context.MODE_PRIVATE)
            // Falls back to 0 when the key was never stored.
            val rozet = sharedPreferences.getInt(PrefUtils.prefKey, 0)
            rewardPointsText?.setText(rozet.toString())
        }

        if (profileImage != null) {
            val context = requireContext()
            PrefUtils.prefKey = "Pref_avatarid"
            PrefUtils.prefName = "Pref_avatarid"
            val sharedPreferences = context.getSharedPreferences(PrefUtils.prefName, Context.MODE_PRIVATE)
            loadProfileImage(sharedPreferences.getString(PrefUtils.prefKey, "").toString())
        }
    }

    /**
     * Runs before onResume, so any reward value shown here is overwritten by the stored value that
     * onResume reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        img_rozet = view.findViewById(R.id.ftUserScreen_img_rozet)
        rewardPointsText = view.findViewById(R.id.ftUserScreen_txt_rewardPoint)
        fab_changeProfilePicture = view.findViewById(R.id.ftUserScreen_fab_userProfilePictureChange)
        btn_LogOut = view.findViewById(R.id.ftUserScreen_btn_LogOut)
        btn_settings = view.findViewById(R.id.ftUserScreen_imgBtn_settings)
        txt_username = view.findViewById(R.id.ftUserScreen_txt_username)
        profileImage = view.findViewById(R.id.ftUserScreen_img_userProfilePicture)
        viewPager = view.findViewById(R.id.ftUserProfile_viewPager)
        tabLayout = view.findViewById(R.id.ftUserProfile_tabLayout)

        val avatarContext = requireContext()
        PrefUtils.prefKey = "Pref_avatarid"
        PrefUtils.prefName = "Pref_avatarid"
        val avatarPreferences = avatarContext.getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE)
        // An unset avatar id arrives as the empty string default.
        loadProfileImage(avatarPreferences.getString(PrefUtils.prefKey, "").toString())

        val lstTitle = ArrayList<String>()
        lstFragment = ArrayList()

        // Titles and fragments are parallel lists: title i labels page i, so index 2 is the
        // notifications page used below.
        lstTitle.add("BİLGİLER")
        lstTitle.add("GEÇMİŞ")
        lstTitle.add("BİLDİRİMLER")
        lstTitle.add("TAKİP ETTİKLERİM")

        lstFragment.add(UserProfileFragment())
        lstFragment.add(HistoryFragment())
        lstFragment.add(NotificationFragment())
        lstFragment.add(FollowedFragment())

        viewPager.adapter = TabStateAdapter(childFragmentManager, lstFragment, lifecycle)
        // attach() links the tabs to the pager pages; without it the tabs would not follow page
        // changes.
        TabLayoutMediator(tabLayout, viewPager, TabTitleBinder(lstTitle)).attach()

        // Open the notifications tab when there are unread messages
        val unreadContext = requireContext()
        PrefUtils.prefName = "Pref_unreadmessage"
        PrefUtils.prefKey = "Pref_unreadmessage"
        val unreadPreferences = unreadContext.getSharedPreferences("Pref_unreadmessage", Context.MODE_PRIVATE)
        // For example, 3 unread messages open page 2, while 0 or an unset key leaves page 0.
        if (unreadPreferences.getInt(PrefUtils.prefKey, 0) > 0) {
            // Without a smooth scroll: one asked for before the pager's first layout stops at once, on page 0.
            viewPager.setCurrentItem(2, false)
        } else {
            viewPager.currentItem = 0
        }

        // The host context must implement FragmentNavigator, or this cast throws
        // ClassCastException.
        listenerFragment = requireContext() as FragmentNavigator
        img_rozet.setOnClickListener(this)
        fab_changeProfilePicture.setOnClickListener(this)
        btn_settings.setOnClickListener(this)
        // The logout button goes through ActionClickListener with code 1 rather than this
        // fragment's onClick.
        btn_LogOut.setOnClickListener(ActionClickListener(1, this))

        val deviceInfo = DeviceInfo(requireContext())
        // Only a logged-in device gets its reward points and username shown here; otherwise the
        // fields keep their layout values.
        if (deviceInfo.isLoggedIn()) {
            val rewardPoint = deviceInfo.getRewardPoint()
            rewardPointsText?.setText(rewardPoint.toString())
            txt_username.setText(deviceInfo.getUsername())
            // The host context must also implement IChangeAvatarProfile.
            val avatarProfile = context as IChangeAvatarProfile
            deviceInfo.getAvatarId()
            avatarProfile.changeAvatar()
        }
    }

    fun loadProfileImage(avatarId: String) {
        // Throws if called before onViewCreated has bound profileImage.
        ImageHelper.ImageLoader.loadAvatar(requireContext(), profileImage!!, avatarId)
    }

    /**
     * Sends the stored username with the fixed API credentials; the request runs asynchronously
     * and its result arrives in the callback below.
     */
    fun logout() {
        val api = ApiClientFactory.create().createService()
        val context = requireContext()
        PrefUtils.prefName = "Pref_Username"
        PrefUtils.prefKey = "Pref_Username"
        val sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
        api.logout(
            "API_USER_PLACEHOLDER",
            "API_PASSWORD_PLACEHOLDER",
            sharedPreferences.getString(PrefUtils.prefKey, "").toString()
        )
            .enqueue(object : Callback<LogoutPojo> {
                override fun onResponse(call: Call<LogoutPojo>, response: Response<LogoutPojo>) {
                    // Only this exact server message counts as success; a null body makes the
                    // comparison false, so nothing is cleared.
                    if (response.body()?.message.equals("Çıkış yapıldı.")) {
                        // requireContext() throws IllegalStateException if the fragment was
                        // detached before the response arrived.
                        val ctx = requireContext()
                        // Resets every stored user field to empty, false or 0 and clears history,
                        // so the next login starts from a blank state.
                        PrefUtils.saveUsername(ctx, "")
                        PrefUtils.saveUserId(ctx, "")
                        PrefUtils.saveLoggedIn(ctx, false)
                        PrefUtils.saveModerator(ctx, false)
                        PrefUtils.saveUserRole(ctx, "")
                        PrefUtils.saveAvatarId(ctx, "")
                        PrefUtils.saveUserToken(ctx, "")
                        PrefUtils.saveEmail(ctx, "")
                        PrefUtils.saveRewardPoint(ctx, 0)
                        PrefUtils.saveUserTitle(ctx, "")
                        PrefUtils.saveUnreadMessage(ctx, 0)
                        PrefUtils.clearHistory(ctx)
                        PrefUtils.saveBadge(ctx, "")
                        PrefUtils.savePremium(ctx, false)
                        PrefUtils.savePremiumDate(ctx, "")
                        PrefUtils.saveParentalControl(ctx, false)
                        // Navigation happens before the avatar refresh, which then sees the avatar
                        // id already emptied above.
                        listenerFragment.navigateTo(LoginFragment())
                        val avatarProfile = requireContext() as IChangeAvatarProfile
                        PrefUtils.prefKey = "Pref_avatarid"
                        PrefUtils.prefName = "Pref_avatarid"
                        val avatarPreferences = ctx.getSharedPreferences(PrefUtils.prefName, Context.MODE_PRIVATE)
                        avatarPreferences.getString(PrefUtils.prefKey, "")
                        avatarProfile.changeAvatar()
                    }
                }

                // A network failure is ignored: the stored login data stays and the screen does
                // not change.
                override fun onFailure(call: Call<LogoutPojo>, t: Throwable) {}
            })
    }

    override fun onClick(view: View?) {
        // A null view makes the !! throw; ids without a branch do nothing.
        when (view!!.id) {
            R.id.ftUserScreen_btn_LogOut -> logout()
            // Shows the avatar chooser in the child fragment manager under the tag "avatar".
            R.id.ftUserScreen_fab_userProfilePictureChange -> AvatarAlertFragment().show(childFragmentManager, "avatar")
            R.id.ftUserScreen_imgBtn_settings -> {
                val ctx = requireContext()
                val alertView = LayoutInflater.from(ctx)
                    .inflate(R.layout.custom_alert_profilesettings, null)
                // The dialog and checkbox sit in Ref holders so the listeners created below share
                // the same objects; the holders are typed Any, so each use needs a cast.
                val dialogHolder = Ref.ObjectRef<Any>()
                dialogHolder.element = AlertDialog.Builder(ctx).create()
                val saveButton = alertView.findViewById<Button>(R.id.alert_btn_save)
                val backButton = alertView.findViewById<Button>(R.id.alert_btn_back)
                val checkBoxHolder = Ref.ObjectRef<Any>()
                checkBoxHolder.element = alertView.findViewById(R.id.custom_alert_moderator_chk_familysafe)
                PrefUtils.prefKey = "Pref_ebevenyKontrol"
                PrefUtils.prefName = "Pref_ebevenyKontrol"
                val sharedPreferences = ctx.getSharedPreferences("Pref_ebevenyKontrol", Context.MODE_PRIVATE)
                // The saved parental control flag prechecks the box; it defaults to false when
                // never saved.
                val isParentalControl = sharedPreferences.getBoolean(PrefUtils.prefKey, false)
                (checkBoxHolder.element as CheckBox).isChecked = isParentalControl
                // Save is handed the context and both holders; Back gets only the dialog holder.
                saveButton.setOnClickListener(ParentCheckListener(ctx, checkBoxHolder, dialogHolder))
                backButton.setOnClickListener(DialogDismissListener(dialogHolder))
                (dialogHolder.element as AlertDialog).getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                (dialogHolder.element as AlertDialog).setView(alertView)
                // The slide animation is applied only when the dialog has a window.
                if ((dialogHolder.element as AlertDialog).getWindow() != null) {
                    (dialogHolder.element as AlertDialog).getWindow()!!.getAttributes().windowAnimations = R.style.SlidingDialogAnimation
                }
                (dialogHolder.element as AlertDialog).show()
            }
            // Tapping the badge icon shows a short informational toast.
            R.id.ftUserScreen_img_rozet -> Toast.makeText(requireContext(), "Ücretsiz Okuma Hakkı, Reklam İzleyerek Kazanılır.", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
