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
    SearchActivity searchActivity = this.activity;
    Intrinsics.checkParameter("this$0", searchActivity);
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      // seriesType must be non-null. Values other than "Manga" or "Anime" run no search.
      if (searchActivity.seriesType.equals("Manga")) {
        Integer integer = searchActivity.selectedId;
        searchActivity.searchManga(searchActivity.selectedFilter, searchActivity.selectedGenre, integer);
      } else if (searchActivity.seriesType.equals("Anime")) {
        searchActivity.searchAnime();
      } 
      // Returning false leaves the action unconsumed, so the editor's default handling still runs.
      return false;
    } 
    return false;
  }
}
