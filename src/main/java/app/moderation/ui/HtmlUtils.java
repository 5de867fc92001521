package app.moderation.ui;

import android.text.Html;
import android.text.Spanned;

public class HtmlUtils
{

	public static Spanned fromHtml(String htmlString)
	{
		// Flag 0 is Html.FROM_HTML_MODE_LEGACY, and this two-argument overload needs API 24.
		return Html.fromHtml(htmlString, 0);
	}
}
