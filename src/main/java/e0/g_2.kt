package e0

import result.HtmlTextUtils

/** A scrambled name: BaseComponent's base type, and HtmlTextUtils.stripHtml as e. */
open class g_2 {
    companion object {
        fun e(html: String?): String = HtmlTextUtils.stripHtml(html)
    }
}
