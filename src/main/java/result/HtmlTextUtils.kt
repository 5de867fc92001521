package result

import app.moderation.ui.HtmlUtils

object HtmlTextUtils {
    /** The text of an HTML fragment, tags dropped and entities decoded. */
    fun stripHtml(html: String?): String = HtmlUtils.fromHtml(html).toString()
}
