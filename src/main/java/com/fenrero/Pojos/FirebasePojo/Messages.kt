/*
 * A chat message record. messageDate is typed Any, so it accepts any value type.
 */
package com.fenrero.Pojos.FirebasePojo

class Messages {

    var messageDate : Any?=null
    var message : String? = null
    var messageID : String? = null
    var visibility: Boolean? = null
    var users: Users? = null
}
