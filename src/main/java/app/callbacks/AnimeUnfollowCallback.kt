package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Pojos.User.Notification.AnimeUnfollowPojo.AnimeUnfollowPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnimeUnfollowCallback(
    private val activity: AnimeProfileActivity
) : Callback<AnimeUnfollowPojo> {

    /**
     * Any delivered response marks the anime as unfollowed and relabels the button, whatever its
     * message says.
     */
    override fun onResponse(
        call: Call<AnimeUnfollowPojo>,
        response: Response<AnimeUnfollowPojo>
    ) {
        activity.isFollowing = false
        activity.getBtnFollow().text = "TAKİP ET"
        Toast.makeText(activity, response.body()!!.message, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(call: Call<AnimeUnfollowPojo>, error: Throwable) {
        // This throws if the error has no message.
        Toast.makeText(activity, error.message!!, Toast.LENGTH_SHORT).show()
    }
}
