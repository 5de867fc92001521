package app.screens

import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import app.adapter.AvatarListAdapter
import com.fenrero.Pojos.Actions.AvatarPojo.AvatarPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the avatar dialog's grid with the avatars the server offers.
 */
class AvatarListCallback(private val fragment: AvatarAlertFragment) : Callback<ArrayList<AvatarPojo>> {

    override fun onResponse(call: Call<ArrayList<AvatarPojo>>, response: Response<ArrayList<AvatarPojo>>) {
        // A dialog closed before the answer came has no context and no list to fill.
        if (!fragment.isAdded) return
        val avatars = response.body() ?: return
        fragment.recyclerView.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
        fragment.recyclerView.adapter = AvatarListAdapter(fragment.requireContext(), avatars)
    }

    override fun onFailure(call: Call<ArrayList<AvatarPojo>>, t: Throwable) {
        if (!fragment.isAdded) return
        Toast.makeText(fragment.requireContext(), "Beklenmeyen bir hata meydana geldi.", Toast.LENGTH_SHORT).show()
    }
}
