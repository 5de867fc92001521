package app.adapters

import android.content.Context
import android.widget.Toast

import com.fenrero.Interfaces.IChangeAvatarProfile
import com.fenrero.Pojos.Actions.ChangeAvatar.ChangeProfileAvatarPojo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The server's answer to an avatar change: its message shows, the avatar is stored and the host redraws it. */
class AvatarChangeCallback(val context: Context, val newAvatarValue: String) : Callback<ChangeProfileAvatarPojo> {

    override fun onResponse(call: Call<ChangeProfileAvatarPojo>, response: Response<ChangeProfileAvatarPojo>) {
        Toast.makeText(context, response.body()?.message, Toast.LENGTH_SHORT).show()
        context.getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE).edit()
            .putString("Pref_avatarid", newAvatarValue).apply()
        (context as? IChangeAvatarProfile)?.changeAvatar()
    }

    override fun onFailure(call: Call<ChangeProfileAvatarPojo>, t: Throwable) {
        // Failures are ignored
    }
}
