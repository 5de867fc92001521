package ads.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences helper. The same class stands as PrefKeys and dq0 (subclasses) and as
 * PrefSettings (a typealias). Each preference is a file of its own whose key is its file name.
 */
public class PrefUtils {

    /**
     * The file name and key a caller sets right before it reads, under every spelling the callers
     * use (dq0: v = file, w = key). Each is a plain static that its caller sets and reads back.
     */
    public static String prefName = "", prefKey = "", key = "", keyAlias = "", prefFile = "",
            prefsName = "", prefsKey = "", loginKey = "", usernameKey = "", valueKey = "",
            roleKey = "", pref_name = "", pref_key = "", PREF_NAME = "", PREF_KEY = "",
            KEY_USERNAME = "", SHARED_PREF_LOGIN_KEY = "", VALUE_LOGGED_IN = "", v = "", w = "";

    /** The file named by keyAlias. */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(keyAlias, Context.MODE_PRIVATE);
    }

    /** Reads key from file as the type of defaultValue (String, Boolean or Integer). */
    public static Object read(Context context, String file, String key, Object defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) return preferences.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return preferences.getInt(key, (Integer) defaultValue);
        return preferences.getString(key, (String) defaultValue);
    }

    /** Writes value under key in file as its own type (String, Boolean or Integer). */
    public static void write(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, (String) value);
        editor.commit();
    }

    static void put(Context context, String file, Object value) {
        write(context, file, file, value);
    }

    public static void saveUsername(Context context, String value) { put(context, "Pref_Username", value); }
    public static void saveUserId(Context context, String value) { put(context, "Pref_UserID", value); }
    public static void saveLoggedIn(Context context, boolean value) { put(context, "Pref_Login", value); }
    /** The chat-ban flag that login saves (the only Boolean login value without a setter of its own name). */
    public static void saveModerator(Context context, boolean value) { put(context, "Pref_BlockedState", value); }
    public static void saveUserRole(Context context, String value) { put(context, "Pref_role", value); }
    public static void saveAvatarId(Context context, String value) { put(context, "Pref_avatarid", value); }
    public static void saveUserToken(Context context, String value) { put(context, "Pref_Token", value); }
    public static void saveEmail(Context context, String value) { put(context, "Pref_Email", value); }
    public static void saveRewardPoint(Context context, int value) { put(context, "Pref_Rozet", value); }
    public static void saveUserTitle(Context context, String value) { put(context, "Pref_Name", value); }
    public static void saveUnreadMessage(Context context, int value) { put(context, "Pref_unreadmessage", value); }
    /** Drops the stored password, the one login value that no other logout setter resets. */
    public static void clearHistory(Context context) {
        context.getSharedPreferences("Pref_Password", Context.MODE_PRIVATE).edit().clear().commit();
    }
    /** The chat-ban message that login saves (the only String login value without a setter of its own name). */
    public static void saveBadge(Context context, String value) { put(context, "Pref_BlockedMessage", value); }
    public static void savePremium(Context context, boolean value) { put(context, "Pref_VIP", value); }
    public static void savePremiumDate(Context context, String value) { put(context, "Pref_VipDate", value); }
    public static void saveParentalControl(Context context, boolean value) { put(context, "Pref_ebevenyKontrol", value); }
}
