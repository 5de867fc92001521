// The stub web API's methods: one handler per api.ApiService method, each computing its JSON reply
// (in the shape of the Pojo the app parses it into) from the request's form fields and the Store.
package stubserver

import java.util.Locale

/** A request's form fields, and the server's own base URL as the client reached it. */
class Req(private val f: Map<String, String>, val base: String) {
    fun s(n: String) = f[n] ?: ""
    fun i(n: String) = f[n]?.trim()?.toIntOrNull() ?: 0
    fun b(n: String) = f[n].toBoolean()
    fun io(n: String) = f[n]?.trim()?.toIntOrNull()
}

/**
 * A JSON object with every key of [schema] ("Key" = string, "Key:i" int, "Key:b" boolean, "Key:d" double;
 * Any-typed fields get a string): the values in [common] fill the schema's keys, and [kv] sets any key.
 */
fun shape(schema: String, common: Map<String, Any?> = emptyMap(), vararg kv: Pair<String, Any?>): MutableMap<String, Any?> {
    val m = LinkedHashMap<String, Any?>()
    for (f in schema.split(' ').filter { it.isNotEmpty() }) {
        val k = f.substringBefore(':')
        m[k] = if (common.containsKey(k)) common[k] else when (f.substringAfter(':', "")) { "i" -> 0; "b" -> false; "d" -> 0.0; else -> "" }
    }
    m.putAll(kv)
    return m
}
fun shape(schema: String, vararg kv: Pair<String, Any?>) = shape(schema, emptyMap(), *kv)

private const val ACCOUNT = "GirisDurumu:b HataMesajı PremiumBitisTarihi PremiumDurumu:b email token username member_Ad member_Soyad member_Telefon profileImage OkunmamisMangaBildirimSayisi:i rozet:i liveChatBanControl:b userID ebeveynControl:b"
private const val DATA = "ViewCount:i adultType:b description id:i name picture type"
private const val POPULAR_MANGA = "Aciklama AddToDate CategoryID:i Durum:b Ekleyen Etiket Arti18mi:b SeriDurum:b TurAdi KapakResmi Link MetaDescription MetaKeywords MobildeOlsunmu:b ProductID:i ProductName TotalView:i Yazar Yil"
private const val POPULAR_ANIME = "Aciklama AddToDate Durum:b Ekleyen Etiket KapakResmi Link MetaDescription MetaKeywords MobildeOlsunmu:b Oyuncular ProductID:i ProductName ReklamAlani1 ReklamAlani2 TotalView:i backgroundImage"
private const val RECENT_ANIME = "Aciklama AddToDate BolumNo:i ChapterDurum:b ChapterEkleyen ChapterName Etiket FilmChapterID:i KapakResmi MetaDescription MetaKeywords MobildeOlsunmu:b ProductID:i ProductName ReklamAlani1 ReklamAlani2 chapterLink filmLink hariciCeviriGrubu yCeviriGrubu1 yCeviriGrubu2 İzlenmeSayisi:i"
private const val RECENT_MANGA = "AddToDate Arti18mi:b TurAdi SeriDurum:b AddToDateChapter CategoryName ChapterDurum:b ChapterEkleyen ChapterID:i ChapterName EklenenTarih Etiket KapakResmi MobilAddToDate MobilDurum:b MobildeOlsunmu:b Pictures ProductID:i ProductName SiraNo:i Yazar Yil categoryLink chapterLink hariciCeviriGrubu izlenmeSayisi:i proLink yCeviriGrubu1 yCeviriGrubu2"
private const val CATEGORY = "AddToDate Artı18mi:b CategoryID:i CategoryName Link Pictures KategoriID:i KategoriAdi"
private const val SEARCH_MANGA = "Aciklama AddToDate CategoryID:i Durum:b Ekleyen Etiket KapakResmi Link MetaDescription MetaKeywords MobildeOlsunmu:b ProductID:i ProductName SadeceMangaShip:b Yazar Yil"
private const val SEARCH_ANIME = "Aciklama AddToDate Durum:b Ekleyen Etiket KapakResmi KategoriID:i Link MetaDescription MetaKeywords MobildeOlsunmu:b Oyuncular ProductID:i ProductName ReklamAlani1 ReklamAlani2 backgroundImage"
private const val CHAPTER = "AddToDateChapter AddToDateProduct Arti18mi:b BolumYalnizcaMobildeOlsun:b Cevirmen CevirmenBonusUcreti CevirmenPuan:d CevirmenUcret:d ChapterDurum:b ChapterEkleyen ChapterID:i ChapterName Dizgici DizgiciBonusUcreti DizgiciPuan:d DizgiciUcret:d EditKontrolDurumu EditKontrolTarih EditKontrolUsername Editor EditorBonusUcreti EditorUcret:d EklenenTarih Etiket KapakResmi KaptanKontrolDurum KaptanKontrolUsername MobilAddToDate MobilBildirim:b MobilDurum:b MobildeOlsunmu:b Number ProductID:i ProductName Redaktor RedaktorPuan:d ReklamDurumu:b SeriCevirmeni SeriDizgici SeriDurum:b SeriRedaktoru SeriTemizleyici SiraNo:i TelifDurumu:b Temizleyici TemizleyiciBonusUcreti TemizleyiciPuan:d TemizleyiciUcret:d TurAdi Ucretsizmi:b WebdeEngelle:b YalnizcaMobildeOlsun:b Yazar Yil chapterLink hariciCeviriGrubu izlenmeSayisi:i proLink yCeviriGrubu1 yCeviriGrubu2"
private const val CAT = "Aciklama AddToDate Arti18mi:b Artı18mi:b CategoryID:i CategoryLink CategoryName Durum:b Ekleyen Etiket KapakResmi Link MetaDescription MetaKeywords MobildeOlsunmu:b ProductID:i ProductName SeriDurum:b SeriTurID:i TelifDurumu:b TurAdi Ucretsizmi:b WebdeEngelle:b Yazar Yil"
private const val PRO = "Aciklama AddToDate Arti18mi:b CategoryID:i CevirmenBonusUcreti CevirmenPuan:d CevirmenUcret:d DizgiciBonusUcreti DizgiciPuan:d DizgiciUcret:d Durum:b EditorBonusUcreti EditorUcret:d Ekleyen Etiket KapakResmi Link MetaDescription MetaKeywords MobildeOlsunmu:b Onerilenmi:b ProductID:i ProductName RedaktorPuan:d SadeceMangaShip:b SeriCevirmeni SeriDizgici SeriDurum:b SeriEditoru SeriRedaktoru SeriTemizleyici SeriTurID:i TelifDurumu:b TemizleyiciBonusUcreti TemizleyiciPuan:d TemizleyiciUcret:d Tur Ucretsizmi:b WebdeEngelle:b YalnizcaMobildeOlsun:b Yazar Yil backgroundImage"
private const val GECMIS = "AnimeBolumID:i AnimeID:i BlogID:i GecmisID IPAdres MangaBolumID:i MangaID:i Tarih tur username"
private const val ANIME_DETAY = "Aciklama AddToDate Arti18mi:b Durum:b Ekleyen Etiket KapakResmi Link MetaDescription MetaKeywords MobildeOlsunmu:b Oyuncular ProductID:i ProductName ReklamAlani1 ReklamAlani2 SeriDurum TelifDurumu:b backgroundImage"
private const val ANIME_KATEGORI = "Arti18mi:b KategoriAdi KategoriBaglamaID:i KategoriID:i Link ProductID:i"
private const val EPISODE = "Aciklama AddToDate BolumNo:i Cevirmen ChapterName Durum:b Ekleyen Encoder FilmChapterID:i Link MetaDescription MetaKeywords ProductID:i ReklamAlani1 ReklamAlani2 ReklamDurumu:b hariciCeviriGrubu yCeviriGrubu1 yCeviriGrubu2 İzlenmeSayisi:i"
private const val BUTON = "BolumNo:i ChapterDurum:b ChapterName FilmChapterID:i FilmDurum:b Geri:i GeriChapterLink GeriChapterName MobildeOlsunmu:b ProductID:i ProductName chapterLink filmLink ileri:i ileriChapterLink ileriChapterName"
private const val PRODUCT = "Aciklama AddToDate Arti18mi Durum:b Ekleyen Etiket KapakResmi Link MetaDescription MetaKeywords MobildeOlsunmu:b Oyuncular ProductID:i ProductName ReklamAlani1 ReklamAlani2 SeriDurum TelifDurumu:b backgroundImage"
private const val VIDEO = "Durum:b FilmChapterID:i Kaynak_Adi Kaynak_URL VideoID:i"
private const val YORUM = "Ekleyen EkleyenResmi Message YCeviri1Resmi YCeviriResmi animeBolumYorumModel animeYorumModel blogYorumModel bolumYorumYanitModel errorMessage mangaBolumYorumModel mangayorumModel"
private const val ANIME_COMMENT = "Adınız ChapterID:i FilmCommentID:i Onay PremiumDurumu:b Username Yorum YorumTarihi profilResmi"
private const val MANGA_COMMENT = "Adınız ChapterCommentID:i ChapterID:i Onay PremiumDurumu:b Username Yetki Yorum YorumTarihi profilResmi"
private const val REPLY = "Adınız ChapterCommentID:i IpAdresi Onay:b ReplyChapterCommentID:i ReplyUsername Username Yetki Yorum YorumTarihi profilResmi"
private const val INFO = "Aciklama AddToDateChapter AltAciklama BolumSayisi CategoryID:i ChapterID:i ChapterName InformationID:i KapakResmi MetaDescription MetaKeywords PI_AddToDate PI_MetaDescription PI_MetaKeywords P_AddToDate Picture ProductID:i ProductName SiraNo:i Ucretsizmi:b Yazar Yil chapterLink izlenmeSayisi:i proLink"
private const val OTHER = "AddToDateChapter AddToDateProduct ChapterDurum:b ChapterID:i ChapterName Geri:i GeriChapterLink GeriChapterName GeriChapterUcretsizmi:b KapakResmi MobilDurum:b MobildeOlsunmu:b Number ProductDurum:b ProductID:i ProductName SiraNo:i Ucretsizmi:b Yazar Yil chapterLink ileri:i ileriChapterLink ileriChapterName ileriChapterUcretsizmi:b izlenmeSayisi:i proLink"
private const val HISTORY_ANIME = "AddToDate AnimeBolumID:i AnimeDurum:b AnimeID:i AnimeLink Arti18mi:b BolumNo:i ChapterName Durum:b Etiket GecmisID IPAdres KapakResmi Link ProductName Tarih tur username İzlenmeSayisi:i"
private const val HISTORY_MANGA = "AddToDate Arti18mi:b BolumYalnizcaMobildeOlsun:b ChapterName Durum:b Etiket GecmisID IPAdres KapakResmi Link MangaBolumID:i MangaDurum:b MangaID:i MangaLink Number ProductName Tarih Ucretsizmi:b WebdeEngelle:b Yazar Yil izlenmeSayisi:i tur username"
private const val NOTICE = "Aciklama AddToDate Baslik BildirimID:i ChapterID:i Okundumu:b ProductID:i Resim Tur YonlenecekSayfa username"
private const val BLOG = "Aciklama AddToDate Baslik BlogID:i Durum:b Ekleyen Konu Link MetaDescription MetaKeywords Resim1 Taglar ProfilResmi okunma:i"

private const val FOLLOWED_ANIME = "Aciklama AddToDate AnimeTakipID:i Durum:b Ekleyen Etiket KapakResmi Link MetaDescription MetaKeywords MobildeOlsunmu:b Oyuncular ProductID:i ProductName ReklamAlani1 ReklamAlani2 backgroundImage username"
private const val FOLLOWED_MANGA = "Aciklama AddToDate Arti18mi:b Durum:b Ekleyen Etiket KapakResmi Link MangaTakipID:i MetaDescription MetaKeywords MobildeOlsunmu:b ProductID:i ProductName SeriDurum:b TurAdi Yazar Yil username"

const val ANOTHER_DEVICE = "Hesabınıza bir başka cihazdan giriş yapıldı. Lütfen tekrar giriş yapın."
private val TR = Locale.forLanguageTag("tr")

class Api(private val st: Store) {
    private val db = st.db
    fun handle(method: String, r: Req): Any? = when (method) {
        "checkVersion" -> checkVersion(r)
        "login" -> login(r)
        "controlLogin" -> controlLogin(r)
        "signUp" -> signUp(r)
        "sendResetPasswordEmail" -> msg(if (db.users.any { it.email.equals(r.s("email").trim(), true) }) "true".also { db.resets += r.s("email") }
            else "Bu e-posta adresiyle kayıtlı bir hesap bulunamadı.")
        "logout" -> msg(st.user(r.s("username"))?.let { u -> u.token = ""; st.devices.values.removeAll { it == u.username }; "Çıkış yapıldı." } ?: NO_USER)
        "updateNotificationSetting" -> msg(st.user(r.s("username"))?.let { u -> u.parental = r.b("isActive")
            if (u.parental) "Ebeveyn kontrolü açıldı." else "Ebeveyn kontrolü kapatıldı." } ?: NO_USER)
        "sendPromotion" -> sendPromotion(r)
        "registerPurchase" -> registerPurchase(r)
        "addUserReward" -> st.user(r.s("username"))?.let { u -> u.rozet++; mapOf("Message" to "Tebrikler, 1 rozet kazandınız!", "rozet" to u.rozet) }
            ?: mapOf("Message" to NO_USER, "rozet" to 0)
        "getAvatars" -> db.avatars.mapIndexed { i, a -> mapOf("AvatarID" to a.id, "ResimAdi" to a.file, "SiraNo" to i + 1, "VIPOzelmi" to a.vip) }
        "changeAvatar" -> msg(changeAvatar(r))
        "fetchHomePage" -> fetchHomePage(r)
        "getAnimeRecent" -> mapOf("getRecentlyAnimeResult" to recent(r, "anime").map { (t, c) -> shape(RECENT_ANIME, vals(t, c)) })
        "getNewManga" -> mapOf("newRecentlyMangaResult" to recent(r, "manga").map { (t, c) -> shape(RECENT_MANGA, vals(t, c)) })
        "getPopularMangaList" -> mapOf("getPopulerMangaListResult" to popular(r, "manga").map { shape(POPULAR_MANGA, vals(it)) })
        "getPopularAnimeList" -> mapOf("getPopulerAnimeListResult" to popular(r, "anime").map { shape(POPULAR_ANIME, vals(it)) })
        "getMangaList", "getAnimeList" -> db.segments.filter { it.kind.equals(r.s("contentType"), true) && it.rule != "blog" }
            .map { mapOf("categoryID" to it.categoryId, "headerName" to it.title, "segmentID" to it.id) }
        "getCategoryMangas" -> getCategoryMangas(r)
        "getCategories" -> getCategories(r)
        "searchManga" -> search(r, "manga", SEARCH_MANGA)
        "searchAnime" -> search(r, "anime", SEARCH_ANIME)
        "getMangaProfile" -> getMangaProfile(r)
        "followManga", "followAnime" -> follow(r, true)
        "unfollowManga", "unfollowAnime" -> follow(r, false)
        "getFollowedList" -> followed(r)
        "getDownloadMangaChapter" -> getDownloadMangaChapter(r)
        "getMangaChapter" -> getMangaChapter(r)
        "postMangaComment", "replyMangaComment", "postAnimeComment" -> postComment(r, if (method == "postAnimeComment") "anime" else "manga")
        "deleteMangaComment", "deleteAnimeComment" -> msg(deleteComment(r, if (method == "deleteAnimeComment") "anime" else "manga"))
        "getAnimeProfile" -> getAnimeProfile(r)
        "fetchChapter" -> fetchChapter(r)
        "getNotifications" -> getNotifications(r)
        "deleteAllNotifications" -> msg(st.user(r.s("username"))?.let { u -> db.notices.removeAll { it.user == u.username }; "Tüm bildirimler silindi." } ?: NO_USER)
        "deleteNotification", "reportMessage" -> notice(r, method == "deleteNotification")
        "sendReport" -> sendReport(r)
        "getHistory" -> getHistory(r)
        "removeAllHistory" -> msg(st.byDevice(r.s("deviceId"))?.let { u -> db.history.removeAll { it.user == u.username && it.type == r.s("type") }
            "Geçmiş temizlendi." } ?: NO_USER)
        "removeHistory" -> msg(st.byDevice(r.s("deviceId"))?.let { u ->
            if (db.history.removeAll { it.user == u.username && it.id.toString() == r.s("id") }) "Geçmişten kaldırıldı." else "Kayıt bulunamadı." } ?: NO_USER)
        "fetchBlogDetail" -> fetchBlogDetail(r)
        "getPaymentOptions" -> getPaymentOptions()
        "getTranslationGroupInfo" -> getTranslationGroupInfo(r)
        else -> null
    }

    // Accounts

    private fun checkVersion(r: Req): Any {
        val v = db.version
        val current = r.s("currentVersion")
        val ok = compareVersions(current, v.minimum) >= 0
        return mapOf("VersionName" to v.name, "VersionControl" to ok, "url_type" to r.base,
            "APKLink" to r.base + "Content/apk/fenrero-${v.name}.apk", "APKPageLink" to r.base + "Tr/Uygulama",
            "Message" to when { current == v.name -> "Uygulama güncel."; ok -> "Yeni sürüm mevcut: ${v.name}"
                else -> "Bu sürüm artık desteklenmiyor, lütfen güncelleyin." })
    }

    private fun login(r: Req): Any {
        val u = st.user(r.s("username"))
        if (u == null || u.password != r.s("password")) return account(null, "Kullanıcı adı veya şifre hatalı.")
        if (!u.verified) return account(null, "Hesabınız henüz onaylanmadı; e-postanıza gönderilen doğrulama bağlantısını kullanın.")
        u.token = st.newToken()
        return signIn(u, r)
    }

    private fun controlLogin(r: Req): Any {
        val u = st.user(r.s("username"))
        if (u == null || u.password != r.s("password")) return account(null, "Kullanıcı adı veya şifre hatalı.")
        // Another sign-in (or a sign-out) replaced the token that this device holds.
        if (u.token.isEmpty() || u.token != r.s("token")) return account(null, ANOTHER_DEVICE)
        u.playerId = r.s("playerId")
        return signIn(u, r)
    }

    private fun signIn(u: User, r: Req): Any {
        u.device = r.s("deviceId")
        st.devices[u.device] = u.username
        return account(u, null)
    }

    private fun account(u: User?, error: String?): Any = if (u == null) shape(ACCOUNT, "HataMesajı" to error, "liveChatBanMessage" to "", "tarih" to Store.now()) else shape(ACCOUNT,
        "GirisDurumu" to true, "PremiumBitisTarihi" to u.vipUntil, "PremiumDurumu" to st.isVip(u), "email" to u.email, "token" to u.token,
        "username" to u.username, "member_Ad" to u.name, "member_Soyad" to u.surname, "member_Telefon" to u.phone, "profileImage" to u.avatar,
        "OkunmamisMangaBildirimSayisi" to st.unread(u), "rozet" to u.rozet, "liveChatBanControl" to u.chatBan.isNotEmpty(),
        "liveChatBanMessage" to u.chatBan, "userID" to u.id.toString(), "ebeveynControl" to u.parental, "tarih" to Store.now())

    private fun signUp(r: Req): Any {
        val name = r.s("username").trim()
        val email = r.s("email").trim()
        val error = when {
            !name.matches(Regex("[A-Za-z0-9_]{3,20}")) -> "Kullanıcı adı 3-20 harf, rakam veya _ olmalı."
            st.user(name) != null -> "Bu kullanıcı adı zaten alınmış."
            !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) -> "Geçerli bir e-posta adresi girin."
            db.users.any { it.email.equals(email, true) } -> "Bu e-posta adresi zaten kayıtlı."
            r.s("password").length < 6 -> "Şifre en az 6 karakter olmalı."
            r.s("password") != r.s("passwordAgain") -> "Şifreler eşleşmiyor."
            r.s("name").isBlank() || r.s("surname").isBlank() -> "Ad ve soyad boş bırakılamaz."
            else -> null
        }
        if (error == null) db.users += User(st.nextId(db.users) { it.id }, name, r.s("password"), email, r.s("name").trim(),
            r.s("surname").trim(), r.s("phone").trim(), parental = !r.b("isAdult"), avatar = db.avatars.firstOrNull()?.file ?: "")
        return msg(error ?: "true")
    }

    private fun sendPromotion(r: Req): Any {
        val u = st.user(r.s("username")) ?: return mapOf("message" to NO_USER, "rozet" to 0)
        val p = db.promotions.firstOrNull { it.code.equals(r.s("promotionCode").trim(), true) }
        val error = when {
            p == null -> "Geçersiz promosyon kodu."
            u.username in p.usedBy -> "Bu kodu zaten kullandınız."
            p.usedBy.size >= p.uses -> "Bu kodun kullanım hakkı dolmuş."
            else -> null
        }
        if (p == null || error != null) return mapOf("message" to error, "rozet" to 0)
        p.usedBy += u.username
        if (p.vipDays > 0) u.vipUntil = Store.daysFrom(u.vipUntil, p.vipDays)
        u.rozet += p.rozet
        val text = listOfNotNull(if (p.vipDays > 0) "VIP süreniz ${p.vipDays} gün uzatıldı (${u.vipUntil})." else null,
            if (p.rozet > 0) "${p.rozet} rozet eklendi." else null).joinToString(" ")
        return mapOf("message" to text, "PremiumBitisTarihi" to (if (p.vipDays > 0) u.vipUntil else null), "rozet" to (if (p.rozet > 0) u.rozet else 0))
    }

    /** Records the order; VIP is granted only when the store confirms the purchase, which this server never does. */
    private fun registerPurchase(r: Req): Any {
        val u = st.user(r.s("username"))
        val duplicate = db.orders.any { it.orderId == r.s("orderId") }
        if (u != null && !duplicate) db.orders += Order(u.username, r.s("price"), r.s("orderId"), r.i("skuNumber"), Store.now())
        val model = shape("AlisTarihi BitisTarihi Durum:b GoogleSiparisID OdemeID:i Tutar:i Username İptalEdildimi:b", "AlisTarihi" to Store.now(),
            "BitisTarihi" to (u?.vipUntil ?: ""), "GoogleSiparisID" to r.s("orderId"), "OdemeID" to db.orders.size,
            "Tutar" to (r.s("price").toDoubleOrNull()?.toInt() ?: 0), "Username" to (u?.username ?: ""))
        return mapOf("Message" to when { u == null -> NO_USER; duplicate -> "Bu sipariş zaten kayıtlı."
            else -> "Siparişiniz kaydedildi; ödeme onaylanınca VIP üyeliğiniz başlayacak." },
            "premiumModel" to model, "premiumBitisTarihi" to (u?.vipUntil ?: ""))
    }

    // Lists

    private fun fetchHomePage(r: Req): Any {
        val u = st.user(r.s("username"))
        val signedIn = u != null && u.token.isNotEmpty() && u.token == r.s("token")
        val sections = db.segments.filter { it.kind.equals(r.s("tur"), true) }.map { seg ->
            val items = if (seg.rule == "blog") db.blogs.sortedByDescending { it.id }.map {
                shape(DATA, "ViewCount" to it.reads, "description" to it.text, "id" to it.id, "name" to it.title, "picture" to "blog-${it.id}.png", "type" to "blog")
            } else titles(seg, u).map { item(it) }
            mapOf("DesignType" to seg.design, "Title" to seg.title, "segmentID" to (if (seg.rule == "blog") 0 else seg.id), "dataListModel" to items.take(12))
        }
        return mapOf("Content" to sections, "girisControl" to signedIn)
    }

    private fun titles(seg: Segment, u: User?): List<Title> {
        val all = st.visible(u, seg.kind)
        return when (seg.rule) {
            "popular" -> all.sortedByDescending { it.views }
            "recent" -> all.sortedByDescending { Store.sortable(st.lastChapterDate(it)) }
            "free" -> all.filter { it.free }
            "completed" -> all.filter { !it.ongoing }
            else -> all.filter { seg.categoryId in it.categories }
        }
    }

    private fun item(t: Title) = shape(DATA, "ViewCount" to t.views, "adultType" to t.adult, "description" to t.description, "id" to t.id,
        "name" to t.name, "picture" to cover(t), "type" to st.seriesType(t))

    private fun recent(r: Req, kind: String): List<Pair<Title, Chapter>> {
        val shown = st.visible(st.user(r.s("username")), kind).associateBy { it.id }
        return db.chapters.filter { it.titleId in shown }.sortedByDescending { Store.sortable(it.date) }.take(20).map { shown.getValue(it.titleId) to it }
    }

    private fun popular(r: Req, kind: String): List<Title> {
        val per = r.i("perpage").coerceAtLeast(1)
        return st.visible(st.user(r.s("username")), kind).sortedByDescending { it.views }.drop((r.i("page").coerceAtLeast(1) - 1) * per).take(per)
    }

    private fun getCategoryMangas(r: Req): Any {
        val u = st.user(r.s("username"))
        val seg = db.segments.firstOrNull { it.id == r.i("segmentId") && it.kind.equals(r.s("contentType"), true) && it.rule != "blog" }
        val list = seg?.let { titles(it, u) } ?: st.visible(u, r.s("contentType")).filter { r.i("categoryId") in it.categories }
        return list.map { item(it) }
    }

    private fun getCategories(r: Req): Any {
        val anime = r.s("contentType").equals("anime", true)
        val cats = db.categories.filter { it.kind == if (anime) "anime" else "manga" }.map {
            shape(CATEGORY, "Artı18mi" to it.adult, "CategoryID" to it.id, "CategoryName" to it.name, "Link" to slug(it.name),
                "Pictures" to "category-${it.id}.png", "KategoriID" to it.id, "KategoriAdi" to it.name)
        }
        return mapOf("CategoryModel" to (if (anime) null else cats), "animeCategoryModel" to (if (anime) cats else null),
            "seriTurleriModel" to db.seriesTypes.map { mapOf("SeriTurID" to it.id, "TurAdi" to it.name) })
    }

    /** proModel: the titles that match the text and every filter; catProModel: all titles in the chosen categories. */
    private fun search(r: Req, kind: String, schema: String): Any {
        val cats = r.s("categories").split(',').mapNotNull { it.trim().toIntOrNull() }
        val inCats = st.visible(st.user(r.s("username")), kind).filter { t -> cats.all { it in t.categories } }
        val text = r.s("searchText").trim().lowercase(TR)
        val found = inCats.filter { it.name.lowercase(TR).contains(text) }
            .filter { (r.io("serieType") ?: 0) == 0 || it.seriesType == r.io("serieType") } // the app sends 0 for "no type"
            .filter { r.s("status") !in listOf("true", "false") || it.ongoing == r.b("status") }
            .filter { when (r.s("genre")) { "Ücretli" -> !it.free; "Ücretsiz" -> it.free; else -> true } }
        val byCategory = if (cats.isEmpty()) emptyList() else inCats
        return mapOf("HataMesajı" to (if (found.isEmpty() && byCategory.isEmpty()) "Aradığınız kriterlere uygun seri bulunamadı." else null),
            "proModel" to found.map { shape("$schema backgroundImage", vals(it)) }, "catProModel" to byCategory.map { shape(schema, vals(it)) })
    }

    // Profiles and follows

    private fun getMangaProfile(r: Req): Any {
        val u = st.byDevice(r.s("deviceId"))
        val t = st.title(r.i("productId"))?.takeIf { it.kind == "manga" }
        val error = when {
            t == null -> "Seri bulunamadı."
            u != null && u.token.isNotEmpty() && u.device != r.s("deviceId") -> ANOTHER_DEVICE
            else -> null
        }
        val base = "PremiumDurumu:b SeriTuru TakipDurumu:b ToplamBolumSayisi:i arti18Durumu:b girisDurumu:b"
        if (t == null || error != null) return shape(base, "HataMesajı" to error, "ChapterModel" to listOf<Any>(), "catModel" to listOf<Any>(), "gecmisModel" to listOf<Any>())
        val chapters = st.chaptersOf(t)
        return shape(base, "ChapterModel" to chapters.reversed().map { shape(CHAPTER, vals(t, it)) }, "HataMesajı" to null,
            "PremiumDurumu" to st.isVip(u), "SeriTuru" to st.seriesType(t), "TakipDurumu" to st.following(u, t), "ToplamBolumSayisi" to chapters.size,
            "arti18Durumu" to t.adult, "catModel" to st.categoryNames(t).map {
                shape(CAT, vals(t), "CategoryID" to it.id, "CategoryName" to it.name, "CategoryLink" to slug(it.name)) },
            "gecmisModel" to historyOf(u, t).map { (h, c) -> shape(GECMIS, historyVals(h, t, c)) },
            "girisDurumu" to (u != null && u.token.isNotEmpty()), "proModel" to shape(PRO, vals(t)))
    }

    private fun getAnimeProfile(r: Req): Any {
        val u = st.user(r.s("username"))
        val t = st.title(r.i("productId"))?.takeIf { it.kind == "anime" }
        val base = "BolumSayisi:i TakipDurumu:b arti18Durumu:b"
        if (t == null) return shape(base, "hataMesaji" to "Seri bulunamadı.", "animeKategoriList" to listOf<Any>(), "bolumModel" to listOf<Any>(), "gecmisModel" to listOf<Any>())
        val episodes = st.chaptersOf(t)
        return shape(base, "BolumSayisi" to episodes.size, "TakipDurumu" to st.following(u, t), "animeDetayModel" to shape(ANIME_DETAY, vals(t)),
            "animeKategoriList" to st.categoryNames(t).map { shape(ANIME_KATEGORI, "Arti18mi" to it.adult, "KategoriAdi" to it.name,
                "KategoriBaglamaID" to t.id * 100 + it.id, "KategoriID" to it.id, "Link" to slug(it.name), "ProductID" to t.id) },
            "arti18Durumu" to t.adult, "bolumModel" to episodes.reversed().map { shape(EPISODE, vals(t, it)) },
            "gecmisModel" to historyOf(u, t).map { (h, c) -> shape(GECMIS, historyVals(h, t, c)) }, "hataMesaji" to null)
    }

    private fun follow(r: Req, on: Boolean): Any {
        val u = st.user(r.s("username"))
        val t = st.title(r.i("productId"))
        val key = "${u?.username}:${t?.id}"
        return msg(when {
            u == null -> "Takip için giriş yapmalısınız."
            t == null -> "Seri bulunamadı."
            on && key in db.follows -> "${t.name} zaten takip listenizde."
            on -> { db.follows += key; "${t.name} takip listenize eklendi." }
            db.follows.remove(key) -> "${t.name} takip listenizden çıkarıldı."
            else -> "${t.name} takip listenizde değil."
        })
    }

    /** The titles [username] follows, newest follow first: anime as AnimeModel rows, manga as MangaModel rows. */
    private fun followed(r: Req): Any {
        val u = st.user(r.s("username"))
        val mine = db.follows.withIndex().filter { it.value.substringBefore(':') == u?.username }.reversed()
            .mapNotNull { (i, f) -> st.title(f.substringAfter(':').toInt())?.let { i + 1 to it } }
        fun rows(kind: String, schema: String, id: String) = mine.filter { it.second.kind == kind }
            .map { (i, t) -> shape(schema, vals(t), id to i, "username" to u?.username) }
        return mapOf("AnimeModel" to rows("anime", FOLLOWED_ANIME, "AnimeTakipID"), "MangaModel" to rows("manga", FOLLOWED_MANGA, "MangaTakipID"),
            "ErrorMessage" to (if (u == null) NO_USER else ""))
    }

    // Chapters

    /** Null when [u] (sending [token]) may open [c]; else the refusal. A locked chapter costs a non-VIP user one badge when [spend]. */
    private fun gate(u: User?, token: String, c: Chapter?, spend: Boolean): String? = when {
        c == null -> "Bölüm bulunamadı."
        u != null && token.isNotEmpty() && u.token != token -> ANOTHER_DEVICE
        c.free -> null
        u == null || token.isEmpty() -> "Bu bölüm için giriş yapmanız gerekiyor."
        st.isVip(u) -> null
        spend && u.rozet > 0 -> { u.rozet--; null }
        else -> "Bu bölüm kilitli: okumak için VIP veya Rozet gerekli."
    }

    private fun chapterOf(r: Req, kind: String): Pair<Title, Chapter>? =
        st.chapter(r.i("chapterId"))?.let { c -> st.title(c.titleId)?.takeIf { it.kind == kind }?.let { it to c } }

    private fun getDownloadMangaChapter(r: Req): Any {
        val u = st.user(r.s("username"))
        val tc = chapterOf(r, "manga")
        val error = gate(u, r.s("token"), tc?.second, true)
        val base = "BolumAdi BolumNo KapakResmi MangaAdi Rozet:i Ucretsizmi:b girisDurumu:b"
        val state = arrayOf("Rozet" to (u?.rozet ?: 0), "girisDurumu" to (u != null && u.token == r.s("token")), "tarih" to Store.now())
        if (tc == null || error != null) return shape(base, "Message" to error, *state)
        val (t, c) = tc
        return shape(base, "BolumAdi" to c.name, "BolumNo" to c.no.toString(), "KapakResmi" to st.encrypt("Content/img/cover/" + cover(t)),
            "MangaAdi" to t.name, "Message" to null, "Ucretsizmi" to c.free, *state,
            "imageList" to (1..c.pages).map { mapOf("Resim" to st.encrypt(page(c, it)), "Sirano" to it.toString()) })
    }

    private fun getMangaChapter(r: Req): Any {
        val u = st.user(r.s("username"))
        val tc = chapterOf(r, "manga")
        val badges = u?.rozet
        val error = gate(u, r.s("token"), tc?.second, r.b("rozetState"))
        val base = "PremiumDurumu:b Rozet:i Ucretsizmi:b girisDurumu:b totalComment:i"
        if (tc == null || error != null) return shape(base, "HataMesajı" to error, "Rozet" to (u?.rozet ?: 0),
            "girisDurumu" to (u != null && u.token == r.s("token")), "yorumModel" to comments(r, "manga", tc?.second, tc?.first))
        val (t, c) = tc
        seen(u, "MangaBolum", t, c)
        val list = st.chaptersOf(t)
        val prev = list.lastOrNull { it.no < c.no }
        val next = list.firstOrNull { it.no > c.no }
        return shape(base, "HataMesajı" to null, "PremiumDurumu" to st.isVip(u), "Rozet" to (u?.rozet ?: 0),
            "RozetMessage" to (if (u != null && badges != u.rozet) "1 rozet kullanıldı, kalan rozet: ${u.rozet}" else null),
            "Ucretsizmi" to c.free, "girisDurumu" to (u != null), "totalComment" to commentCount("manga", c),
            "InformationModel" to (1..c.pages).map { shape(INFO, vals(t, c), "InformationID" to c.id * 1000 + it, "SiraNo" to it,
                "BolumSayisi" to list.size.toString(), "Picture" to "", "PictureEncrypted" to st.encrypt(page(c, it) + ".enc")) },
            "digerBolumler" to listOf(shape(OTHER, vals(t, c), "ProductDurum" to true, "Geri" to (prev?.id ?: 0), "GeriChapterName" to (prev?.name ?: ""),
                "GeriChapterUcretsizmi" to (prev?.free ?: false), "ileri" to (next?.id ?: 0), "ileriChapterName" to (next?.name ?: ""),
                "ileriChapterUcretsizmi" to (next?.free ?: false))),
            "yorumModel" to comments(r, "manga", c, t))
    }

    private fun fetchChapter(r: Req): Any {
        val u = st.user(r.s("username"))
        val tc = chapterOf(r, "anime")
        val error = gate(u, r.s("token"), tc?.second, r.b("rozetState"))
        if (tc == null || error != null) return shape("girisDurumu:b chapterListModel", "HataMesajı" to error, "videoModel" to listOf<Any>())
        val (t, c) = tc
        seen(u, "AnimeBolum", t, c)
        val list = st.chaptersOf(t)
        val prev = list.lastOrNull { it.no < c.no }
        val next = list.firstOrNull { it.no > c.no }
        return shape("girisDurumu:b chapterListModel", "HataMesajı" to null, "girisDurumu" to (u != null),
            "butonModel" to shape(BUTON, vals(t, c), "FilmDurum" to true, "Geri" to (prev?.id ?: 0), "GeriChapterName" to (prev?.name ?: ""),
                "ileri" to (next?.id ?: 0), "ileriChapterName" to (next?.name ?: "")),
            "chapterModel" to shape(EPISODE, vals(t, c), "Encoder" to t.group),
            "productModel" to shape(PRODUCT, vals(t)),
            "videoModel" to c.sources.mapIndexed { i, s -> shape(VIDEO, "Durum" to true, "FilmChapterID" to c.id, "Kaynak_Adi" to s.name,
                "Kaynak_URL" to s.url, "VideoID" to c.id * 10 + i + 1) },
            "yorumModel" to comments(r, "anime", c, t))
    }

    // Comments

    /** Comment avatars and group pictures are whole URLs on the server as [r] reached it. */
    private fun comments(r: Req, kind: String, c: Chapter?, t: Title?): Map<String, Any?> {
        val all = db.comments.filter { it.kind == kind && it.chapterId == c?.id }
        val top = all.filter { it.parent == 0 }.sortedByDescending { it.id }
        val list = top.map { cm ->
            if (kind == "anime") shape(ANIME_COMMENT, commentVals(r, cm), "FilmCommentID" to cm.id)
            else shape(MANGA_COMMENT, commentVals(r, cm), "ChapterCommentID" to cm.id, "yanitModel" to all.filter { it.parent == cm.id }.sortedBy { it.id }.map {
                // ChapterCommentID is the comment replied under; ReplyChapterCommentID the reply's own id.
                shape(REPLY, commentVals(r, it), "ChapterCommentID" to cm.id, "ReplyChapterCommentID" to it.id, "ReplyUsername" to it.replyTo,
                    "IpAdresi" to "127.0.0.1", "Onay" to true)
            })
        }
        val group = t?.group ?: ""
        return shape(YORUM, "Ekleyen" to group, "EkleyenResmi" to groupPicture(r, group), "YCeviri" to group.ifEmpty { null },
            "YCeviriResmi" to groupPicture(r, group), (if (kind == "anime") "animeBolumYorumModel" else "mangaBolumYorumModel") to list)
    }

    private fun commentVals(r: Req, cm: Comment): Map<String, Any?> {
        val a = st.user(cm.user)
        return mapOf("Adınız" to (a?.name ?: cm.user), "Username" to cm.user, "Yorum" to cm.text, "YorumTarihi" to cm.date,
            "profilResmi" to (a?.avatar?.let { r.base + "Content/img/avatar/" + it } ?: ""), "PremiumDurumu" to st.isVip(a), "Yetki" to (a?.role ?: "Üye"), "ChapterID" to cm.chapterId, "Onay" to true)
    }

    private fun groupPicture(r: Req, group: String) = r.base + "Content/img/groups/group-${slug(group)}.png"

    private fun commentCount(kind: String, c: Chapter) = db.comments.count { it.kind == kind && it.chapterId == c.id }

    /** Posts a comment, or (with replyCommentId) a reply under the comment that the replied one belongs to. */
    private fun postComment(r: Req, kind: String): Any {
        val u = st.user(r.s("username"))
        val tc = chapterOf(r, kind)
        val target = if (r.io("replyCommentId") == null) null else db.comments.firstOrNull { it.id == r.i("replyCommentId") && it.kind == kind }
        val text = r.s("comment").trim()
        val error = when {
            u == null -> "Yorum yapmak için giriş yapmalısınız."
            tc == null -> "Bölüm bulunamadı."
            r.io("replyCommentId") != null && (target == null || target.chapterId != tc.second.id) -> "Yanıtlanan yorum bulunamadı."
            text.isEmpty() -> "Yorum boş olamaz."
            text.length > 1000 -> "Yorum en fazla 1000 karakter olabilir."
            u.chatBan.isNotEmpty() -> "Yorum yapmanız engellendi: ${u.chatBan}"
            else -> null
        }
        if (u != null && tc != null && error == null) {
            val (t, c) = tc
            db.comments += Comment(st.nextId(db.comments) { it.id }, kind, c.id, u.username, text, Store.now(),
                target?.let { if (it.parent > 0) it.parent else it.id } ?: 0, target?.user ?: "")
            if (target != null && !target.user.equals(u.username, true)) db.notices += Notice(st.nextId(db.notices) { it.id }, target.user,
                "$kind-bolum-yorum", t.id, c.id, "Yorumunuza yanıt geldi", "<b>${u.username}</b>, ${t.name} ${c.name} yorumunuzu yanıtladı.", false, Store.now())
        }
        val block = comments(r, kind, tc?.second, tc?.first)
        return if (kind == "anime") mapOf("Message" to error, "yorumModel" to block)
        else mapOf("Message" to error, "yorumModel" to block, "yorumSayisi" to (tc?.let { commentCount(kind, it.second) } ?: 0))
    }

    /** The author or an admin deletes a comment (with its replies); moderators delete replies too. The anime call names no user. */
    private fun deleteComment(r: Req, kind: String): String {
        val cm = db.comments.firstOrNull { it.id == r.i("commentId") && it.kind == kind } ?: return "Yorum bulunamadı."
        if (kind == "manga") {
            val u = st.user(r.s("username")) ?: return "Yorum silmek için giriş yapmalısınız."
            if (!cm.user.equals(u.username, true) && u.role != "Admin" && !(cm.parent > 0 && u.role == "Moderatör"))
                return "Bu yorumu silme yetkiniz yok."
        }
        db.comments.removeAll { it.id == cm.id || it.parent == cm.id }
        return "Yorum silindi."
    }

    // Notifications, moderation, history

    private fun getNotifications(r: Req): Any {
        val u = st.user(r.s("username"))
        val list = db.notices.filter { it.user == u?.username }.sortedByDescending { it.id }.map { n ->
            shape(NOTICE, "Aciklama" to n.text, "AddToDate" to n.date, "Baslik" to n.title, "BildirimID" to n.id, "ChapterID" to n.chapterId,
                "Okundumu" to n.read, "ProductID" to n.productId, "Resim" to (st.title(n.productId)?.let { cover(it) } ?: ""), "Tur" to n.type,
                "YonlenecekSayfa" to (if (n.chapterId > 0) "Bolum" else "Profil"), "username" to n.user)
        }
        return mapOf("BildirimModel" to list, "OkunmamisBildirimSayisi" to (u?.let { st.unread(it) } ?: 0))
    }

    /** Deletes or opens (marks read) one notification; answers the user's unread count as an integer string. */
    private fun notice(r: Req, delete: Boolean): Any {
        val u = st.user(r.s("username")) ?: return msg("0")
        val mine = { n: Notice -> n.id == r.i("messageId") && n.user == u.username }
        if (delete) db.notices.removeAll(mine) else db.notices.filter(mine).forEach { it.read = true }
        return msg(st.unread(u).toString())
    }

    /** A moderator or admin ([username]) bans the chat user [userName]; the report is "message----cause". */
    private fun sendReport(r: Req): Any {
        val mod = st.user(r.s("username"))
        val target = st.user(r.s("userName"))
        if (mod == null || mod.role !in listOf("Admin", "Moderatör") || target == null) return mapOf("message" to null)
        target.chatBan = "Sohbetten engellendiniz: " + r.s("report").substringAfterLast("----").ifBlank { "kurallara aykırı mesaj" }
        return msg("${target.username} sohbetten engellendi.")
    }

    private fun seen(u: User?, type: String, t: Title, c: Chapter) {
        c.views++
        t.views++
        if (u == null) return
        db.history.removeAll { it.user == u.username && it.chapterId == c.id }
        db.history += History(st.nextId(db.history) { it.id }, u.username, type, c.id, Store.now())
    }

    private fun historyOf(u: User?, t: Title?): List<Pair<History, Chapter>> = db.history.filter { it.user == u?.username }.sortedByDescending { it.id }
        .mapNotNull { h -> st.chapter(h.chapterId)?.takeIf { t == null || it.titleId == t.id }?.let { h to it } }

    private fun historyVals(h: History, t: Title, c: Chapter): Map<String, Any?> = vals(t, c) + mapOf("GecmisID" to h.id.toString(),
        "IPAdres" to "127.0.0.1", "Tarih" to h.date, "tur" to h.type, "username" to h.user, "AnimeDurum" to true, "MangaDurum" to true,
        "AnimeLink" to slug(t.name), "MangaLink" to slug(t.name), "AnimeID" to t.id, "MangaID" to t.id,
        "AnimeBolumID" to (if (t.kind == "anime") c.id else 0), "MangaBolumID" to (if (t.kind == "manga") c.id else 0), "BlogID" to 0)

    private fun getHistory(r: Req): Any {
        val u = st.user(r.s("username"))?.takeIf { it.token.isNotEmpty() && it.token == r.s("token") }
        val all = historyOf(u, null).map { (h, c) -> Triple(h, st.title(c.titleId)!!, c) }
        return mapOf("gecmisAnimeModel" to all.filter { it.second.kind == "anime" }.map { (h, t, c) -> shape(HISTORY_ANIME, historyVals(h, t, c)) },
            "gecmisMangaModel" to all.filter { it.second.kind == "manga" }.map { (h, t, c) -> shape(HISTORY_MANGA, historyVals(h, t, c)) })
    }

    // Blog, payments, groups

    private fun fetchBlogDetail(r: Req): Any {
        val b = db.blogs.firstOrNull { it.id == r.i("blogId") } ?: return shape(BLOG, "Baslik" to "Yazı bulunamadı.")
        if (r.b("okuMu")) b.reads++
        return shape(BLOG, "Aciklama" to b.text, "AddToDate" to b.date, "Baslik" to b.title, "BlogID" to b.id, "Durum" to true, "Ekleyen" to b.author,
            "Konu" to b.subject, "Link" to slug(b.title), "MetaDescription" to b.subject, "MetaKeywords" to b.tags, "Resim1" to "blog-${b.id}.png",
            "Taglar" to b.tags, "ProfilResmi" to (st.user(b.author)?.avatar ?: ""), "okunma" to b.reads)
    }

    private fun getPaymentOptions(): Any {
        val p = db.payment
        val first = p.banks.firstOrNull() ?: Bank()
        return mapOf("Aciklama" to p.text, "IBAN" to first.iban, "adSoyad" to first.holder, "banka" to first.bank, "errorMessage" to "",
            "PremiumPriceInfo" to p.prices.map { mapOf("AySayisi" to it.months, "Baslik" to it.title, "HavaleTutari" to it.transfer, "OdemeID" to it.id,
                "ToplamTutar" to Math.round(it.price * it.months * 100) / 100.0, "Tutar" to it.price) },
            "bankaBilgileriModel" to p.banks.map { mapOf("IBAN" to it.iban, "adSoyad" to it.holder, "bankaAdi" to it.bank) },
            "soruCevapModel" to p.faq.map { mapOf("Cevap" to it.a, "Soru" to it.q) }, "havale_olsunmu" to p.havale, "tikla_ode_olsunmu" to p.tiklaOde)
    }

    private fun getTranslationGroupInfo(r: Req): Any {
        val g = db.groups.firstOrNull { it.name.equals(r.s("groupName").trim(), true) }
            ?: return mapOf("errorMessage" to "Çeviri grubu bulunamadı.", "ProfileImage" to "", "username" to r.s("groupName"))
        return mapOf("Description" to g.description, "DiscordAddress" to g.discord, "ProfileImage" to groupPicture(r, g.name),
            "WebSite" to g.web, "errorMessage" to null, "username" to g.name)
    }

    // Values shared by the many title and chapter shapes

    private fun vals(t: Title, c: Chapter? = null): Map<String, Any?> {
        val m = hashMapOf<String, Any?>("ProductID" to t.id, "ProductName" to t.name, "Aciklama" to t.description, "KapakResmi" to cover(t),
            "Pictures" to cover(t), "backgroundImage" to cover(t), "Link" to slug(t.name), "proLink" to slug(t.name), "filmLink" to slug(t.name),
            "Yazar" to t.author, "Yil" to t.year, "Arti18mi" to t.adult, "Artı18mi" to t.adult, "SeriDurum" to t.ongoing, "Ucretsizmi" to t.free,
            "MobildeOlsunmu" to true, "Durum" to true, "AddToDate" to t.date, "AddToDateProduct" to t.date, "TurAdi" to st.seriesType(t),
            "SeriTurID" to t.seriesType, "CategoryID" to (t.categories.firstOrNull() ?: 0), "KategoriID" to (t.categories.firstOrNull() ?: 0),
            "CategoryName" to (st.categoryNames(t).firstOrNull()?.name ?: ""), "categoryLink" to slug(st.categoryNames(t).firstOrNull()?.name ?: ""),
            "Ekleyen" to t.group, "SeriCevirmeni" to t.group, "hariciCeviriGrubu" to t.group, "yCeviriGrubu1" to t.group,
            "Etiket" to st.categoryNames(t).joinToString(", ") { it.name }, "MetaDescription" to t.description.take(80), "MetaKeywords" to t.name,
            "TotalView" to t.views, "izlenmeSayisi" to t.views, "İzlenmeSayisi" to t.views, "Oyuncular" to t.author)
        if (c != null) m += mapOf("ChapterID" to c.id, "FilmChapterID" to c.id, "ChapterName" to c.name, "Number" to c.no.toString(), "BolumNo" to c.no,
            "SiraNo" to c.no, "Ucretsizmi" to c.free, "ChapterDurum" to true, "MobilDurum" to true, "AddToDate" to c.date, "AddToDateChapter" to c.date,
            "EklenenTarih" to c.date, "MobilAddToDate" to c.date, "chapterLink" to slug(c.name), "Link" to slug(t.name + " " + c.name),
            "ChapterEkleyen" to t.group, "izlenmeSayisi" to c.views, "İzlenmeSayisi" to c.views, "Cevirmen" to t.group)
        return m
    }

    private fun cover(t: Title) = "${t.kind}-${t.id}.png"
    private fun page(c: Chapter, n: Int) = "Content/pages/${c.id}/$n.png"
    /** The signed-in user takes the avatar [avatarId]; a VIP-only one only with VIP. */
    private fun changeAvatar(r: Req): String {
        val u = st.user(r.s("username"))?.takeIf { it.token.isNotEmpty() && it.token == r.s("token") } ?: return NO_USER
        val a = db.avatars.firstOrNull { it.id == r.i("avatarId") } ?: return "Avatar bulunamadı."
        if (a.vip && !st.isVip(u)) return "Bu avatar VIP üyelere özeldir!"
        u.avatar = a.file
        return "Avatarınız değiştirildi."
    }

    private fun msg(text: String?) = mapOf("message" to text)

    companion object {
        const val NO_USER = "Kullanıcı bulunamadı."

        fun slug(s: String): String = s.lowercase(TR).map { "çğıöşü".indexOf(it).let { i -> if (i >= 0) "cgiosu"[i] else it } }
            .joinToString("").replace(Regex("[^a-z0-9]+"), "-").trim('-')

        fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) (x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })).let { if (it != 0) return it }
            return 0
        }
    }
}
