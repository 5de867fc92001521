/*
 * A chat user record whose nullable fields, including the blocked flag, default to null.
 */
package com.fenrero.Pojos.FirebasePojo

class Users {

        var role : String? =null;
        var userName : String? =null;
        var userID : String? =null;
        var userPictureURL : String? =null;
        var blocked: Boolean? = null
}
