/*
 * Shows one comment thread as a RecyclerView: up to two translation group header rows, then one
 * row per entry in comment.animeBolumYorumModel. The init block builds translationGroups from
 * YCeviri and YCeviri1 with their pictures, and translationGroupCount then splits positions for
 * getItemViewType, onCreateViewHolder and onBindViewHolder. Header rows load the group picture and
 * open its profile through GroupProfileClickListener. Comment rows show text, date, user and an
 * admin label, plus a delete action for the author or an admin.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.Activity.AnimeWatchingActivity
import com.fenrero.Pojos.MyCustomModel.CustomTranslationGroupModel
import com.fenrero.Pojos.news.AnimeWatchingPojo.YorumModel
import com.fenrero.R
import ads.core.PrefKeys
import app.image.ImageHelper
import java.util.Locale
import app.adapter.GroupProfileClickListener

class CommentListAdapter(val comment: YorumModel, activity: AnimeWatchingActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context= activity
    var translationGroups:ArrayList<CustomTranslationGroupModel> = ArrayList()
    /**
     * This is set once at the end of init, and every position split uses it; later changes to
     * translationGroups do not update it.
     */
    var translationGroupCount: Int


    init {
        val ceviri = comment.YCeviri
        val ceviri1 = comment.YCeviri1


        // A group is added only when its name is non-null and non-empty. Its picture URL is then
        // forced with !!, so a named group without a picture throws NullPointerException in the
        // constructor.
        if (ceviri!=null && !ceviri.equals("")) {
            var groupModel = CustomTranslationGroupModel()
            groupModel.groupName = ceviri
            val ceviriResmi = comment.YCeviriResmi
            groupModel.groupPictureURL = ceviriResmi!!
            translationGroups.add(groupModel)
        }
        // YCeviri is checked before YCeviri1, so when only YCeviri1 is set it becomes the single
        // header at position 0.
        if (ceviri1!=null && !ceviri1.equals("")) {
            var groupModel = CustomTranslationGroupModel()
            groupModel.groupName = ceviri1
            val ceviri1Resmi = comment.YCeviri1Resmi
            groupModel.groupPictureURL = ceviri1Resmi!!
            translationGroups.add(groupModel)
        }

        translationGroupCount = translationGroups.size
    }

    override fun getItemCount(): Int {
        // Headers come first, so two groups and five comments give seven rows.
        return comment.animeBolumYorumModel.size + translationGroupCount
    }

    /**
     * Headers share type 0. A comment row gets position+1, which is at least 1, so each comment
     * position has its own pooled type; with two groups, position 2 is type 3.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < translationGroupCount) {
            return 0 // Grup Mesajı
        }
        return position+1 // Yorum
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as AnimeWatchingViewHolder
        if (translationGroupCount > position) { // Grup Mesajı
            var lastGroup = 0
            // Only the last header shows the comment's message and the divider: with two groups,
            // position 1 does and position 0 does not.
            if (translationGroupCount - 1 == position) { lastGroup = 1 }
            var groupName = translationGroups.get(position).groupName
            var groupPictureUrl = translationGroups.get(position).groupPictureURL
            val groupMessage = comment.message

            // Views are looked up on every bind and stored in the holder's fields.
            holder.txt_groupMessage=holder.view.findViewById(R.id.customrec_commentList_txt_groupMessage)
            holder.vw_line=holder.view.findViewById(R.id.customrec_commentList_vw_line)
            holder.txt_username=holder.view.findViewById(R.id.customrec_commentList_txt_username)
            holder.img_profilepicture=holder.view.findViewById(R.id.customrec_commentList_img_profilepicture)
            holder.img_goProfile=holder.view.findViewById(R.id.customrec_commentList_img_goprofile)

            if (lastGroup == 1) {
                holder.txt_groupMessage.setText(groupMessage)
                holder.vw_line.visibility = View.VISIBLE
            } else {
                holder.vw_line.visibility = View.GONE
            }
            holder.txt_username.setText(groupName)
            ImageHelper.ImageLoader.loadImage(holder.itemView.context, holder.img_profilepicture, groupPictureUrl)
            holder.img_goProfile.setOnClickListener(GroupProfileClickListener(holder, groupName))


        }
        else {  // Yorum Mesajı

            // This is the index into animeBolumYorumModel, so position 3 with two groups is
            // comment 1; it is handed to the delete listener.
            var commentIndex = position - translationGroupCount

            var bindItem = comment.animeBolumYorumModel.get(position - translationGroupCount)

            holder.txt_deleteComment=holder.view.findViewById(R.id.customrec_commentList_txt_deleteComment)
            holder.txt_comment=holder.view.findViewById(R.id.customrec_commentList_txt_comment)
            holder.txt_username=holder.view.findViewById(R.id.customrec_commentList_txt_username)
            holder.img_profilepicture=holder.view.findViewById(R.id.customrec_commentList_img_profilepicture)
            holder.txt_date=holder.view.findViewById(R.id.customrec_commentList_txt_commentDate)
            holder.txt_role=holder.view.findViewById(R.id.customrec_commentList_txt_role)


            var yorumYapıldıgiAdresKullaniciAd = bindItem.username
            var savedUsername = readSavedUsername(holder.itemView.context)

            // The delete action appears for the comment's author, matched by exact username, or
            // for any saved user whose name lowercases to admin under the default locale.
            if (yorumYapıldıgiAdresKullaniciAd==savedUsername || readSavedUsername(holder.itemView.context)
                    .lowercase(Locale.getDefault()) == "admin") {
                holder.txt_deleteComment.setVisibility(View.VISIBLE)
                holder.txt_deleteComment.setOnClickListener(AnimeWatchingClickListener(holder, bindItem, commentIndex))
            } else {
                holder.txt_deleteComment.setVisibility(View.INVISIBLE)
            }

            holder.txt_comment.setText(bindItem.yorum)
            holder.txt_date.setText(bindItem.yorumTarihi)
            holder.txt_username.setText(bindItem.username)

            // The label shows only when Adınız lowercases to admin, and is hidden otherwise.
            var role = bindItem.Adınız.lowercase()
            if (role == "admin") {
                holder.txt_role.setVisibility(View.VISIBLE)
                holder.txt_role.setText("ADMİN")
            } else {
                holder.txt_role.setVisibility(View.GONE)
            }
            ImageHelper.ImageLoader.loadImage(holder.itemView.context, holder.img_profilepicture, bindItem.profilResmi)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: AnimeWatchingViewHolder

        if (viewType == 0) {
            holder = AnimeWatchingViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_rec_commentlist_translationgroup, parent, false))
        } else {
            holder =AnimeWatchingViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_rec_commentlist, parent, false))
        }

        return holder
    }

    // Reads the logged-in user's name from the shared preferences.
    private fun readSavedUsername(context: Context): String {
        // Both PrefKeys fields are overwritten on every call before reading. getString returns the
        // given default when nothing is stored, and toString makes its nullable result a String.
        PrefKeys.prefsName = "Pref_Username"
        PrefKeys.usernameKey = "Pref_Username"
        return context.getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE).getString(PrefKeys.usernameKey, "").toString()
    }
}
