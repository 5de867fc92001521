/*
 * Gives PrefUtils's named setters one-letter static aliases, and each one forwards unchanged. So
 * each writes one preference file under a key equal to the file name and commits it synchronously
 * before returning. As a subclass, dq0 also exposes the inherited statics, such as read, write and
 * the v and w name fields, under its own name.
 */
package ads.core;

import android.content.Context;

/** PrefUtils under its scrambled name: the logout setters in the order the callers call them. */
public class dq0 extends PrefUtils {
    public static void m(Context context, String value) { saveUsername(context, value); }
    public static void k(Context context, String value) { saveUserId(context, value); }
    public static void i(Context context, boolean value) { saveLoggedIn(context, value); }
    public static void n(Context context, boolean value) { saveModerator(context, value); }
    public static void o(Context context, String value) { saveUserRole(context, value); }
    public static void h(Context context, String value) { saveAvatarId(context, value); }
    public static void q(Context context, String value) { saveUserToken(context, value); }
    public static void j(Context context, String value) { saveEmail(context, value); }
    public static void l(Context context, int value) { saveRewardPoint(context, value); }
    public static void g(Context context, String value) { saveUserTitle(context, value); }
    public static void r(Context context, int value) { saveUnreadMessage(context, value); }
    /**
     * Unlike the others, p writes no value: it empties the whole password file, every key in it.
     */
    public static void p(Context context) { clearHistory(context); }
    public static void b(Context context, String value) { saveBadge(context, value); }
    public static void d(Context context, boolean value) { savePremium(context, value); }
    public static void s(Context context, String value) { savePremiumDate(context, value); }
    public static void e(Context context, boolean value) { saveParentalControl(context, value); }
}
