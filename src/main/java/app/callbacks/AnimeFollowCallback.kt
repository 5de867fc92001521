package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Pojos.User.Notification.AnimeFollowPojo.AnimeFollowPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnimeFollowCallback(
    private val activity: AnimeProfileActivity
) : Callback<AnimeFollowPojo> {

    /**
     * Any delivered response marks the anime as followed and relabels the button, whatever its
     * message says.
     */
    override fun onResponse(
        call: Call<AnimeFollowPojo>,
        response: Response<AnimeFollowPojo>
    ) {
        activity.isFollowing = true
        activity.getBtnFollow().text = "TAKİPTEN ÇIKAR"
        Toast.makeText(activity, response.body()!!.message, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(call: Call<AnimeFollowPojo>, error: Throwable) {
        // This throws if the error has no message.
        Toast.makeText(activity, error.message!!, Toast.LENGTH_SHORT).show()
    }
}
