/*
 * Runs a search when the keyboard's send action fires. seriesType chooses searchManga with the
 * activity's selected filter, genre and id, or searchAnime; any other seriesType does nothing.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenrero.Activity.SearchActivity;

import app.kotlin.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final SearchActivity activity;
  
  public SearchEditorActionListener(SearchActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    Intrinsics.checkParameter("this$0", activity);
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      if (activity.seriesType.equals("Manga")) {
        activity.searchManga(activity.selectedFilter, activity.selectedGenre, activity.selectedId);
      } else if (activity.seriesType.equals("Anime")) {
        activity.searchAnime();
      } 
      // Returning false even after a search leaves the event unconsumed, so the framework may
      // still apply its default handling for the action.
      return false;
    } 
    return false;
  }
}
