package com.fenrero.Interfaces

/** The host of the history and downloaded-chapter rows: removes the row the user deleted. */
interface ChapterActionListener {
    fun deleteHistoryItem(id: String, position: Int, contentType: String)
    fun deleteDownloadedChapter(chapterId: Int, position: Int)
}
