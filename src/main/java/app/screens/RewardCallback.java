package app.screens;

import android.content.Context;
import android.widget.Toast;

import com.fenrero.Pojos.Actions.RozetPojo.RozetChangePojo;

import app.ui2.DeviceInfo;
import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to a watched rewarded ad: its message is shown and the user's new badge
 * (free read) count is stored in Pref_Rozet, where the profile and the chapter gate read it.
 */
public final class RewardCallback implements Callback<RozetChangePojo> {
    public final HomeFragment fragment;
    public final Ref.ObjectRef<DeviceInfo> deviceInfo;

    public RewardCallback(HomeFragment fragment, Ref.ObjectRef<DeviceInfo> deviceInfo) {
        this.fragment = fragment;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onResponse(Call<RozetChangePojo> call, Response<RozetChangePojo> response) {
        RozetChangePojo reward = response.body();
        Context context = fragment.requireContext();
        if (reward == null) return;
        context.getSharedPreferences("Pref_Rozet", Context.MODE_PRIVATE).edit().putInt("Pref_Rozet", reward.getRozet()).apply();
        Toast.makeText(context, reward.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<RozetChangePojo> call, Throwable t) {
        Toast.makeText(fragment.requireContext(), "Beklenmeyen bir hata meydana geldi.", Toast.LENGTH_SHORT).show();
    }
}
