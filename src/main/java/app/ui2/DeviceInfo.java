package app.ui2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import ads.core.PrefUtils;

/**
 * The device and the signed-in user as the screens ask for them, read from and written to the
 * same preference files (file name = key) that the rest of the app reads directly.
 */
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName() {
        return Build.MODEL;
    }

    public boolean isLoggedIn() {
        return (Boolean) read("Pref_Login", false);
    }

    public boolean isVipUser() {
        return (Boolean) read("Pref_VIP", false);
    }

    /** The parental-control flag: HomeFragment caches it from Pref_ebevenyKontrol and compares it with this. */
    public boolean isParentalControl() {
        return (Boolean) read("Pref_ebevenyKontrol", false);
    }

    /** The badges (rozet) left to the user. */
    public int getRewardPoint() {
        return (Integer) read("Pref_Rozet", 0);
    }

    /** The badges left, each of which opens a VIP chapter. */
    public int vipRemainingDays() {
        return getRewardPoint();
    }

    public String getUsername() {
        return (String) read("Pref_Username", "");
    }

    public String getAvatarId() {
        return (String) read("Pref_avatarid", "");
    }

    /** Stores what a successful login returns and marks the user logged in. */
    public void saveUserInfo(String username, String password, boolean premium, String premiumEnd,
                             String email, String token, String fullName, int rozet, String profileImage,
                             int unreadCount, boolean chatBanned, String chatBanMessage, String userId,
                             boolean parentalControl) {
        save("Pref_Username", username);
        save("Pref_Password", password);
        save("Pref_VIP", premium);
        save("Pref_VipDate", premiumEnd);
        save("Pref_Email", email);
        save("Pref_Token", token);
        save("Pref_Name", fullName);
        save("Pref_Rozet", rozet);
        save("Pref_avatarid", profileImage);
        save("Pref_unreadmessage", unreadCount);
        save("Pref_BlockedState", chatBanned);
        save("Pref_BlockedMessage", chatBanMessage);
        save("Pref_UserID", userId);
        save("Pref_ebevenyKontrol", parentalControl);
        save("Pref_Login", true);
    }

    private Object read(String file, Object defaultValue) {
        return PrefUtils.read(context, file, file, defaultValue);
    }

    private void save(String file, Object value) {
        PrefUtils.write(context, file, file, value);
    }
}
