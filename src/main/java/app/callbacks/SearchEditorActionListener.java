package app.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenrero.Activity.SearchActivity;

import app.kotlin.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final SearchActivity activity;
  
  public SearchEditorActionListener(SearchActivity paramSearchActivity) {
    this.activity = paramSearchActivity;
  }
  
  @Override
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
    SearchActivity searchActivity = this.activity;
    Intrinsics.checkParameter("this$0", searchActivity);
    // 4 is the "search" IME action
    if (paramInt == 4) {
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
