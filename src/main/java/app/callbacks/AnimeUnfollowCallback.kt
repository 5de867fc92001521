package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Pojos.User.Notification.AnimeUnfollowPojo.AnimeUnfollowPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class AnimeUnfollowCallback(
    private val activity: AnimeProfileActivity
) : Callback<AnimeUnfollowPojo> {

    /**
     * Any delivered body marks the anime as unfollowed and relabels the button, whatever its
     * message says; an error status (no body) is reported as a failure and changes nothing.
     */
    override fun onResponse(
        call: Call<AnimeUnfollowPojo>,
        response: Response<AnimeUnfollowPojo>
    ) {
        val pojo = response.body() ?: return onFailure(call, HttpException(response))
        activity.isFollowing = false
        activity.getBtnFollow().text = "TAKİP ET"
        Toast.makeText(activity, pojo.message, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(call: Call<AnimeUnfollowPojo>, error: Throwable) {
        // An error without a message is shown by its kind.
        Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
    }
}
