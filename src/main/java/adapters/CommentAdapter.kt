/*
 * Shows the translation-group entries and the user comments of one YorumModel in a single
 * RecyclerView list. The init block turns up to two translation group name and picture pairs into
 * translationGroups, and groupCount then splits every position: indices below it are group rows,
 * and the rest are offset into comment.animeBolumYorumModel. getItemViewType gives group rows type
 * 0, so onCreateViewHolder inflates the group layout for them and the comment layout for any other
 * type. onBindViewHolder looks up its views by id on each bind before filling them. Reading the
 * stored username during binding also overwrites PrefKeys.PREF_NAME and PREF_KEY, which are shared
 * with whatever else reads them.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.core.PrefKeys
import app.image.ImageHelper
import com.fenrero.Activity.AnimeWatchingActivity
import com.fenrero.Pojos.MyCustomModel.CustomTranslationGroupModel
import com.fenrero.Pojos.news.AnimeCommentPojo.AnimeBolumYorumModel
import com.fenrero.Pojos.news.AnimeCommentPojo.YorumModel
import com.fenrero.R
import java.util.Locale
import app.adapter.GroupProfileClickListener

class CommentAdapter (val comment: YorumModel, activity: AnimeWatchingActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * The activity is kept only as a Context, which onCreateViewHolder uses to get a
     * LayoutInflater.
     */
    private val context: Context = activity

    /**
     * Filled once in init and not changed afterwards; groupCount mirrors its size, so binding and
     * counting split positions without re-reading the list.
     */
    val translationGroups = ArrayList<CustomTranslationGroupModel>()
    var groupCount = 0

    // translation groups are listed before the user comments
    init {
        val groupName1 = comment.yCeviri
        val groupName2 = comment.yCeviri1

        // A group is added only when its name is non-null and non-empty, and its picture field
        // must then be non-null, because !! throws NullPointerException otherwise. With both names
        // empty, groupCount is 0 and the list holds comments only.
        if(groupName1?.isNotEmpty() == true){
            val model = CustomTranslationGroupModel()
            model.groupName = groupName1
            model.groupPictureURL = comment.yCeviriResmi!!
            translationGroups.add(model)
        }
        if(groupName2?.isNotEmpty() == true){
            val model = CustomTranslationGroupModel()
            model.groupName = groupName2
            model.groupPictureURL = comment.yCeviri1Resmi!!
            translationGroups.add(model)
        }

        groupCount = translationGroups.size
    }

    /**
     * Bind view to position.
     */
    override fun onBindViewHolder(_holder: RecyclerView.ViewHolder, position: Int) {
        val holder = _holder as AnimeCommentViewHolder
        // Group branch. Example: with two groups, positions 0 and 1 are group rows and position 1
        // is the last one.
        if(groupCount > position){
            val isLastGroup = groupCount - 1 == position
            val groupName = translationGroups[position].groupName
            val groupPicture = translationGroups[position].groupPictureURL
            val groupReply = comment.message

            holder.txtGroupMessage = holder.view.findViewById(R.id.customrec_commentList_txt_groupMessage) // reply message
            holder.vwGroupLine = holder.view.findViewById(R.id.customrec_commentList_vw_line) // line between comment and reply
            holder.txtUsername = holder.view.findViewById(R.id.customrec_commentList_txt_username) // group name
            holder.imgAvatar = holder.view.findViewById(R.id.customrec_commentList_img_profilepicture) // group picture
            holder.imgGoProfile = holder.view.findViewById(R.id.customrec_commentList_img_goprofile) // go to profile button

            // Only the last group row receives comment.message and a visible separator line, so
            // the reply appears once below all group names; earlier rows hide the line and leave
            // the message view untouched.
            if(isLastGroup){
                holder.txtGroupMessage.text = groupReply
                holder.vwGroupLine.visibility = View.VISIBLE
            }else{
                holder.vwGroupLine.visibility = View.GONE
            }

            holder.txtUsername.text = groupName
            ImageHelper.ImageLoader.loadImage(holder.itemView.context, holder.imgAvatar, groupPicture)
            holder.imgGoProfile.setOnClickListener(GroupProfileClickListener(holder, groupName))
        }else{
        // Comment rows are offset past the groups: with groupCount 2, position 2 reads comment
        // index 0 and position 5 reads index 3. The same pos is handed to the delete listener.
        val pos = position - groupCount
        val model: AnimeBolumYorumModel = comment.animeBolumYorumModel[pos]

        holder.txtDeleteComment = holder.view.findViewById(R.id.customrec_commentList_txt_deleteComment) // delete button
        holder.txtComment = holder.view.findViewById(R.id.customrec_commentList_txt_comment) // comment content from json
        holder.txtUsername = holder.view.findViewById(R.id.customrec_commentList_txt_username) // user name from json
        holder.imgAvatar = holder.view.findViewById(R.id.customrec_commentList_img_profilepicture) // user picture from json
        holder.txtCommentDate = holder.view.findViewById(R.id.customrec_commentList_txt_commentDate) // comment date from json
        holder.txtRole = holder.view.findViewById(R.id.customrec_commentList_txt_role) // role label


        val username = model.username
        val context = holder.itemView.context

        // These assignments change the shared PrefKeys fields on every bind; the read itself uses
        // the literal file name, and a missing key yields an empty string rather than null.
        PrefKeys.PREF_NAME = "Pref_Username"
        PrefKeys.PREF_KEY = "Pref_Username"
        val usernameFromPrefs = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE).getString(PrefKeys.PREF_KEY,"").toString()
        var hideDelete = false
        // hideDelete ends up true only when the row's author differs from the stored username and the
        // stored username is not "admin". In that case the delete button is hidden.
        if (!username.equals(usernameFromPrefs)){
            PrefKeys.PREF_NAME = "Pref_Username"
            PrefKeys.PREF_KEY = "Pref_Username"
            hideDelete = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE).getString(PrefKeys.PREF_KEY,"").toString().lowercase(Locale.getDefault()) != "admin"
        }

        // INVISIBLE keeps the delete button's space in the layout, and the click listener is
        // attached only when the button is shown.
        if(hideDelete){ holder.txtDeleteComment.visibility = View.INVISIBLE }
        else { holder.txtDeleteComment.visibility = View.VISIBLE
            holder.txtDeleteComment.setOnClickListener(AnimeCommentClickListener(holder,model, pos))
        }
        holder.txtComment.text = model.yorum
        holder.txtCommentDate.text = model.yorumTarihi
        holder.txtUsername.text = model.username

        // The role label depends on model.adınız, not on username; a case-insensitive match with
        // "admin" shows the fixed label text.
        if(model.adınız.lowercase(Locale.getDefault()) == "admin"){
            holder.txtRole.visibility = View.VISIBLE
            holder.txtRole.text = "ADMİN"
        }else{
            holder.txtRole.visibility = View.GONE
        }

        ImageHelper.ImageLoader.loadImage(holder.itemView.context,holder.imgAvatar,
        model.profilResmi)
        }
    }

    /**
     * Get total item count.
     */
    override fun getItemCount(): Int {
        // Total rows are the group entries plus the comments, matching the split used in
        // onBindViewHolder.
        return comment.animeBolumYorumModel.size+ groupCount
    }

    /**
     * Group rows share type 0, while each comment row gets its own type position+1, which is never
     * 0, so onCreateViewHolder always chooses the comment layout for them. Example: with one
     * group, position 3 yields type 4.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position < groupCount) 0 else position+1
    }

    /**
     * Create a new view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        return if(viewType == 0){
            val itemView = LayoutInflater.from(context).inflate(R.layout.custom_rec_commentlist_translationgroup, parent, false)
            AnimeCommentViewHolder(itemView)
        }else{
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.custom_rec_commentlist, parent, false)
            AnimeCommentViewHolder(itemView)
        }
    }

}
