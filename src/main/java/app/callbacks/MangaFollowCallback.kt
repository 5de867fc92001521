package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Pojos.User.Notification.MangaFollowPojo.MangaFollowPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MangaFollowCallback(private val activity: MangaProfileActivity) : Callback<MangaFollowPojo> {

    override fun onResponse(call: Call<MangaFollowPojo>, response: Response<MangaFollowPojo>) {
        // Retrofit also calls this for error statuses, where body() is null: the follow flag and
        // label then stay as they were and the failure message is shown.
        val pojo = response.body() ?: return Toast.makeText(activity, "S1031 -> Hata Kodu", Toast.LENGTH_SHORT).show()
        activity.following = true
        // This label goes with following = true; MangaUnfollowCallback sets the opposite pair.
        activity.btnFollow.text = "TAKİPTEN ÇIKAR"
        Toast.makeText(activity, pojo.message, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(call: Call<MangaFollowPojo>, t: Throwable) {
        Toast.makeText(activity, "S1031 -> Hata Kodu", Toast.LENGTH_SHORT).show()
    }

}
