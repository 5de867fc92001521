/*
 * Declares the app's web endpoints as a Retrofit interface, which ApiClient.createService turns
 * into a proxy that builds requests from these annotations. A call returns an unstarted Call:
 * execute() runs it on the calling thread, while enqueue() runs it in the background and delivers
 * the result on the main thread through the executor set in ApiClientFactory.create. Each path is
 * relative, so it resolves under the base URL, which create requires to end in '/'. Gson turns
 * each response body into the declared result type, and Int and Boolean arguments travel as their
 * decimal or true/false text.
 */
package api

import com.fenrero.Pojos.Actions.AvatarPojo.AvatarPojo
import com.fenrero.Pojos.Actions.BlockUserPojo.BlockUserPojo
import com.fenrero.Pojos.Actions.ChangeAvatar.ChangeProfileAvatarPojo
import com.fenrero.Pojos.Actions.CommentDeletePojo.CommentDeletePojo
import com.fenrero.Pojos.Actions.RozetPojo.RozetChangePojo
import com.fenrero.Pojos.CategoryDetailPack.MangaCategoryDetailModel
import com.fenrero.Pojos.CategoryPack.CategoryModel
import com.fenrero.Pojos.ForBlog.BlogDetailPojo.BlogDetail
import com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo.PaymentOptionsPojo
import com.fenrero.Pojos.ForPayments.PaymentPojo.PaymentPojo
import com.fenrero.Pojos.History.HistoryResponse
import com.fenrero.Pojos.Manga.MangaCategoryPojo.MangaCategoryList
import com.fenrero.Pojos.Manga.MangaCommentPojo.MangaCommentPojo
import com.fenrero.Pojos.Manga.MangaDownloadPojo.MangaDownloadPojo
import com.fenrero.Pojos.Manga.MangaProductProfilePojo.ProductPojo
import com.fenrero.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyManga
import com.fenrero.Pojos.Manga.PopularMangaProfile.PopularMangaProfile
import com.fenrero.Pojos.Manga.SearchPojo.SearchProductPojo
import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.MangaChapterDetail
import com.fenrero.Pojos.TranslationGroup.TranslationGroupInformationPojo.TranslationGroupInformationPojo
import com.fenrero.Pojos.User.ControlLoginPojo.ControlLoginPojo
import com.fenrero.Pojos.User.LoginPojo.LoginPojo
import com.fenrero.Pojos.User.LogoutPojo.LogoutPojo
import com.fenrero.Pojos.User.Notification.AnimeFollowPojo.AnimeFollowPojo
import com.fenrero.Pojos.User.Notification.AnimeUnfollowPojo.AnimeUnfollowPojo
import com.fenrero.Pojos.User.Notification.MangaFollowPojo.MangaFollowPojo
import com.fenrero.Pojos.User.Notification.MangaNotificationOpenPojo.MangaNotificationOpenPojo
import com.fenrero.Pojos.User.Notification.MangaUnfollowPojo.MangaUnfollowPojo
import com.fenrero.Pojos.User.Notification.NotificationDeleteAll.NotificationDeleteAll
import com.fenrero.Pojos.User.Notification.NotificationDeletePojo.NotificationDeletePojo
import com.fenrero.Pojos.User.Notification.NotificationPojo.NotificationPojo
import com.fenrero.Pojos.User.ProfileSettingsPojo.ProfileSettings
import com.fenrero.Pojos.User.PromotionPojo.PromotionPojo
import com.fenrero.Pojos.User.ResetPasswordPojo.ResetPasswordPojo
import com.fenrero.Pojos.User.SignUpPojo.SignUpPojo
import com.fenrero.Pojos.User.VersionPojo.VersionPojo
import com.fenrero.Pojos.news.AnimeCommentPojo.AnimeCommentPojo
import com.fenrero.Pojos.news.AnimePopularPojo.AnimePopularPojo
import com.fenrero.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo
import com.fenrero.Pojos.news.AnimeRecentlyPojo.AnimeRecentlyPojo
import com.fenrero.Pojos.news.AnimeWatchingPojo.AnimeWatchingPojo
import com.fenrero.Pojos.news.CommentDeletePojo.DeleteAnimeCommentPojo
import com.fenrero.Pojos.news.FullRemoveHistoryPojo.RemoveAllHistoryPojo
import com.fenrero.Pojos.news.FollowedAnimePojo.FollowedAnimePojo
import com.fenrero.Pojos.news.HistoryPojo.HistoryPojo
import com.fenrero.Pojos.news.HomePagePojo.HomePagePojo
import com.fenrero.Pojos.news.SearchAnimePojo.SearchAnimePojo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's web API (base URL: ApiClientFactory.create(), setting `fenrero.api.baseUrl`).
 *
 * One HTTP form for every method: a form-encoded POST to `<base>/<methodName>`, one form field per
 * argument, named as the parameter. The first two arguments of every call are the client's
 * credential pair (`apiKey`, `ss`); a null field is left out. stubs/server answers exactly this form.
 */
interface ApiService {

    // Account

    @FormUrlEncoded @POST("checkVersion")
    fun checkVersion(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("currentVersion") currentVersion: String): Call<VersionPojo>

    /**
     * Like login it sends username, password and deviceId, but it adds token and playerId and is
     * parsed into ControlLoginPojo, so the two login answers arrive in different shapes.
     */
    @FormUrlEncoded @POST("controlLogin")
    fun controlLogin(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("password") password: String,
                     @Field("token") token: String, @Field("playerId") playerId: String, @Field("deviceId") deviceId: String): Call<ControlLoginPojo>

    /**
     * The password goes in the form body, not the URL, and form encoding percent-escapes
     * characters such as '&' or '=' so they cannot split the field.
     */
    @FormUrlEncoded @POST("login")
    fun login(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("password") password: String,
              @Field("deviceId") deviceId: String): Call<LoginPojo>

    /**
     * isAdult goes as the text true or false, and passwordAgain is sent next to password
     * unchecked, since nothing here compares the two.
     */
    @FormUrlEncoded @POST("signUp")
    fun signUp(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("password") password: String,
               @Field("passwordAgain") passwordAgain: String, @Field("email") email: String, @Field("name") name: String,
               @Field("surname") surname: String, @Field("phone") phone: String, @Field("isAdult") isAdult: Boolean): Call<SignUpPojo>

    /**
     * Carries no username or token, so the email field is the only user value in this request.
     */
    @FormUrlEncoded @POST("sendResetPasswordEmail")
    fun sendResetPasswordEmail(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("email") email: String): Call<ResetPasswordPojo>

    /**
     * Sends only the username beside the credential pair, with no token or device field.
     */
    @FormUrlEncoded @POST("logout")
    fun logout(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String): Call<LogoutPojo>

    /** Sets the user's parental control (the +18 filter). */
    @FormUrlEncoded @POST("updateNotificationSetting")
    fun updateNotificationSetting(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String,
                                  @Field("isActive") isActive: Boolean): Call<ProfileSettings>

    /**
     * The promotion code is form-encoded as typed, so spaces or symbols in it reach the server
     * intact rather than breaking the body.
     */
    @FormUrlEncoded @POST("sendPromotion")
    fun sendPromotion(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String,
                      @Field("promotionCode") promotionCode: String): Call<PromotionPojo>

    /**
     * price stays text, so a value like 9.99 is not rounded through a float on the way, while
     * skuNumber 3 goes as skuNumber=3.
     */
    @FormUrlEncoded @POST("registerPurchase")
    fun registerPurchase(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("price") price: String,
                         @Field("orderId") orderId: String, @Field("skuNumber") skuNumber: Int): Call<PaymentPojo>

    /**
     * Both rozet and kind are plain Ints with no range check here, so a negative amount such as -5
     * is sent as the text -5.
     */
    @FormUrlEncoded @POST("addUserReward")
    fun addUserReward(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("rozet") rozet: Int,
                      @Field("kind") kind: Int): Call<RozetChangePojo>

    /**
     * The declared result is a list, so Gson expects a JSON array at the top of the body, and an
     * object there makes the call fail with a parse error.
     */
    @FormUrlEncoded @POST("getAvatars")
    fun getAvatars(@Field("apiKey") apiKey: String, @Field("ss") ss: String): Call<ArrayList<AvatarPojo>>

    /** Sets the user's avatar to [avatarId], one of getAvatars. */
    @FormUrlEncoded @POST("changeAvatar")
    fun changeAvatar(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("token") token: String,
                     @Field("avatarId") avatarId: Int): Call<ChangeProfileAvatarPojo>

    // Home and lists

    @FormUrlEncoded @POST("fetchHomePage")
    fun fetchHomePage(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("token") token: String,
                      @Field("tur") tur: String): Call<HomePagePojo>

    /**
     * Needs only the username beside the credential pair, and getNewManga below takes the same
     * three fields.
     */
    @FormUrlEncoded @POST("getAnimeRecent")
    fun getAnimeRecent(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String): Call<AnimeRecentlyPojo>

    /**
     * Same three fields as getAnimeRecent, answered as NewRecentlyManga instead.
     */
    @FormUrlEncoded @POST("getNewManga")
    fun getNewManga(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String): Call<NewRecentlyManga>

    /**
     * page and perpage have no defaults, so each call must supply both; page 2 with perpage 20 is
     * sent as page=2&perpage=20.
     */
    @FormUrlEncoded @POST("getPopularMangaList")
    fun getPopularMangaList(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("page") page: Int, @Field("perpage") perpage: Int,
                            @Field("username") username: String): Call<PopularMangaProfile>

    /**
     * The anime twin of getPopularMangaList sends the same four fields in the same order and is
     * parsed into AnimePopularPojo.
     */
    @FormUrlEncoded @POST("getPopularAnimeList")
    fun getPopularAnimeList(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("page") page: Int, @Field("perpage") perpage: Int,
                            @Field("username") username: String): Call<AnimePopularPojo>

    /** The segments of a content type ("manga" | "anime"). */
    @FormUrlEncoded @POST("getMangaList")
    fun getMangaList(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("contentType") contentType: String): Call<CategoryModel>

    /**
     * Sends the same contentType field as getMangaList and shares its CategoryModel result; only
     * the path differs.
     */
    @FormUrlEncoded @POST("getAnimeList")
    fun getAnimeList(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("contentType") contentType: String): Call<CategoryModel>

    /** One segment's titles; [contentType] is "manga" | "anime". */
    @FormUrlEncoded @POST("getCategoryMangas")
    fun getCategoryMangas(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("categoryId") categoryId: Int, @Field("segmentId") segmentId: Int,
                          @Field("username") username: String, @Field("contentType") contentType: String): Call<MangaCategoryDetailModel>

    /**
     * The answer is parsed into MangaCategoryList for any contentType value, anime included.
     */
    @FormUrlEncoded @POST("getCategories")
    fun getCategories(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("contentType") contentType: String): Call<MangaCategoryList>

    /** [categories]: comma-joined category ids; [serieType]: SeriTurID or null; [status]: "true" | "false" | ""; [genre]: "Ücretli" | "Ücretsiz" | "". */
    @FormUrlEncoded @POST("searchManga")
    fun searchManga(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("searchText") searchText: String, @Field("categories") categories: String,
                    @Field("serieType") serieType: Int?, @Field("status") status: String, @Field("genre") genre: String,
                    @Field("username") username: String): Call<SearchProductPojo>

    /**
     * Takes only text and categories as filters, and the serieType, status and genre fields of
     * searchManga have no counterpart here.
     */
    @FormUrlEncoded @POST("searchAnime")
    fun searchAnime(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("searchText") searchText: String, @Field("categories") categories: String,
                    @Field("username") username: String): Call<SearchAnimePojo>

    // Manga

    @FormUrlEncoded @POST("getMangaProfile")
    fun getMangaProfile(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("productId") productId: Int, @Field("deviceId") deviceId: String,
                        @Field("deviceName") deviceName: String): Call<ProductPojo>

    /**
     * Paired with unfollowManga: both send productId and username, but each has its own path and
     * result type.
     */
    @FormUrlEncoded @POST("followManga")
    fun followManga(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("productId") productId: Int,
                    @Field("username") username: String): Call<MangaFollowPojo>

    /**
     * Mirror of followManga with the same two fields, with the result parsed as MangaUnfollowPojo.
     */
    @FormUrlEncoded @POST("unfollowManga")
    fun unfollowManga(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("productId") productId: Int,
                      @Field("username") username: String): Call<MangaUnfollowPojo>

    /**
     * Carries the token as getMangaChapter does but no rozetState, so this request has no way to
     * ask for a badge to be spent.
     */
    @FormUrlEncoded @POST("getDownloadMangaChapter")
    fun getDownloadMangaChapter(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("chapterId") chapterId: Int,
                                @Field("username") username: String, @Field("token") token: String): Call<MangaDownloadPojo>

    /** The reader's chapter; [rozetState] true spends a badge on a locked chapter. */
    @FormUrlEncoded @POST("getMangaChapter")
    fun getMangaChapter(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("chapterId") chapterId: Int, @Field("username") username: String,
                        @Field("rozetState") rozetState: Boolean, @Field("token") token: String): Call<MangaChapterDetail>

    /**
     * The comment text travels form-encoded in the body, so line breaks and '&' survive;
     * replyMangaComment adds replyCommentId to the same fields.
     */
    @FormUrlEncoded @POST("postMangaComment")
    fun postMangaComment(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("chapterId") chapterId: Int,
                         @Field("comment") comment: String): Call<MangaCommentPojo>

    /** A reply to the comment or reply [replyCommentId]. */
    @FormUrlEncoded @POST("replyMangaComment")
    fun replyMangaComment(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("chapterId") chapterId: Int,
                          @Field("replyCommentId") replyCommentId: Int, @Field("comment") comment: String): Call<MangaCommentPojo>

    /** Deletes a chapter comment or reply (its ChapterCommentID) as [username]. */
    @FormUrlEncoded @POST("deleteMangaComment")
    fun deleteMangaComment(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("commentId") commentId: Int,
                           @Field("username") username: String): Call<CommentDeletePojo>

    // Anime

    @FormUrlEncoded @POST("getAnimeProfile")
    fun getAnimeProfile(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("productId") productId: Int,
                        @Field("username") username: String): Call<AnimeProductProfilePojo>

    /**
     * Same fields as followManga, sent to the anime path and parsed into AnimeFollowPojo.
     */
    @FormUrlEncoded @POST("followAnime")
    fun followAnime(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("productId") productId: Int,
                    @Field("username") username: String): Call<AnimeFollowPojo>

    /**
     * Counterpart of followAnime, where only the path and the AnimeUnfollowPojo result differ.
     */
    @FormUrlEncoded @POST("unfollowAnime")
    fun unfollowAnime(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("productId") productId: Int,
                      @Field("username") username: String): Call<AnimeUnfollowPojo>

    /** The manga and anime the user follows, in one answer (FollowedFragment). */
    @FormUrlEncoded @POST("getFollowedList")
    fun getFollowedList(@Field("apiKey") apiKey: String, @Field("ss") ss: String,
                        @Field("username") username: String): Call<FollowedAnimePojo>

    /**
     * The anime reader's counterpart of getMangaChapter sends the same six fields, rozetState and
     * token included, and is parsed into AnimeWatchingPojo.
     */
    @FormUrlEncoded @POST("fetchChapter")
    fun fetchChapter(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("chapterId") chapterId: Int, @Field("username") username: String,
                     @Field("rozetState") rozetState: Boolean, @Field("token") token: String): Call<AnimeWatchingPojo>

    /**
     * Same fields in the same order as postMangaComment, with an anime comment answered as
     * AnimeCommentPojo.
     */
    @FormUrlEncoded @POST("postAnimeComment")
    fun postAnimeComment(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("chapterId") chapterId: Int,
                         @Field("comment") comment: String): Call<AnimeCommentPojo>

    /**
     * Unlike deleteMangaComment it sends no username, only commentId beside the credential pair.
     */
    @FormUrlEncoded @POST("deleteAnimeComment")
    fun deleteAnimeComment(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("commentId") commentId: Int): Call<DeleteAnimeCommentPojo>

    // Notifications, moderation, history, blog, payments, groups

    @FormUrlEncoded @POST("getNotifications")
    fun getNotifications(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String): Call<NotificationPojo>

    /**
     * Names only the user, with no message ids, in contrast to deleteNotification below.
     */
    @FormUrlEncoded @POST("deleteAllNotifications")
    fun deleteAllNotifications(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String): Call<NotificationDeleteAll>

    /** Answers the user's remaining unread count as an integer string. */
    @FormUrlEncoded @POST("deleteNotification")
    fun deleteNotification(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("messageId") messageId: Int,
                           @Field("username") username: String): Call<NotificationDeletePojo>

    /** Opens (marks read) the notification [messageId]; answers the unread count as an integer string. */
    @FormUrlEncoded @POST("reportMessage")
    fun reportMessage(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("messageId") messageId: Int,
                      @Field("username") username: String): Call<MangaNotificationOpenPojo>

    /** A moderator ([username]) blocks the chat user [userName] with the [report] text. */
    @FormUrlEncoded @POST("sendReport")
    fun sendReport(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("userName") userName: String, @Field("report") report: String,
                   @Field("username") username: String): Call<BlockUserPojo>

    /**
     * Sends username with token, while the history removal calls below identify the device instead
     * of the user.
     */
    @FormUrlEncoded @POST("getHistory")
    fun getHistory(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("username") username: String, @Field("token") token: String): Call<HistoryResponse>

    /** [type]: "MangaBolum" | "AnimeBolum". */
    @FormUrlEncoded @POST("removeAllHistory")
    fun removeAllHistory(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("deviceId") deviceId: String, @Field("type") type: String,
                         @Field("deviceName") deviceName: String): Call<RemoveAllHistoryPojo>

    /**
     * id is a String here, not an Int, and the entry is addressed together with deviceId and
     * deviceName rather than a username.
     */
    @FormUrlEncoded @POST("removeHistory")
    fun removeHistory(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("id") id: String, @Field("deviceId") deviceId: String,
                      @Field("deviceName") deviceName: String): Call<HistoryPojo>

    /** [okuMu] true counts a read. */
    @FormUrlEncoded @POST("fetchBlogDetail")
    fun fetchBlogDetail(@Field("apiKey") apiKey: String, @Field("ss") ss: String, @Field("blogId") blogId: Int, @Field("username") username: String,
                        @Field("okuMu") okuMu: Boolean): Call<BlogDetail>

    /**
     * Sends nothing but the credential pair, so the request carries no user or device field.
     */
    @FormUrlEncoded @POST("getPaymentOptions")
    fun getPaymentOptions(@Field("apiKey") apiKey: String, @Field("ss") ss: String): Call<PaymentOptionsPojo>

    /**
     * The group is named by text, not by a numeric id, and form encoding escapes spaces in
     * groupName.
     */
    @FormUrlEncoded @POST("getTranslationGroupInfo")
    fun getTranslationGroupInfo(@Field("apiKey") apiKey: String, @Field("ss") ss: String,
                                @Field("groupName") groupName: String): Call<TranslationGroupInformationPojo>
}
