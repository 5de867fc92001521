/*
 * Holds app configuration values. Every field is nullable and starts as null, so any value that is
 * never assigned reads as null.
 */
package com.fenrero.Pojos.FirebasePojo

class FirebaseConfigPojo {
    var ChatStopped : Boolean? = null
    var Message : String? = null
    var AdmobErrorAgain : Boolean? = null
    var AdmobAgainTime : Long? = null
    var Open : Boolean? = null
    var Version : String? = null
    var LastMessage : Int? = null
    var Wait : Long? = null

}
