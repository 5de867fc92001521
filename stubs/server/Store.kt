// The stub web API's data: the records of seed.json (loaded once) and the state that the requests
// change while the server runs (tokens, follows, comments, notifications, history, badges, orders).
package stubserver

import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class User(
    var id: Int = 0, var username: String = "", var password: String = "", var email: String = "", var name: String = "",
    var surname: String = "", var phone: String = "", var role: String = "Üye", var vipUntil: String = "", var rozet: Int = 0,
    var parental: Boolean = false, var avatar: String = "", var chatBan: String = "", var verified: Boolean = true,
    var token: String = "", var device: String = "", var playerId: String = ""
)

/** A manga or an anime (kind "manga" | "anime"). */
class Title(
    var id: Int = 0, var kind: String = "manga", var name: String = "", var description: String = "", var author: String = "",
    var year: String = "", var categories: List<Int> = listOf(), var seriesType: Int = 0, var ongoing: Boolean = true,
    var free: Boolean = true, var adult: Boolean = false, var views: Int = 0, var group: String = "", var date: String = ""
)

/** A manga chapter (pages) or an anime episode (sources). */
class Chapter(
    var id: Int = 0, var titleId: Int = 0, var no: Int = 0, var name: String = "", var free: Boolean = true, var pages: Int = 0,
    var date: String = "", var views: Int = 0, var sources: List<Source> = listOf()
)

class Source(var name: String = "", var url: String = "")
class Category(var id: Int = 0, var kind: String = "manga", var name: String = "", var adult: Boolean = false)
class SeriesType(var id: Int = 0, var name: String = "")

/** A list of titles: a home section and a tab of the list screen. rule: category | popular | recent | free | completed | blog. */
class Segment(
    var id: Int = 0, var kind: String = "manga", var title: String = "", var design: Int = 1, var rule: String = "category",
    var categoryId: Int = 0
)

/** A chapter or episode comment; parent > 0 makes it a reply to that comment. */
class Comment(
    var id: Int = 0, var kind: String = "manga", var chapterId: Int = 0, var user: String = "", var text: String = "",
    var date: String = "", var parent: Int = 0, var replyTo: String = ""
)

class Notice(
    var id: Int = 0, var user: String = "", var type: String = "Manga", var productId: Int = 0, var chapterId: Int = 0,
    var title: String = "", var text: String = "", var read: Boolean = false, var date: String = ""
)

/** type: "MangaBolum" | "AnimeBolum". */
class History(var id: Int = 0, var user: String = "", var type: String = "MangaBolum", var chapterId: Int = 0, var date: String = "")
class Blog(
    var id: Int = 0, var title: String = "", var subject: String = "", var text: String = "", var author: String = "",
    var reads: Int = 0, var date: String = "", var tags: String = ""
)
class Group(var name: String = "", var description: String = "", var discord: String = "", var web: String = "")
class Avatar(var id: Int = 0, var file: String = "", var vip: Boolean = false)
class Promotion(var code: String = "", var vipDays: Int = 0, var rozet: Int = 0, var uses: Int = 1, var usedBy: MutableList<String> = mutableListOf())
class Version(var name: String = "", var minimum: String = "")
class Bank(var bank: String = "", var iban: String = "", var holder: String = "")
class Faq(var q: String = "", var a: String = "")
class Price(var id: Int = 0, var months: Int = 0, var title: String = "", var price: Double = 0.0, var transfer: Double = 0.0)
class Payment(
    var text: String = "", var havale: Boolean = true, var tiklaOde: Boolean = true, var banks: List<Bank> = listOf(),
    var faq: List<Faq> = listOf(), var prices: List<Price> = listOf()
)
class Order(var user: String = "", var price: String = "", var orderId: String = "", var months: Int = 0, var date: String = "", var verified: Boolean = false)

class Seed(
    var version: Version = Version(), var users: MutableList<User> = mutableListOf(), var titles: MutableList<Title> = mutableListOf(),
    var chapters: MutableList<Chapter> = mutableListOf(), var categories: MutableList<Category> = mutableListOf(),
    var seriesTypes: MutableList<SeriesType> = mutableListOf(), var segments: MutableList<Segment> = mutableListOf(),
    var comments: MutableList<Comment> = mutableListOf(), var notices: MutableList<Notice> = mutableListOf(),
    var history: MutableList<History> = mutableListOf(), var blogs: MutableList<Blog> = mutableListOf(),
    var groups: MutableList<Group> = mutableListOf(), var avatars: MutableList<Avatar> = mutableListOf(),
    var promotions: MutableList<Promotion> = mutableListOf(), var payment: Payment = Payment(),
    var follows: MutableList<String> = mutableListOf(), var orders: MutableList<Order> = mutableListOf(),
    var resets: MutableList<String> = mutableListOf()
)

class Store(dir: File) {
    val db: Seed = File(dir, "seed.json").reader(Charsets.UTF_8).use { Gson().fromJson(it, Seed::class.java) }
    private val key: String
    private val iv: String
    /** deviceId (ANDROID_ID sent at login) -> the user signed in on it. */
    val devices = HashMap<String, String>()

    init {
        val p = Properties()
        File(dir, "page-keys.properties").reader(Charsets.UTF_8).use { p.load(it) }
        // The app (com.fenrero.Keys) reads the same settings; a value set on the command line wins.
        key = System.getProperty("fenrero.page.key") ?: p.getProperty("fenrero.page.key").also { System.setProperty("fenrero.page.key", it) }
        iv = System.getProperty("fenrero.page.iv") ?: p.getProperty("fenrero.page.iv").also { System.setProperty("fenrero.page.iv", it) }
    }

    fun user(name: String?): User? = db.users.firstOrNull { it.username.equals(name?.trim(), ignoreCase = true) }
    /** The user signed in on [deviceId], or the user of that name. */
    fun byDevice(deviceId: String?): User? = devices[deviceId]?.let { user(it) } ?: user(deviceId)
    fun title(id: Int): Title? = db.titles.firstOrNull { it.id == id }
    fun chapter(id: Int): Chapter? = db.chapters.firstOrNull { it.id == id }
    fun chaptersOf(t: Title): List<Chapter> = db.chapters.filter { it.titleId == t.id }.sortedBy { it.no }
    fun seriesType(t: Title): String = db.seriesTypes.firstOrNull { it.id == t.seriesType }?.name ?: t.kind.replaceFirstChar { it.uppercase() }
    fun categoryNames(t: Title): List<Category> = db.categories.filter { it.id in t.categories }
    fun following(u: User?, t: Title) = u != null && "${u.username}:${t.id}" in db.follows
    fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

    fun isVip(u: User?): Boolean = u != null && u.vipUntil.isNotEmpty() && !DAY.parse(u.vipUntil).before(DAY.parse(DAY.format(Date())))
    fun unread(u: User): Int = db.notices.count { it.user == u.username && !it.read }
    /** Titles of [kind] that [u] may see: +18 titles are left out while the user's parental control is on. */
    fun visible(u: User?, kind: String): List<Title> =
        db.titles.filter { it.kind.equals(kind, true) && !(it.adult && u?.parental == true) }
    fun lastChapterDate(t: Title): String = chaptersOf(t).maxByOrNull { sortable(it.date) }?.date ?: t.date

    fun <T> nextId(list: List<T>, id: (T) -> Int): Int = (list.maxOfOrNull(id) ?: 0) + 1

    /** A page path as the app's ImageHelper.decrypt reads it: AES/CBC (PKCS#7 padding) with the page key and IV, Base64. */
    fun encrypt(path: String): String {
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(iv.toByteArray(Charsets.UTF_8)))
        return Base64.getEncoder().encodeToString(c.doFinal(path.toByteArray(Charsets.UTF_8)))
    }

    companion object {
        val DAY = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
        val TIME = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT)
        fun now(): String = TIME.format(Date())
        fun daysFrom(start: String, days: Int): String =
            DAY.format(Date(maxOf(System.currentTimeMillis(), if (start.isEmpty()) 0 else DAY.parse(start).time) + days * 86_400_000L))
        /** "dd.MM.yyyy HH:mm:ss" as a sortable "yyyyMMddHHmmss". */
        fun sortable(d: String): String = if (d.length < 10) d else d.substring(6, 10) + d.substring(3, 5) + d.substring(0, 2) + d.drop(11)
    }
}
