package com.fenrero.Interfaces

import android.widget.RelativeLayout

/** The comment screen's host: row taps, long presses, replies and the moderation cause. */
interface IComment {
    fun onCommentLongClick(commentId: String, canManage: Boolean, layout: RelativeLayout?)
    fun onReplyLongClick(commentId: String, canManage: Boolean, layout: RelativeLayout?)
    fun onCommentClick(commentId: Int, position: Int)
    fun onReply(commentId: Int, username: String)
    fun onCauseSelected(cause: String)
}
