/*
 * Feeds a RecyclerView with a manga chapter's comment section. It shows one header row per
 * translation group named in the YorumModel (at most two), then one row per top-level comment.
 * Each comment row holds its replies, inflated into a nested LinearLayout. Adapter positions are
 * split by translationGroupCount: a position below that count indexes translationGroups, and any
 * other position p maps to comment p - translationGroupCount. The one inner CommentViewHolder
 * serves both row kinds, filling whichever layout onCreateViewHolder inflated. Selection and
 * expansion are flags on the model objects, which bindComment reads and clearSelection resets or
 * deletes before redrawing the list.
 */
package app.adapter

import ads.core.PrefKeys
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
import app.image.ImageHelper
import app.ui.ReplyModeClickListener
import com.fenrero.Activity.MangaReadingActivity
import com.fenrero.Interfaces.IComment
import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.MangaBolumYorumModel
import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.YorumModel
import com.fenrero.Pojos.MyCustomModel.CustomTranslationGroupModel
import com.fenrero.R
import java.util.Locale

/**
 * The activity passed in supplies only the LayoutInflater; each holder takes its own context from
 * its item view.
 */
class CommentAdapter(items: YorumModel,
                     context: MangaReadingActivity

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Number of group header rows, from 0 to 2, fixed once init finishes; getItemCount and every
     * position mapping depend on it, and clearSelection does not change it.
     */
    var translationGroupCount: Int = 0
    val items: YorumModel


    /**
     * Filled only in init, in the order yCeviri then yCeviri1, so index 0 is the first group
     * whenever both are present.
     */
    var translationGroups: ArrayList<CustomTranslationGroupModel> = ArrayList()
    var layoutInflater: LayoutInflater

    init {
        this.items = items
        layoutInflater = LayoutInflater.from(context)
        // A group is added only when its name is neither null nor empty; for example, a null
        // yCeviri and a set yCeviri1 give one group at index 0 carrying yCeviri1Resmi.
        val translationGroupName1 = this.items.yCeviri
        val translationGroupName2 = this.items.yCeviri1


        if (translationGroupName1 != null && translationGroupName1 != "") {
            val translationGroup: CustomTranslationGroupModel = CustomTranslationGroupModel()
            translationGroup.groupName = translationGroupName1
            translationGroup.groupPictureURL = this.items.yCeviriResmi
            translationGroups.add(translationGroup)
        }
        if (translationGroupName2 != null && translationGroupName2 != "") {
            val translationGroup: CustomTranslationGroupModel = CustomTranslationGroupModel()
            translationGroup.groupName = translationGroupName2
            translationGroup.groupPictureURL = this.items.yCeviri1Resmi
            translationGroups.add(translationGroup)
        }
        translationGroupCount = translationGroups.size
    }

    override fun getItemCount(): Int {
        // Example: 2 groups and 5 comments give 7 rows, positions 0-1 for groups and 2-6 for
        // comments; replies are not counted because they sit inside their comment's row.
        return items.mangaBolumYorumModel.size + translationGroupCount
    }

    /**
     * Group rows share ITEM_TRANSLATION_GROUP, while each comment row gets position + 1, which is
     * at least 1 and so never 0; as a result, no two comment positions share a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < translationGroupCount)
            ITEM_TRANSLATION_GROUP
        else
            position + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only CommentViewHolder instances.
        val viewHolder : CommentAdapter.CommentViewHolder = (holder as CommentViewHolder)
            if (translationGroupCount > position) {
                // Only the last group row shows the message and divider; with 2 groups, that is
                // position 1.
                val isLast = translationGroupCount - 1 == position
                bindTranslationGroup(viewHolder,
                    position,
                    isLast)
            } else {
                // The comment index is passed both as list index and as the position used for the
                // margin; with 2 groups, adapter position 2 becomes comment 0, which gets the
                // extra top margin.
                bindBaseComment(viewHolder,
                    position - translationGroupCount,
                    position - translationGroupCount)
            }
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Every non-zero type, meaning every comment row, inflates the comment header layout whose
        // ids bindComment looks up.
        return if (viewType == ITEM_TRANSLATION_GROUP)
            CommentViewHolder(layoutInflater.inflate(R.layout.custom_rec_commentlist_translationgroup, parent, false))
        else
            CommentViewHolder(layoutInflater.inflate(R.layout.custom_rec_commentheader, parent, false))
    }

    private fun bindTranslationGroup(
        holder: CommentViewHolder,
        position: Int,
        isLast: Boolean
    ) {
        val groupName = translationGroups[position].groupName
        val groupPictureURL = translationGroups[position].groupPictureURL
        // Each group row receives the same items.Message, but bindGroup shows it only when isLast
        // is true.
        holder.bindGroup(isLast, groupName, groupPictureURL, items.Message)
    }

    private fun bindBaseComment(
        holder: CommentViewHolder,
        position: Int,
        transformedPosition: Int,
    ) {
        // comment is lateinit and must be set before bindComment reads it.
        holder.comment = items.mangaBolumYorumModel.get(position)
        holder.bindComment(transformedPosition)
    }





    inner class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * These view fields are assigned by findViewById in bindGroup or bindComment, not at
         * construction, so reading one before the matching bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var txt_comment: TextView
        lateinit var txt_username: TextView
        lateinit var txt_date: TextView
        lateinit var img_profilepicture: ImageView
        lateinit var lnr: LinearLayout
        lateinit var txt_role: TextView
        lateinit var txt_reply: TextView
        lateinit var txt_seeDetails: TextView
        /**
         * The txtr fields are reassigned for each reply view in bindComment's loop, so after a
         * bind they point at the last reply's views.
         */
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
        lateinit var comment: MangaBolumYorumModel
        /**
         * Incremented once per reply view added and never reset in this class, so it counts across
         * all binds of this holder.
         */
        var addedReplyCount: Int = 0
        @JvmField var context: Context? = view.context
        /**
         * Set in init from the item view's context; the activity hosting the list must implement
         * IComment, or that cast throws ClassCastException.
         */
        @JvmField var commentListener: IComment

        init {
            val preferenceContext = context!!
            // These assignments overwrite the PrefKeys properties each time a holder is created.
            PrefKeys.prefName = "Pref_Username"
            PrefKeys.usernameKey = "Pref_Username"
            val sharedPreferences = preferenceContext.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
            // The stored username is read but not used any further.
            sharedPreferences.getString(PrefKeys.usernameKey, "").toString().lowercase(Locale.getDefault())
            commentListener = context as IComment
        }

        /**
         * Views are looked up on each call because the same holder class also backs comment rows,
         * which use another layout.
         */
        fun bindGroup(isLast: Boolean, groupName: String, groupPictureURL: String, message: String) {
            val v = itemView
            txt_groupMessage = v.findViewById(R.id.customrec_commentList_txt_groupMessage)
            vw_line = v.findViewById(R.id.customrec_commentList_vw_line)
            txt_username = v.findViewById(R.id.customrec_commentList_txt_username)
            img_profilepicture = v.findViewById(R.id.customrec_commentList_img_profilepicture)
            img_goProfile = v.findViewById(R.id.customrec_commentList_img_goprofile)
            // The divider and message appear only under the last group, so one message closes the
            // whole group header block.
            if (isLast) {
                txt_groupMessage.text = message
                vw_line.visibility = View.VISIBLE
            } else {
                txt_groupMessage.text = ""
                vw_line.visibility = View.GONE
            }
            txt_username.text = groupName
            ImageHelper.ImageLoader.loadImage(itemView.context, img_profilepicture, groupPictureURL)

            // The listener is given this holder and the group name bound now, so a rebound row
            // refers to its current group.
            img_goProfile.setOnClickListener(GroupProfileClickListener(this, groupName))
        }


        /**
         * position is the comment's index in mangaBolumYorumModel, not the adapter position, and
         * comment must already be set, as bindBaseComment does.
         */
        fun bindComment(position: Int) {
            val numberOfReplies = comment.yanitModel.size
            val v = itemView
            val deleteCommentText: TextView = v.findViewById(R.id.customrec_commentList_txt_deleteComment)
            txt_comment = v.findViewById(R.id.customrec_commentList_txt_comment)
            txt_username = v.findViewById(R.id.customrec_commentList_txt_username)
            img_profilepicture = v.findViewById(R.id.customrec_commentList_img_profilepicture)
            txt_date = v.findViewById(R.id.customrec_commentList_txt_commentDate)
            txt_role = v.findViewById(R.id.customrec_commentList_txt_role)
            parentLayout = v.findViewById(R.id.customrec_commentList_parent)
            txt_reply = v.findViewById(R.id.customrec_commentList_txt_reply)
            txt_seeDetails = v.findViewById(R.id.customrec_commentList_txt_seeDetails)
            lnr = v.findViewById(R.id.customrec_commentList_lnr)
            rlv_UserComment = v.findViewById(R.id.customrec_commentList_rlvLayout)

            with(comment){
                // Only comment index 0 gets a 20-pixel top margin, since LayoutParams margins are
                // in pixels.
                if (position == 0) {
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        0, 20, 0, 0
                    )
                    parentLayout.setLayoutParams(layoutParams)
                }
                txt_comment.text=yorum
                txt_date.text=yorumTarihi
                txt_username.text = username
                try
                {
                    // A missing role throws here and falls back to the member role below.
                    if (yetki!! == "Admin")
                    {
                        txt_role.setBackgroundResource(R.drawable.rectangle_red)
                    } else if (yetki == "Çevirmen")
                    {
                        txt_role.setBackgroundResource(R.drawable.rectangle_blue)
                    } else if (yetki == "Dizgici" || yetki == "Editör")
                    {
                        txt_role.setBackgroundResource(R.drawable.rectangle_purple)
                    } else if (yetki == "Temizleyici")
                    {
                        txt_role.setBackgroundResource(R.drawable.rectangle_yellow)
                    } else if (yetki == "Redaktör")
                    {
                        txt_role.setBackgroundResource(R.drawable.rectangle_orange)
                    } else if (yetki == "Üye")
                    {
                        txt_role.setBackgroundResource(R.drawable.rectangle_green)
                    }
                    // A role outside the listed names still has its text shown, but its background
                    // stays as the layout or an earlier bind left it.
                    txt_role.setText(yetki)
                }
                catch (e: Exception) {
                    txt_role.setText("Üye")
                    txt_role.setBackgroundResource(R.drawable.rectangle_green)
                }

                ImageHelper.ImageLoader.loadImage(context!!, img_profilepicture, profilResmi)

                // The reply views of an earlier bind are dropped, so the rows show the current
                // replies and their selection.
                lnr.removeAllViews()
                // After removeAllViews the child count is 0, so this check is true exactly when
                // the comment has at least one reply.
                if (lnr.childCount != numberOfReplies) {
                    for (indexView in 0 until numberOfReplies) {
                        val commentReplyModel = comment.yanitModel.get(indexView)
                        // Each reply gets a freshly inflated body view with no parent, attached to
                        // lnr only at the end of the iteration.
                        val view = View.inflate(context, R.layout.custom_rec_commentbody, null)
                        val deleteReplyText: TextView = view.findViewById(R.id.customrec_commentList_txt_deleteComment)
                        txtr_comment = view.findViewById(R.id.customrec_commentList_txt_comment)
                        txtr_username = view.findViewById(R.id.customrec_commentList_txt_username)
                        imgr_profilepicture = view.findViewById(R.id.customrec_commentList_img_profilepicture)
                        txtr_date = view.findViewById(R.id.customrec_commentList_txt_commentDate)
                        txtr_role = view.findViewById(R.id.customrec_commentList_txt_role)
                        parentRLayout = view.findViewById(R.id.customrec_commentList_relative)
                        txtr_reply = view.findViewById(R.id.customrec_commentList_txt_reply)

                        // Replies follow the comment's rule: under comment index 0, every reply
                        // gets the 20-pixel top margin, not just the first one.
                        if (position == 0) {
                            val layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.setMargins(0, 20, 0, 0)
                            parentRLayout.setLayoutParams(layoutParams)
                        }
                        // Both listeners capture this iteration's reply model, so each reply row
                        // acts on its own reply.
                        txtr_reply.setOnClickListener(ReplyClickListener(this@CommentViewHolder, commentReplyModel))
                        parentRLayout.setOnLongClickListener(ReplyLongClickListener(this@CommentViewHolder, commentReplyModel))

                        // Example: replyUsername "abc" and yorum "hi" give "@abc hi"; the span
                        // from 0 to length + 1 = 4 colours "@abc" green and leaves the space and
                        // text uncoloured.
                        val replyUserNameColor =
                            SpannableString("@" + commentReplyModel.replyUsername + " " + commentReplyModel.yorum)
                        replyUserNameColor.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.Green
                                )
                            ), 0, commentReplyModel.replyUsername.length + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // append adds to whatever text the inflated layout starts with rather than
                        // replacing it.
                        txtr_comment.append(replyUserNameColor)
                        txtr_date.text = commentReplyModel.yorumTarihi
                        txtr_username.text = commentReplyModel.username

                        // Selected replies get a solid blue background, matching how selected
                        // comments are marked below.
                        if (commentReplyModel.isSelected) {
                            parentRLayout.setBackgroundColor(Color.BLUE)
                        } else {
                            parentRLayout.setBackgroundResource(R.color.CommentBackgroundColor)
                        }

                        if (commentReplyModel.yetki == "Admin") {
                            txtr_role.setBackgroundResource(R.drawable.rectangle_red)
                        } else if (commentReplyModel.yetki == "Çevirmen") {
                            txtr_role.setBackgroundResource(R.drawable.rectangle_blue)
                        } else if (commentReplyModel.yetki == "Dizgici" || commentReplyModel.yetki == "Editör") {
                            txtr_role.setBackgroundResource(R.drawable.rectangle_purple)
                        } else if (commentReplyModel.yetki == "Temizleyici") {
                            txtr_role.setBackgroundResource(R.drawable.rectangle_yellow)
                        } else if (commentReplyModel.yetki == "Redaktör") {
                            txtr_role.setBackgroundResource(R.drawable.rectangle_orange)
                        } else if (commentReplyModel.yetki == "Üye") {
                            txtr_role.setBackgroundResource(R.drawable.rectangle_green)
                        }
                        // Unlike the comment role, a null reply role gets no member fallback: the
                        // if chain matches nothing and the text is set to null.
                        txtr_role.text = commentReplyModel.yetki

                        ImageHelper.ImageLoader.loadImage(
                            context!!,
                            imgr_profilepicture,
                            commentReplyModel.profilResmi
                        )
                        lnr.addView(view)
                        addedReplyCount++

                    }
                }

            }

            // Replies are rebuilt on every bind even when collapsed; isExpanded only decides
            // whether lnr is shown.
            if (comment.isExpanded) {
                lnr.visibility = View.VISIBLE
            } else {
                lnr.visibility = View.GONE
            }
            if (comment.isSelected) {
                rlv_UserComment.setBackgroundColor(Color.BLUE)
            } else {
                rlv_UserComment.setBackgroundResource(R.color.CommentBackgroundColor)
            }
            // See details appears only when there are replies to expand.
            if (numberOfReplies != 0) {
                txt_seeDetails.visibility = View.VISIBLE
            } else {
                txt_seeDetails.visibility = View.GONE
            }
            // Listeners are set again on every bind so they refer to the comment now bound to this
            // holder.
            txt_seeDetails.setOnClickListener(ItemClickListener(this, comment, 0))
            txt_reply.setOnClickListener(ReplyModeClickListener(1, this))
            rlv_UserComment.setOnLongClickListener(MangaCommentLongClickListener(this, comment))

        }

        /**
         * Clicks are handled by the listeners set in bindGroup and bindComment; this override does
         * nothing.
         */
        override fun onClick(view: View?) {}
    }

    /**
     * With isForDeletion true, selected comments and replies are removed from the model; otherwise
     * only their isSelected flags are cleared. Replies of a selected comment are not visited, so
     * deleting a comment takes its replies along, and deselecting it leaves their flags unchanged.
     */
    fun clearSelection(isForDeletion: Boolean) {
        // Iterator.remove lets items be dropped during traversal without a
        // ConcurrentModificationException.
        val iterator = items.mangaBolumYorumModel.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isSelected) {
                if (isForDeletion) {
                    iterator.remove()
                } else {
                    item.isSelected = false
                }
            } else {
                val iterator_yanit = item.yanitModel.iterator()
                while (iterator_yanit.hasNext()) {
                    val reply = iterator_yanit.next()
                    if (reply.isSelected) {
                        if (isForDeletion) {
                            iterator_yanit.remove()
                        } else {
                            reply.isSelected = false
                        }
                    }
                }
            }
        }
        // The whole list is redrawn because a removal can shift any comment's position.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Comment rows use position + 1 as their type, which is never 0, so this value marks group
         * rows alone.
         */
        const val ITEM_TRANSLATION_GROUP: Int = 0
    }

}
