package com.fenrero

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.screens.AvatarAlertFragment
import app.screens.BankInfoFragment
import app.screens.FollowedFragment
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.ApiClientFactory
import api.ApiService
import app.screens.BillingAlertFragment
import app.screens.HomeFragment
import app.screens.SignRootFragment
import app.screens.UserFragment
import app.screens.UserProfileFragment
import com.fenrero.Activity.MainActivity
import com.fenrero.Activity.PaymentOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs J51-J61 (account, profile, premium, ads and rewards), through the app's own screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun pref(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** As the splash screen leaves it: the server's base URL stored under "url". */
    @Before fun boot() {
        Harness.boot()
        Harness.storeImageBase()
    }

    /** The signed-in user's screen on the main screen's account tab. */
    private fun userScreen(user: String, password: String): UserFragment {
        Harness.login(user, password)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Harness.selectTab(main.tabLayout, main.viewPager, 2)
        Harness.idleUntil(2000)
        return (main.lstFragment[2] as SignRootFragment).getCurrentFragment() as UserFragment
    }

    /** The "BİLGİLER" tab of [user]'s screen (a user with unread notifications starts on those). */
    private fun infoTab(user: UserFragment): UserProfileFragment {
        user.requireView().run { Harness.selectTab(findViewById(R.id.ftUserProfile_tabLayout), findViewById(R.id.ftUserProfile_viewPager), 0) }
        val info = user.lstFragment[0] as UserProfileFragment
        Harness.idleUntil { info.view != null }
        return info
    }

    /** J51: the user screen shows the stored username and badge count; a badge tap explains how badges are earned. */
    @Test fun j51_profileShowsAccount() {
        val user = userScreen("mehmet", "mehmet123")
        val v = user.requireView()
        assertEquals("mehmet", v.findViewById<TextView>(R.id.ftUserScreen_txt_username).text.toString())
        assertEquals(pref("Pref_Rozet").getInt("Pref_Rozet", -1).toString(), v.findViewById<TextView>(R.id.ftUserScreen_txt_rewardPoint).text.toString())
        user.requireView().findViewById<View>(R.id.ftUserScreen_img_rozet).performClick()
        assertEquals("Ücretsiz Okuma Hakkı, Reklam İzleyerek Kazanılır.", toast())
    }

    /** J52: the avatar dialog lists every avatar the server offers; a VIP one is refused to a non-VIP user, another is
     *  stored on the server, so the next login brings it back. */
    @Test fun j52_avatarChoiceListsServerAvatarsAndStoresTheChosenOne() {
        val user = userScreen("mehmet", "mehmet123")
        user.requireView().findViewById<View>(R.id.ftUserScreen_fab_userProfilePictureChange).performClick()
        Harness.idleUntil(500)
        val dialog = user.childFragmentManager.findFragmentByTag("avatar") as AvatarAlertFragment
        assertTrue(Harness.idleUntil { dialog.recyclerView.adapter != null })
        val offered = ApiClientFactory.create().createService().getAvatars("u", "p").execute().body()!!
        assertEquals(offered.size, dialog.recyclerView.adapter!!.itemCount)
        val avatars = rows(dialog.recyclerView)
        avatars[offered.indexOfFirst { it.VIPOzelmi }].performClick()
        assertEquals("Bu avatar VIP üyelere özeldir!", toast())
        val free = offered.last { !it.VIPOzelmi }
        avatars[offered.indexOf(free)].performClick()
        assertTrue(Harness.idleUntil { pref("Pref_avatarid").getString("Pref_avatarid", "") == free.ResimAdi })
        assertEquals(free.ResimAdi, Harness.login("mehmet", "mehmet123").profileImage)
    }

    /** J54: the account details tab shows the stored e-mail, name and VIP end date. */
    @Test fun j54_accountDetails() {
        val info = infoTab(userScreen("ayse", "ayse1234"))
        assertEquals("ayse@fenrero.example", info.txt_email.text.toString())
        assertEquals("Ayşe Yılmaz", info.txt_namesurname.text.toString())
        assertEquals(pref("Pref_VipDate").getString("Pref_VipDate", ""), info.premiumDateText!!.text.toString())
    }

    /** J59: the followed tab lists the followed manga and anime the server holds for the user. */
    @Test fun j59_followedLists() {
        val user = userScreen("ayse", "ayse1234")
        user.requireView().run { Harness.selectTab(findViewById(R.id.ftUserProfile_tabLayout), findViewById(R.id.ftUserProfile_viewPager), 3) }
        val followed = user.lstFragment[3] as FollowedFragment
        assertTrue(Harness.idleUntil { followed.view != null && followed.animeList.adapter != null })
        val held = ApiClientFactory.create().createService().getFollowedList("k", "s", "ayse").execute().body()!!
        assertEquals(held.AnimeModel.size, followed.animeList.adapter!!.itemCount)
        assertEquals((held.MangaModel as List<*>).size, followed.mangaList.adapter!!.itemCount)
    }

    /** J53: the settings dialog starts from the stored flag; saving sends it and stores the new value. */
    @Test fun j53_parentalControl() {
        val user = userScreen("zeynep", "zeynep123")
        assertTrue(pref("Pref_ebevenyKontrol").getBoolean("Pref_ebevenyKontrol", false))
        user.requireView().findViewById<View>(R.id.ftUserScreen_imgBtn_settings).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val check = dialog.findViewById<CheckBox>(R.id.custom_alert_moderator_chk_familysafe)
        assertTrue(check.isChecked)
        check.isChecked = false
        dialog.findViewById<View>(R.id.alert_btn_save).performClick()
        assertTrue(Harness.idleUntil { !pref("Pref_ebevenyKontrol").getBoolean("Pref_ebevenyKontrol", true) })
        assertFalse(Harness.login("zeynep", "zeynep123").ebeveynControl!!)
    }

    /** J53: the server answers the change with an error status: the stored flag stays and the failure is said. */
    @Test fun j53_parentalControlRefusedKeepsTheFlag() {
        val user = userScreen("zeynep", "zeynep123")
        Harness.withErrorStatus {
            user.requireView().findViewById<View>(R.id.ftUserScreen_imgBtn_settings).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<CheckBox>(R.id.custom_alert_moderator_chk_familysafe).isChecked = false
            dialog.findViewById<View>(R.id.alert_btn_save).performClick()
            assertTrue(Harness.idleUntil { toast() == "Beklenmeyen bir hata meydana geldi." })
            assertTrue(pref("Pref_ebevenyKontrol").getBoolean("Pref_ebevenyKontrol", false))
        }
    }

    /** J55: a valid code adds badges and is stored; an unknown code only shows the server's message; an empty one sends nothing. */
    @Test fun j55_promotionCode() {
        val info = infoTab(userScreen("ayse", "ayse1234"))
        info.btn_sendPromotion.performClick()
        assertTrue(info.btn_sendPromotion.isEnabled)
        info.promotionCodeEditText.setText("YOK")
        info.btn_sendPromotion.performClick()
        assertFalse(info.btn_sendPromotion.isEnabled)
        assertTrue(Harness.idleUntil { info.btn_sendPromotion.isEnabled })
        assertEquals("Geçersiz promosyon kodu.", toast())
        val before = pref("Pref_Rozet").getInt("Pref_Rozet", 0)
        info.promotionCodeEditText.setText("ROZET3")
        info.btn_sendPromotion.performClick()
        assertTrue(Harness.idleUntil { pref("Pref_Rozet").getInt("Pref_Rozet", 0) == before + 3 })
    }

    /** J56-J58: payment options open the IBAN and in-app tabs; the bank tab shows the server's note; the in-app tab
     *  lists the products, and a tapped one ends unpaid: no VIP, no order. */
    @Test fun j56to58_paymentOptions() {
        Harness.login("mehmet", "mehmet123")
        val pay = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup().get()
        assertTrue(Harness.idleUntil { pay.tabPagerAdapter != null })
        assertEquals(listOf("IBAN", "Tıkla-Öde"), (0 until pay.tabLayout!!.tabCount).map { pay.tabLayout!!.getTabAt(it)!!.text.toString() })
        Harness.idleUntil(1000)
        val bank = pay.supportFragmentManager.fragments.filterIsInstance<BankInfoFragment>().single()
        assertEquals(bank.vipResult.Aciklama, bank.txt_not.text.toString())
        pay.viewPager!!.currentItem = 1
        val list = pay.supportFragmentManager.fragments.filterIsInstance<BillingAlertFragment>().single().rec_BillingAlert
        assertTrue(Harness.idleUntil { list.adapter?.itemCount == 7 && list.childCount > 0 })
        assertTrue("₺5,99" in Harness.visibleTexts(pay))
        val orders = Harness.server.store.db.orders.size
        list.getChildAt(0).performClick()
        assertTrue(Harness.idleUntil { toast() == "Ödeme Yapılmadı !" })
        assertEquals(false, pref("Pref_VIP").getBoolean("Pref_VIP", false))
        assertEquals(orders, Harness.server.store.db.orders.size)
    }

    /** J60, J61: the home page's AdLoader starts Unity Ads, so the rewarded ad loads and shows the badge icon;
     *  watching it reaches addUserReward and the stored badge count grows. */
    @Test fun j60_rewardedAdAddsBadge() {
        Harness.login("mehmet", "mehmet123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.lstFragment[0] as HomeFragment
        assertTrue(Harness.idleUntil { home.rozetImage.visibility == View.VISIBLE })
        val before = pref("Pref_Rozet").getInt("Pref_Rozet", 0)
        home.rozetImage.performClick()
        assertTrue(Harness.idleUntil { pref("Pref_Rozet").getInt("Pref_Rozet", 0) == before + 1 })
    }
}
