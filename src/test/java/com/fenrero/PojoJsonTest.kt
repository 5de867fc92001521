/*
 * Parses sample web API bodies with a plain Gson instance and checks that the properties with
 * lower-case names are filled from the capitalised keys. One case covers the version check, the
 * other a chapter download with its nested image list.
 */
package com.fenrero

import com.fenrero.Pojos.Manga.MangaDownloadPojo.MangaDownloadPojo
import com.fenrero.Pojos.User.VersionPojo.VersionPojo
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The web API sends capitalised JSON keys; the Pojos' renamed properties must still be filled from them. */
class PojoJsonTest {
    private val gson = Gson()

    @Test
    fun versionCheckKeysFillRenamedProperties() {
        val v = gson.fromJson(
            """{"VersionName":"2.1","VersionControl":false,"APKLink":"a.apk","APKPageLink":"p","url_type":"u"}""",
            VersionPojo::class.java
        )
        assertEquals("2.1", v.versionName)
        assertEquals(false, v.versionControl)
        assertEquals("a.apk", v.aPKLink)
        assertEquals("p", v.aPKPageLink)
    }

    @Test
    fun chapterDownloadKeysFillNestedImages() {
        // "Message" is null and "url_type" goes unasserted; both only show that extra or empty
        // keys don't break parsing.
        val d = gson.fromJson(
            """{"BolumAdi":"B","BolumNo":"3","KapakResmi":"k","MangaAdi":"M","Message":null,"Rozet":2,
               "Ucretsizmi":true,"girisDurumu":true,"imageList":[{"Resim":"r1","Sirano":"1"}],"tarih":"t"}""",
            MangaDownloadPojo::class.java
        )
        // The four strings are compared as one list, so a single failure shows every field at
        // once.
        assertEquals(listOf("M", "B", "k", "r1"), listOf(d.mangaAdi, d.bolumAdi, d.kapakResmi, d.imageList!![0].resim))
        assertEquals(2, d.rozet)
    }
}
