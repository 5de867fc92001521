/*
 * Mutable record that is filled property by property after its no-argument construction.
 */
package com.fenrero.Pojos.Actions

class DownloadedMangaPojo {
    var productID: Int = 0
    /**
     * Reading any lateinit property here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productName: String
    var chapterID: Int = 0
    lateinit var bolumAdi: String
    var siraNo: Int =0
    lateinit var resim:List<ByteArray>
    lateinit var kapakResmi:ByteArray
    var tarih:String? = null
}
