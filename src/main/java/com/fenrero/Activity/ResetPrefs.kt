package com.fenrero.Activity

import android.content.Context

import ads.core.PrefUtils

/**
 * Drops the stored user, as logout and the other "opened on another device" paths do: every user
 * field goes back to its logged-out default.
 */
fun resetPrefs(context: Context) {
    PrefUtils.saveUsername(context, "")
    PrefUtils.saveUserId(context, "")
    PrefUtils.saveLoggedIn(context, false)
    PrefUtils.saveModerator(context, false)
    PrefUtils.saveUserRole(context, "")
    PrefUtils.saveAvatarId(context, "")
    PrefUtils.saveUserToken(context, "")
    PrefUtils.saveEmail(context, "")
    PrefUtils.saveRewardPoint(context, 0)
    PrefUtils.saveUserTitle(context, "")
    PrefUtils.saveUnreadMessage(context, 0)
    PrefUtils.clearHistory(context)
    PrefUtils.saveBadge(context, "")
    PrefUtils.savePremium(context, false)
    PrefUtils.savePremiumDate(context, "")
    PrefUtils.saveParentalControl(context, false)
}
