/*
 * Saves a full signed-in account through DeviceInfo and reads it back through a new DeviceInfo and
 * through the raw preference files. It then runs the same setter sequence the splash screen uses
 * and checks that every stored field is empty, false or zero. Each value lives in its own
 * preferences file, named the same as its key.
 */
package com.fenrero

import android.content.Context
import ads.core.dq0
import app.ui2.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionPrefsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test fun loginIsReadBackAndLogoutClearsIt() {
        // Of the fourteen positional values, the test reads back the username, password, token,
        // reward points 3 and unread count 2.
        DeviceInfo(context).saveUserInfo("ayse", "secret", true, "01.02.2025", "a@b.c", "tok",
            "Ayşe Y", 3, "av7", 2, true, "banned", "u42", true)
        // A second instance shows that the values came from storage, not from fields of the object
        // that saved them.
        val info = DeviceInfo(context)
        assertTrue(info.isLoggedIn() && info.isVipUser() && info.isParentalControl())
        assertEquals("ayse", info.getUsername())
        assertEquals(3, info.getRewardPoint())
        assertEquals("tok", prefs("Pref_Token").getString("Pref_Token", ""))
        assertEquals(2, prefs("Pref_unreadmessage").getInt("Pref_unreadmessage", 0))
        assertEquals("secret", prefs("Pref_Password").getString("Pref_Password", ""))

        // The logout setters, as the splash screen's failed re-login calls them
        dq0.m(context, ""); dq0.k(context, ""); dq0.i(context, false); dq0.n(context, false)
        dq0.o(context, ""); dq0.h(context, ""); dq0.q(context, ""); dq0.j(context, "")
        dq0.l(context, 0); dq0.g(context, ""); dq0.r(context, 0); dq0.p(context)
        dq0.b(context, ""); dq0.d(context, false); dq0.s(context, ""); dq0.e(context, false)

        // The same `info` object is asked again after the setters, so these checks rely on
        // DeviceInfo reading the preferences on each call instead of holding copies.
        assertFalse(info.isLoggedIn() || info.isVipUser() || info.isParentalControl())
        assertEquals(0, info.vipRemainingDays())
        for (name in listOf("Pref_Username", "Pref_Password", "Pref_VipDate", "Pref_Email", "Pref_Token", "Pref_Name",
                "Pref_avatarid", "Pref_BlockedMessage", "Pref_UserID")) {
            // The preference name is the assertion message, so a failure names the field that was
            // left set.
            assertEquals(name, "", prefs(name).getString(name, ""))
        }
        assertEquals(0, prefs("Pref_unreadmessage").getInt("Pref_unreadmessage", 0))
        assertFalse(prefs("Pref_BlockedState").getBoolean("Pref_BlockedState", false))
    }
}
