/*
 * Parses an HTML string into styled Spanned text using Html's legacy mode.
 */
package app.moderation.ui;

import android.text.Html;
import android.text.Spanned;

public class HtmlUtils
{

	public static Spanned fromHtml(String htmlString)
	{
		// This two-argument overload needs API 24.
		return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
	}
}
