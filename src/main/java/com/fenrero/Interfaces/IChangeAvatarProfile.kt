package com.fenrero.Interfaces

/** A host that redraws the user's avatar after it changed. */
interface IChangeAvatarProfile {
    fun changeAvatar()
}
