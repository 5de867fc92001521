/*
 * Builds the home screen as a vertical list of sections fetched from the server for either "manga"
 * or "anime". onViewCreated binds the toolbar views and starts the ad loads. It then reads the
 * saved switch direction and calls loadHomePage for the matching type. loadHomePage sends the
 * stored username and token with that type, clears every section but the first child of lnr, and
 * turns each returned content block into views by its designType, with most types going through
 * addSection. onResume repeats the load when the login or parental-control state has changed since
 * it was last cached. Preferences are read by first setting the shared PrefKeys.key and
 * PrefKeys.keyAlias, so each read must follow its own key assignment.
 */
package app.screens

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrero.R
import com.fenrero.Pojos.news.HomePagePojo.Content
import com.fenrero.Pojos.news.HomePagePojo.HomePagePojo
import com.unity3d.ads.UnityAds
import io.ghyeok.stickyswitch.widget.StickySwitch
import ads.core.PrefKeys
import app.ads.AdLoader
import app.adapter.ContentAdapter
import app.callbacks.SwitchClickListener
import app.image.ImageHelper
import app.moderation.ui.HtmlUtils
import app.ui2.DeviceInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Owns lnr, the container every section view is appended to.
 */
public class HomeFragment : Fragment() {
    lateinit var swipe : SwipeRefreshLayout
    /**
     * Vertical container for all sections; its first child survives reloads and everything after
     * it is rebuilt on each response.
     */
    lateinit var lnr : LinearLayout
    lateinit var imgSearch : ImageView
    lateinit var rozetImage : ImageView
    lateinit var sw_turn : StickySwitch
    /**
     * Index of the announcement shown first in a type 2 block. It starts at 0 on every load.
     */
    @JvmField var selectedIndex : Int = FIRST_INDEX
    /**
     * Holds a StickySwitch.Direction name ("LEFT" or "RIGHT"), because onViewCreated compares it
     * with sw_turn.getDirection().name.
     */
    var switchDirection : String = "LEFT"
    lateinit var loginSettings : DeviceInfo
    /**
     * Either "manga" or "anime"; it is the type sent to the server and decides which side refresh
     * moves the switch to.
     */
    @JvmField var currentType = "manga"
    /**
     * Compared with loginSettings.isParentalControl() in onResume, so that a change in parental-control state
     * reloads the page.
     */
    var cachedParentalControlState = false
    /**
     * Login state seen at the last check, compared in onResume so that logging in or out rebuilds
     * the page.
     */
    var cachedLoginState = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        return view
    }
    override fun onViewCreated(v : View, savedInstanceState: Bundle?) {
        swipe = v.findViewById(R.id.swipe)
        lnr = v.findViewById(R.id.lnr)
        imgSearch = v.findViewById(R.id.toolbar_img_search)
        rozetImage = v.findViewById(R.id.toolbar_img_rozet)
        sw_turn = v.findViewById(R.id.myToolbar_sticky)
        imgSearch.setVisibility(android.view.View.VISIBLE)
        sw_turn.setVisibility(android.view.View.VISIBLE)
        // loginSettings must be set here before onResume reads it; onViewCreated runs earlier in
        // the fragment lifecycle, so the lateinit is filled by then.
        loginSettings = DeviceInfo(requireContext())
        cachedLoginState = loginSettings.isLoggedIn()

        val adUnitId : String ="Rewarded_Android"
        AdLoader(
            this.requireActivity()
        ).load()
        // The rewarded ad is requested once per view creation, and RewardedAdLoadListener gets
        // this fragment.
        UnityAds.load(
            adUnitId,
            RewardedAdLoadListener(this)
        )



        this.swipe.setOnRefreshListener {
            refresh(this)
        }



        // PrefKeys holds key and keyAlias in shared state, so they are set just before each read
        // that uses them.
        PrefKeys.key = "Pref_ebevenyKontrol"
        PrefKeys.keyAlias = "Pref_ebevenyKontrol"
        // Caches the stored flag so onResume can compare it with loginSettings.isParentalControl()
        // and reload only on a change.
        this.cachedParentalControlState = this.requireContext().getSharedPreferences("Pref_ebevenyKontrol", Context.MODE_PRIVATE).getBoolean(PrefKeys.key,false)
        this.imgSearch.setOnClickListener(SwitchClickListener(1,this))


        // This instance goes to DirectionListener, which handles the user's later switch changes.
        val prefkeys = PrefKeys()
        PrefKeys.keyAlias = "Pref_SwitchTurn"
        PrefKeys.key = "Pref_SwitchTurn"
        // Falls back to "LEFT" when nothing is stored, so a first launch shows the manga page.
        this.switchDirection = PrefKeys.prefs(this.requireContext()).getString(PrefKeys.key,"LEFT").toString()
        sw_turn.onSelectedChangeListener = DirectionListener(prefkeys,this)
        // When the stored side differs from the switch's current side, the type is set and loaded
        // first, then the switch is moved with both flags false. When they already match, the
        // current type (initially "manga") is loaded as is.
        if(this.switchDirection != sw_turn.getDirection().name){
            if(this.switchDirection == "LEFT"){
                this.currentType = "manga"
                loadHomePage("manga")
                sw_turn.setDirection(StickySwitch.Direction.LEFT, false, false)
            }
            else{
                this.currentType = "anime"
                loadHomePage("anime")
                sw_turn.setDirection(StickySwitch.Direction.RIGHT, false, false)
            }
        }
        else{
            loadHomePage(this.currentType)
        }

    }
    /**
     * Called by the pull-to-refresh gesture. It moves the switch to the side of currentType,
     * passing true for both flags, unlike the silent set in onViewCreated. The spinner is cleared
     * only when a load response or failure arrives.
     */
    fun refresh(homeFragment: HomeFragment) {
        if(this.currentType == "anime"){
            sw_turn.setDirection(StickySwitch.Direction.RIGHT, true, true)
        }
        else{
            sw_turn.setDirection(StickySwitch.Direction.LEFT, true, true)
        }

    }

    override fun onResume()
    {
        super.onResume()
        // The two checks are independent, so when login and parental-control state both changed,
        // loadHomePage runs twice.
        if(loginSettings.isLoggedIn() != this.cachedLoginState){
            this.cachedLoginState = loginSettings.isLoggedIn()
            loadHomePage(this.currentType)
        }
        if(loginSettings.isParentalControl() != this.cachedParentalControlState){
            this.cachedParentalControlState = loginSettings.isParentalControl()
            loadHomePage(this.currentType)
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
    }



    /**
     * Takes tur, the content type ("manga" or "anime"). Username and token are read from their own
     * preference files, each defaulting to an empty string, and are sent with tur. The call is
     * asynchronous; views are built only in onResponse, on the callback thread Retrofit delivers
     * to.
     */
    fun loadHomePage(tur : String){
        val homePageService = ApiClientFactory.create().createService()
        PrefKeys.keyAlias = "Pref_Username"
        PrefKeys.key = "Pref_Username"
        // The key must be assigned before this read, because getString uses PrefKeys.key.
        val username = this.requireContext().getSharedPreferences("Pref_Username", Context.MODE_PRIVATE).getString(PrefKeys.key, "").toString()
        PrefKeys.key = "Pref_Token"
        PrefKeys.keyAlias = "Pref_Token"
        val token = this.requireContext().getSharedPreferences("Pref_Token", Context.MODE_PRIVATE).getString(PrefKeys.key, "").toString()
        val homePageCall = homePageService.fetchHomePage(
            "YOUR_API_KEY",
            "YOUR_API_SECRET",
            username,
            token,
            tur
        )
        homePageCall.enqueue(object : Callback<HomePagePojo> {
            override fun onResponse(
                call: Call<HomePagePojo>,
                response: Response<HomePagePojo>
            ) {
                // A screen left before the answer came has no context to build the sections with.
                if (!this@HomeFragment.isAdded) return
                // The spinner stops on any response, including one with no body.
                this@HomeFragment.swipe.isRefreshing = false
                val resp = response.body()
                // Retrofit gives a null body for unsuccessful responses, and then the current
                // sections stay on screen unchanged.
                if(resp != null){
                    val contents = resp.content
                    // Removes everything after index 0. With 5 children, removeViews(1, 4) leaves
                    // only the first; with 0 or 1 children nothing is removed.
                    if(this@HomeFragment.lnr.childCount > 1){
                        this@HomeFragment.lnr.removeViews(1,this@HomeFragment.lnr.childCount - 1)
                    }
                    // Blocks are added in server order. Types 1, 3, 4 and 5 become one-row
                    // horizontal lists, 6 a two-row list, 2 an announcement block and 7 a ranked
                    // list. Any other type adds nothing.
                    for (content in contents){
                        val type = content.designType
                        if(type == 1){
                            this@HomeFragment.addSection(content,false,content.segmentID)
                        }
                        else if(type == 2){
                            // Announcement block with previous/next navigation
                            this@HomeFragment.selectedIndex = FIRST_INDEX
                            // A block without a data list is skipped entirely and adds no view.
                            val announcements = content.dataListModel ?: continue
                            val inflater = LayoutInflater.from(this@HomeFragment.requireContext())
                            val announceView = inflater.inflate(R.layout.custom_announce,null)
                            val previous = announceView.findViewById<ImageView>(R.id.ftBlog_img_duyuru_previous)
                            val next = announceView.findViewById<ImageView>(R.id.ftBlog_img_duyuru_next)
                            val header = announceView.findViewById<TextView>(R.id.ftBlog_txt_duyuru_header)
                            val desc = announceView.findViewById<TextView>(R.id.ftBlog_txt_duyuru_aciklamasi)
                            var descriptionText = ""
                            if(announcements.size > 0){
                                // The next arrow is made visible only when there is a second
                                // announcement to move to.
                                if(announcements.size > 1){
                                    next.setVisibility(android.view.View.VISIBLE)
                                }
                                val announcement = announcements.get(this@HomeFragment.selectedIndex)
                                var description = announcement.description
                                // A null or empty description leaves the text empty. Otherwise the
                                // HTML is rendered to plain text, through HtmlUtils on API 24 and
                                // up and Html.fromHtml below that.
                                if(!description.equals("",false) && description != null){
                                    if(android.os.Build.VERSION.SDK_INT >= 24){
                                        descriptionText = HtmlUtils.fromHtml(description).toString()
                                    }
                                    else{
                                        descriptionText = Html.fromHtml(description).toString()
                                    }
                                }
                                desc.setText(descriptionText)
                                header.setText(announcements.get(this@HomeFragment.selectedIndex).name)
                            }
                            // The next and previous listeners get the same views and list, so they
                            // can change the header and description and show or hide the arrows
                            // through the shared selectedIndex.
                            announceView.findViewById<ImageView>(next.getId()).setOnClickListener(
                                AnnouncementNextListener(this@HomeFragment, desc, announcements, header, next, previous)
                            )
                            announceView.findViewById<ImageView>(previous.getId()).setOnClickListener(
                                AnnouncementPreviousListener(this@HomeFragment, desc, announcements, header, previous, next)
                            )
                            // LinkMovementMethod lets links in the description text be tapped.
                            desc.setMovementMethod(LinkMovementMethod.getInstance())

                            desc.setLinkTextColor(Color.BLUE)

                            this@HomeFragment.lnr.addView(announceView)
                        }
                        else if(type == 3){
                            this@HomeFragment.addSection(content,false,content.segmentID)
                        }
                        else if(type == 4){
                            this@HomeFragment.addSection(content,false,content.segmentID)
                        }
                        else if(type == 5){
                            this@HomeFragment.addSection(content,false,content.segmentID)
                        }
                        else if(type == 6){
                            this@HomeFragment.addSection(content,true,content.segmentID)
                        }
                        else if(type == 7){
                            // Ranked list: position, picture and name per entry
                            val contentLinear = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT)
                            // Same margins as the addSection heading frame: 50 left and right, 100
                            // above.
                            contentLinear.setMargins(50,100,50,0)
                            val linear : FrameLayout = FrameLayout(this@HomeFragment.requireContext())
                            linear.setLayoutParams(contentLinear)
                            // The font is loaded from assets for each type 7 block; this heading
                            // uses the regular weight, while addSection uses bold.
                            val ralewayRegular = Typeface.createFromAsset(this@HomeFragment.requireContext().getAssets(), "raleway/Raleway-Regular.ttf")
                            val heading : TextView = TextView(this@HomeFragment.requireContext())
                            val data = content.dataListModel
                            heading.setText(content.title)
                            heading.setTextSize(20f)
                            heading.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                            heading.setTextColor(ContextCompat.getColor(this@HomeFragment.requireContext(), R.color.MainPageSeeAllProductTextColor))
                            heading.setTypeface(ralewayRegular)
                            linear.addView(heading)
                            // The heading frame is added before the entries, so the ranks appear
                            // under it in lnr.
                            this@HomeFragment.lnr.addView(linear)
                            // The 1-based rank shown beside each entry.
                            var rank = 0
                            // Rows follow the server's order and are numbered 1, 2, 3 and so on by
                            // rank.
                            for(entry in data){
                                rank += 1
                                val topUser : LinearLayout = LinearLayout(this@HomeFragment.requireContext())
                                // The row takes the entry's id as its view id.
                                topUser.setId(entry.id)
                                topUser.setVisibility(View.VISIBLE)
                                topUser.setOrientation(LinearLayout.HORIZONTAL)
                                // Only the fifth row gets a 50 bottom margin, which separates it
                                // from the next section. The other rows keep default layout
                                // params.
                                if(rank == 5){
                                    val contentLinear = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT)
                                    contentLinear.setMargins(0,0,0,50)
                                    topUser.setLayoutParams(contentLinear)
                                }
                                val topIndex : TextView = TextView(this@HomeFragment.requireContext())
                                val indexLayout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                                indexLayout.setMargins(50,20,10,10)
                                indexLayout.gravity = Gravity.CENTER
                                topIndex.setGravity(Gravity.CENTER)
                                topIndex.setTextColor(this@HomeFragment.requireContext().getResources().getColor(R.color.MainPageTopTextColor))
                                topIndex.setLayoutParams(indexLayout)
                                topIndex.setTextSize(14F)
                                topIndex.setText(rank.toString())
                                val topUserImage : ImageView = ImageView(this@HomeFragment.requireContext())
                                val imgLayout = LinearLayout.LayoutParams(75,75)
                                imgLayout.leftMargin = 10
                                imgLayout.topMargin = 10
                                imgLayout.gravity = Gravity.CENTER
                                topUserImage.setLayoutParams(imgLayout)
                                topUserImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                                // The `!!` throws a NullPointerException when an entry has no
                                // picture, which ends the building of the remaining blocks.
                                ImageHelper.ImageLoader.loadPicture(this@HomeFragment.requireContext(),topUserImage, entry.picture!!)
                                val topUserName : TextView = TextView(this@HomeFragment.requireContext())
                                val topNameLayout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                                topNameLayout.gravity = Gravity.CENTER
                                topNameLayout.setMargins(20,20,10,10)
                                topUserName.setGravity(Gravity.CENTER)
                                topUserName.setTextColor(this@HomeFragment.requireContext().getResources().getColor(R.color.MainPageTopTextColor))
                                topUserName.setLayoutParams(topNameLayout)
                                topUserName.setTextSize(14F)
                                topUserName.setText(entry.name)



                                topUser.addView(topIndex)
                                topUser.addView(topUserImage)
                                topUser.addView(topUserName)
                                // Tapping a row passes that entry to ProfileClickListener.
                                topUser.setOnClickListener(ProfileClickListener(this@HomeFragment,entry))
                                this@HomeFragment.lnr.addView(topUser)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<HomePagePojo>, t: Throwable) {
                // Failures also stop the spinner, and a toast appears only while the fragment is
                // still attached.
                if (!this@HomeFragment.isAdded) return
                this@HomeFragment.swipe.isRefreshing = false
                Toast.makeText(this@HomeFragment.requireContext(), "Beklenmeyen bir hata meydana geldi.S141", Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object
    {

        // Starting index for the announcement block.
        const val FIRST_INDEX = 0
    }

    /**
     * Appends a heading frame and a horizontal RecyclerView to lnr. When isTopWidget is true, a
     * GridLayoutManager with span 2 set horizontal lays items in two rows; otherwise a span of 1
     * gives a single row. The item views come from ContentAdapter for the given content.
     */
    fun addSection(content : Content,isTopWidget: Boolean, segmentId: Int) {

        //Content Part
        val recyclerViewParam = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
        recyclerViewParam.setMargins(50,20,50,0)
        val contentLinear = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        contentLinear.setMargins(50,100,50,0)
        val linear : FrameLayout = FrameLayout(this@HomeFragment.requireContext())
        linear.setLayoutParams(contentLinear)
        val ralewayBold = Typeface.createFromAsset(this@HomeFragment.requireContext().getAssets(), "raleway/Raleway-Bold.ttf")
        val heading : TextView = TextView(this@HomeFragment.requireContext())
        heading.setText(content.title)
        heading.setTextSize(20F)
        heading.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        heading.setTextColor(ContextCompat.getColor(requireContext(), R.color.MainPageSeeAllProductTextColor))
        heading.setTypeface(ralewayBold)
        // A segmentId of 0 means no "see all" link. Any other value adds one that passes the id to
        // SegmentClickListener.
        if(segmentId != 0){
            val seeAllText : TextView = TextView(this@HomeFragment.requireContext())
            seeAllText.setText("Tümünü Gör")
            seeAllText.setTextSize(14F)
            seeAllText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_right_white_24dp, 0);
            seeAllText.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            seeAllText.setTextColor(ContextCompat.getColor(requireContext(), R.color.MainPageSeeAllProductTextColor))
            seeAllText.setTypeface(ralewayBold)
            seeAllText.setOnClickListener(SegmentClickListener(this@HomeFragment,segmentId))
            linear.addView(seeAllText)
        }
        val recyclerView : RecyclerView = RecyclerView(this@HomeFragment.requireContext(),null)
        recyclerView.setLayoutParams(recyclerViewParam)
        val adapter = ContentAdapter(content,requireContext())
        recyclerView.setAdapter(adapter)
        // Both managers are built, but only the one picked by isTopWidget is attached.
        val twoRowLayout = GridLayoutManager(requireContext(), 2)
        val oneRowLayout = GridLayoutManager(requireContext(), 1)
        if(isTopWidget){
            twoRowLayout.setOrientation(RecyclerView.HORIZONTAL)
            recyclerView.setLayoutManager(twoRowLayout)
        }
        else{
            oneRowLayout.setOrientation(RecyclerView.HORIZONTAL)
            recyclerView.setLayoutManager(oneRowLayout)
        }
        // The heading is added after the see-all text, so it is the later child in the
        // FrameLayout.
        linear.addView(heading)
        // Sets lnr vertical on every call, so the sections stack downward.
        this@HomeFragment.lnr.setOrientation(LinearLayout.VERTICAL)
        this@HomeFragment.lnr.addView(linear)

        // The list goes right after its heading frame, keeping each heading above its own items.
        this@HomeFragment.lnr.addView(recyclerView)


        return
    }






}
