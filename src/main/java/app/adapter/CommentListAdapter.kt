package app.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.NavClickListener
import app.image.ImageHelper
import com.fenrero.Interfaces.IComment
import com.fenrero.Activity.MangaReadingActivity
import com.fenrero.Pojos.Manga.MangaCommentPojo.MangaBolumYorumModel
import com.fenrero.Pojos.Manga.MangaCommentPojo.YorumModel
import com.fenrero.Pojos.MyCustomModel.CustomTranslationGroupModel
import com.fenrero.R
import ads.core.dq0

/**
 * Çeviri gruplarını ve yorumları yanıtlarıyla birlikte listeler.
 */
class CommentListAdapter(val items: YorumModel, context: MangaReadingActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    companion object
    {
        // Constant 0, exposed to Java as a static field through @JvmField.
        @JvmField
        val defaultIndex = 0
    }

    /**
     * Filled only in init, from the two group name fields of items, so it holds zero, one or two
     * entries.
     */
    var translationGroups: ArrayList<CustomTranslationGroupModel> = ArrayList()
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Snapshot of translationGroups.size taken at the end of init; entries added to the list later
     * are not counted here.
     */
    var translationGroupCount: Int = 0

    init
    {
        val groupName1 = items.yCeviri
        val groupName2 = items.yCeviri1

        // A group is kept only if its name is neither null nor empty, and the first group is
        // always added before the second, so rows keep that order.
        if (groupName1 != null && groupName1 != "")
        {
            val translationGroupModel = CustomTranslationGroupModel()
            translationGroupModel.groupName = groupName1
            translationGroupModel.groupPictureURL = items.yCeviriResmi
            translationGroups.add(translationGroupModel)
        }

        if (groupName2 != null && groupName2 != "")
        {
            val groupModel = CustomTranslationGroupModel()
            groupModel.groupName = groupName2
            groupModel.groupPictureURL = items.yCeviri1Resmi
            translationGroups.add(groupModel)
        }
        translationGroupCount = translationGroups.size
    }

    /**
     * The list holds the translation group rows first, then the comments; with 2 groups and 3
     * comments the count is 5, and positions 2 to 4 map to comment indexes 0 to 2.
     */
    override fun getItemCount() = items.mangaBolumYorumModel.count() + translationGroupCount

    override fun getItemViewType(position: Int): Int
    {
        // Group rows share view type 0, while each comment row gets position + 1; with 2 groups,
        // position 3 gives type 4, so comment types never collide with 0.
        return if (position < translationGroupCount)
            0
        else
            position + 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)
    {
        // onCreateViewHolder only ever creates CommentViewHolder, so this cast holds for every
        // holder this adapter binds.
        val holder = viewHolder as CommentViewHolder
        if (translationGroupCount > position)
        {
            // Only the last group row shows the shared message and the divider line; with 2 groups
            // that is position 1, and position 0 gets an empty message and a hidden line.
            val isLast = translationGroupCount - 1 == position
            val groupName = translationGroups[position].groupName
            val groupPictureURL = translationGroups[position].groupPictureURL
            val message = items.message
            // Views are looked up again on each bind from the translation group layout; these
            // lateinit fields stay unset until a bind of this row type runs.
            holder.txt_groupMessage = holder.itemView.findViewById(R.id.customrec_commentList_txt_groupMessage)
            holder.vw_line = holder.itemView.findViewById(R.id.customrec_commentList_vw_line)
            holder.txt_username = holder.itemView.findViewById(R.id.customrec_commentList_txt_username)
            holder.img_profilepicture = holder.itemView.findViewById(R.id.customrec_commentList_img_profilepicture)
            holder.img_goProfile = holder.itemView.findViewById(R.id.customrec_commentList_img_goprofile)
            if (isLast)
            {
                holder.txt_groupMessage.text = message
                holder.vw_line.visibility = View.VISIBLE
            }
            else
            {
                holder.txt_groupMessage.text = ""
                holder.vw_line.visibility = View.GONE
            }
            holder.txt_username.text = groupName
            ImageHelper.ImageLoader.loadImage(holder.itemView.context, holder.img_profilepicture, groupPictureURL)
            // The click handler gets this holder and the group name, so the avatar's go-profile
            // icon acts on the group shown in this row.
            holder.img_goProfile.setOnClickListener(ExpandedGroupProfileClickListener(holder, groupName))
        }
        else
        {
            // Shifts the adapter position past the group rows, for example position 3 with 2
            // groups reads comment index 1.
            val commentIndex = position - translationGroupCount
            holder.comment = items.mangaBolumYorumModel[commentIndex]
            val item = holder.comment

            val numberOfReplies = item.yanitModel.size
            val txtDeleteComment: TextView = holder.itemView.findViewById(R.id.customrec_commentList_txt_deleteComment)
            holder.txt_comment = holder.itemView.findViewById(R.id.customrec_commentList_txt_comment)
            holder.txt_username = holder.itemView.findViewById(R.id.customrec_commentList_txt_username)
            holder.img_profilepicture = holder.itemView.findViewById(R.id.customrec_commentList_img_profilepicture)
            holder.txt_date = holder.itemView.findViewById(R.id.customrec_commentList_txt_commentDate)
            holder.txt_role = holder.itemView.findViewById(R.id.customrec_commentList_txt_role)
            holder.parentLayout = holder.itemView.findViewById(R.id.customrec_commentList_parent)
            holder.txt_reply = holder.itemView.findViewById(R.id.customrec_commentList_txt_reply)
            holder.txt_seeDetails = holder.itemView.findViewById(R.id.customrec_commentList_txt_seeDetails)
            holder.lnr = holder.itemView.findViewById(R.id.customrec_commentList_lnr)
            holder.rlv_UserComment = holder.itemView.findViewById(R.id.customrec_commentList_rlvLayout)
            // Only the first comment gets a 20 pixel top margin; this block replaces the parent's
            // layout params with new LinearLayout params and does not reset them for other
            // indexes.
            if (commentIndex == 0)
            {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 20, 0, 0)
                holder.parentLayout.layoutParams = params
            }
            holder.txt_comment.text = item.yorum
            holder.txt_date.text = item.yorumTarihi
            holder.txt_username.text = item.username
            try
            {
                // Role names are matched case-sensitively, and a role that matches none of the
                // branches keeps whatever background the badge already has; the text is set in
                // every case.
                if (item.yetki.equals("Admin", false))
                {
                    holder.txt_role.setBackgroundResource(R.drawable.rectangle_red)
                }
                else if (item.yetki.equals("Çevirmen", false))
                {
                    holder.txt_role.setBackgroundResource(R.drawable.rectangle_blue)
                }
                else if (item.yetki.equals("Dizgici", false) || item.yetki.equals("Editör", false))
                {
                    holder.txt_role.setBackgroundResource(R.drawable.rectangle_purple)
                }
                else if (item.yetki.equals("Temizleyici", false))
                {
                    holder.txt_role.setBackgroundResource(R.drawable.rectangle_yellow)
                }
                else if (item.yetki.equals("Redaktör", false))
                {
                    holder.txt_role.setBackgroundResource(R.drawable.rectangle_orange)
                }
                else if (item.yetki.equals("Üye", false))
                {
                    holder.txt_role.setBackgroundResource(R.drawable.rectangle_green)
                }
                holder.txt_role.text = item.yetki
            }
            catch (e: Exception)
            {
                // If any step above throws, the badge falls back to the Üye text with the green
                // background.
                holder.txt_role.text = "Üye"
                holder.txt_role.setBackgroundResource(R.drawable.rectangle_green)
            }

            // context is set from itemView in the holder's init, so the non-null assertion holds
            // for every holder.
            ImageHelper.ImageLoader.loadImage(holder.context!!, holder.img_profilepicture, item.profilResmi)
            // The holder may be recycled from another comment, so replies added by an earlier bind
            // are cleared before this comment's replies are inflated.
            holder.lnr.removeAllViews()
            for (indexView in 0 until numberOfReplies)
            {
                // Each reply gets its own freshly inflated comment body view; the holder's txtr
                // fields are repointed on every pass and end up referring to the last reply's
                // views.
                val replyModel = holder.comment.yanitModel[indexView]
                val view = View.inflate(holder.context, R.layout.custom_rec_commentbody, null)
                val txtrDeleteComment: TextView = view.findViewById(R.id.customrec_commentList_txt_deleteComment)
                holder.txtr_comment = view.findViewById(R.id.customrec_commentList_txt_comment)
                holder.txtr_username = view.findViewById(R.id.customrec_commentList_txt_username)
                holder.imgr_profilepicture = view.findViewById(R.id.customrec_commentList_img_profilepicture)
                holder.txtr_date = view.findViewById(R.id.customrec_commentList_txt_commentDate)
                holder.txtr_role = view.findViewById(R.id.customrec_commentList_txt_role)
                holder.parentRLayout = view.findViewById(R.id.customrec_commentList_relative)
                holder.txtr_reply = view.findViewById(R.id.customrec_commentList_txt_reply)
                // Replies of the first comment also get a 20 pixel top margin, set as
                // RelativeLayout params on each reply's own container.
                if (commentIndex == 0)
                {
                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, 20, 0, 0)
                    holder.parentRLayout.layoutParams = params
                }

                holder.txtr_reply.setOnClickListener(ExpandedReplyClickListener(holder, replyModel))
                holder.parentRLayout.setOnLongClickListener(ExpandedReplyLongClickListener(holder, replyModel))
                // The reply text is built as "@" plus the reply's username, a space and the reply
                // text, and only the first replyUsername.length + 1 characters are coloured green;
                // for "ali" and "hi" the text is "@ali hi" and characters 0 to 3 ("@ali") are
                // green.
                var spannableUsername = SpannableString("@" + replyModel.replyUsername + " " + replyModel.yorum)
                spannableUsername.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.Green)),
                    0,
                    replyModel.replyUsername.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The reply view is newly inflated, so appending puts the coloured text into a
                // view that holds only what the layout gives it.
                holder.txtr_comment.append(spannableUsername)

                holder.txtr_date.text = replyModel.yorumTarihi
                holder.txtr_username.text = replyModel.username

                // A selected reply is highlighted in blue, otherwise the comment background colour
                // is applied, so a reply that loses selection goes back to the normal colour on
                // the next bind.
                if (replyModel.isSelected)
                    holder.parentRLayout.setBackgroundColor(Color.BLUE)
                else
                    holder.parentRLayout.setBackgroundResource(R.color.CommentBackgroundColor)
                // Same colour mapping as for the main comment, with exact case-sensitive matches
                // and no fallback branch; an unmatched role keeps the badge background from the
                // inflated layout.
                if (replyModel.yetki.equals("Admin"))
                {
                    holder.txtr_role.setBackgroundResource(R.drawable.rectangle_red)
                }
                else if (replyModel.yetki.equals("Çevirmen"))
                {
                    holder.txtr_role.setBackgroundResource(R.drawable.rectangle_blue)
                }
                else if (replyModel.yetki.equals("Dizgici") || replyModel.yetki.equals("Editör"))
                {
                    holder.txtr_role.setBackgroundResource(R.drawable.rectangle_purple)
                }
                else if (replyModel.yetki.equals("Temizleyici"))
                {
                    holder.txtr_role.setBackgroundResource(R.drawable.rectangle_yellow)
                }
                else if (replyModel.yetki.equals("Redaktör"))
                {
                    holder.txtr_role.setBackgroundResource(R.drawable.rectangle_orange)
                }
                else if (replyModel.yetki.equals("Üye"))
                {
                    holder.txtr_role.setBackgroundResource(R.drawable.rectangle_green)
                }
                holder.txtr_role.text = replyModel.yetki

                ImageHelper.ImageLoader.loadImage(holder.context!!, holder.imgr_profilepicture, replyModel.profilResmi)

                // Each reply view is added in list order under the comment, so replies show in the
                // order of yanitModel.
                holder.lnr.addView(view)
                holder.replyCount++
            }
            // Replies are always built and added; isExpanded on the comment only decides whether
            // their container is shown, so the listener that changes it must bind the row again
            // for the change to show.
            if (item.isExpanded)
                holder.lnr.visibility = View.VISIBLE
            else
                holder.lnr.visibility = View.GONE
            if (item.isSelected)
                holder.rlv_UserComment.setBackgroundColor(Color.BLUE)
            else
                holder.rlv_UserComment.setBackgroundResource(R.color.CommentBackgroundColor)


            // The see-details link is shown only when the comment has at least one reply.
            if (numberOfReplies != 0) holder.txt_seeDetails.visibility = View.VISIBLE else holder.txt_seeDetails.visibility = View.GONE
            // The toggle handler gets both the holder and the comment model.
            holder.txt_seeDetails.setOnClickListener(ToggleRepliesClickListener(holder, item))

            holder.txt_reply.setOnClickListener(NavClickListener(1, holder))
            // A long press on the comment's own layout goes to a handler that gets the holder and
            // the comment model, separate from the per-reply long-press handlers.
            holder.rlv_UserComment.setOnLongClickListener(CommentLongClickListener(holder, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // View type 0 inflates the translation group layout, and every other type, which means
        // every comment position, inflates the comment header layout.
        if (viewType == 0)
            return CommentViewHolder(layoutInflater.inflate(R.layout.custom_rec_commentlist_translationgroup, parent, false))
        else
            return CommentViewHolder(layoutInflater.inflate(R.layout.custom_rec_commentheader, parent, false))
    }

    /**
     * One holder type serves both row kinds; its lateinit view fields are set by onBindViewHolder
     * for the row kind being bound, so reading a field that kind does not set throws
     * UninitializedPropertyAccessException.
     */
    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener
    {
        lateinit var txt_comment: TextView
        lateinit var txt_username: TextView
        lateinit var txt_date: TextView
        lateinit var img_profilepicture: ImageView
        lateinit var lnr: LinearLayout
        lateinit var txt_role: TextView
        lateinit var txt_reply: TextView
        lateinit var txt_seeDetails: TextView
        lateinit var txtr_comment: TextView
        lateinit var txtr_username: TextView
        lateinit var txtr_date: TextView
        lateinit var imgr_profilepicture: ImageView
        lateinit var txtr_role: TextView
        lateinit var txtr_reply: TextView
        lateinit var img_goProfile: ImageView
        lateinit var vw_line: LinearLayout
        lateinit var txt_groupMessage: TextView
        lateinit var parentLayout: LinearLayout
        lateinit var parentRLayout: RelativeLayout
        lateinit var rlv_UserComment: RelativeLayout
        // Set only when a comment row is bound; group rows never assign it.
        lateinit var comment: MangaBolumYorumModel
        // Incremented once per reply added during binding.
        var replyCount = 0
        @JvmField var context: Context?
        @JvmField var commentListener: IComment

        init
        {
            dq0.v = "Pref_Username"
            dq0.w = "Pref_Username"

            // The holder keeps the context of its item view, which the bind code uses to inflate
            // reply views and load images.
            context = itemView.context
            val sp = context!!.getSharedPreferences(dq0.v, Context.MODE_PRIVATE)

            sp.getString(dq0.w, "").toString().lowercase()

            // The view's context must implement IComment, or building the holder throws
            // ClassCastException.
            commentListener = context as IComment
        }

        override fun onClick(view: View?)
        {
        }
    }
}
