package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Pojos.User.Notification.AnimeUnfollowPojo.AnimeUnfollowPojo

class AnimeUnfollowCallback(
    private val activity: AnimeProfileActivity
) : vc.d_2<AnimeUnfollowPojo> {

    /**
     * Any delivered response marks the anime as unfollowed and relabels the button, whatever its
     * message says.
     */
    override fun a(
        call: vc.b_2<AnimeUnfollowPojo>,
        response: vc.z_2<AnimeUnfollowPojo>
    ) {
        activity.isFollowing = false
        activity.getBtnFollow().text = "TAKİP ET"
        Toast.makeText(activity, response.b.message, Toast.LENGTH_SHORT).show()
    }

    override fun b(call: vc.b_2<AnimeUnfollowPojo>, error: Throwable) {
        // This throws if the error has no message.
        Toast.makeText(activity, error.message!!, Toast.LENGTH_SHORT).show()
    }
}
