package app.callbacks;

import android.text.Html;
import android.text.Spanned;

import app.ui2.HtmlImageGetter;

public final class HtmlUtils {
  public static Spanned toSpanned(String html, HtmlImageGetter imageGetter) {
    // A null tag handler ignores unknown tags. This overload needs API 24.
    return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
  }
}
