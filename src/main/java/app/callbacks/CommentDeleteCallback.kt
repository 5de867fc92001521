package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.MangaReadingActivity
import com.fenrero.Pojos.Actions.CommentDeletePojo.CommentDeletePojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentDeleteCallback(private val activity: MangaReadingActivity) : Callback<CommentDeletePojo> {

    override fun onResponse(call: Call<CommentDeletePojo>, response: Response<CommentDeletePojo>) {
        // Only the server message is shown; the list is not reloaded here. Error statuses give a
        // null body, which shows the failure message.
        val pojo = response.body() ?: return Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show()
        Toast.makeText(activity, pojo.message, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(call: Call<CommentDeletePojo>, t: Throwable) {
        Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show()
    }

}
