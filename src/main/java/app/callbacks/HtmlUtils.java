package app.callbacks;

import android.text.Html;
import android.text.Spanned;

import app.ui2.HtmlImageGetter;

public final class HtmlUtils {
  public static Spanned toSpanned(String html, HtmlImageGetter imageGetter) {
    // Flag 0 is legacy mode. A null tag handler ignores unknown tags. This overload needs API 24.
    return Html.fromHtml(html, 0, imageGetter, null);
  }
}
