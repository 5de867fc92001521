package com.fenrero.Interfaces

import com.fenrero.Pojos.FirebasePojo.Messages

/** The chat host: a long-pressed message opens the moderator dialog, which deletes or blocks. */
interface ChatMessageSelectListener {
    fun onMessageSelected(message: Messages)
    fun deleteMessage(message: Messages)
    fun blockUser(message: Messages, cause: String)
}
