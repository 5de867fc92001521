package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Pojos.User.Notification.AnimeFollowPojo.AnimeFollowPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class AnimeFollowCallback(
    private val activity: AnimeProfileActivity
) : Callback<AnimeFollowPojo> {

    /**
     * Any delivered body marks the anime as followed and relabels the button, whatever its
     * message says; an error status (no body) is reported as a failure and changes nothing.
     */
    override fun onResponse(
        call: Call<AnimeFollowPojo>,
        response: Response<AnimeFollowPojo>
    ) {
        val pojo = response.body() ?: return onFailure(call, HttpException(response))
        activity.isFollowing = true
        activity.getBtnFollow().text = "TAKİPTEN ÇIKAR"
        Toast.makeText(activity, pojo.message, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(call: Call<AnimeFollowPojo>, error: Throwable) {
        // An error without a message is shown by its kind.
        Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
    }
}
