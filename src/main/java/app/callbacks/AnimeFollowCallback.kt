package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Pojos.User.Notification.AnimeFollowPojo.AnimeFollowPojo

class AnimeFollowCallback(
    private val activity: AnimeProfileActivity
) : vc.d_2<AnimeFollowPojo> {

    /**
     * Any delivered response marks the anime as followed and relabels the button, whatever its
     * message says.
     */
    override fun a(
        call: vc.b_2<AnimeFollowPojo>,
        response: vc.z_2<AnimeFollowPojo>
    ) {
        activity.isFollowing = true
        activity.getBtnFollow().text = "TAKİPTEN ÇIKAR"
        Toast.makeText(activity, response.b.message, Toast.LENGTH_SHORT).show()
    }

    override fun b(call: vc.b_2<AnimeFollowPojo>, error: Throwable) {
        // This throws if the error has no message.
        Toast.makeText(activity, error.message!!, Toast.LENGTH_SHORT).show()
    }
}
