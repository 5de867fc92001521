package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Pojos.User.Notification.MangaUnfollowPojo.MangaUnfollowPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MangaUnfollowCallback(private val activity: MangaProfileActivity) : Callback<MangaUnfollowPojo> {

    override fun onResponse(call: Call<MangaUnfollowPojo>, response: Response<MangaUnfollowPojo>) {
        // Retrofit also calls this for error statuses, where body() is null: the follow flag and
        // label then stay as they were and the failure message is shown.
        val pojo = response.body() ?: return Toast.makeText(activity, "S1031 -> Hata Kodu", Toast.LENGTH_SHORT).show()
        activity.following = false
        // This label goes with following = false; MangaFollowCallback sets the opposite pair.
        activity.btnFollow.text = "TAKİP ET"
        Toast.makeText(activity, pojo.message, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(call: Call<MangaUnfollowPojo>, t: Throwable) {
        Toast.makeText(activity, "S1031 -> Hata Kodu", Toast.LENGTH_SHORT).show()
    }

}
