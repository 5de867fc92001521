/*
 * Shared click listener whose kind picks one of two actions. Kind 0 closes an AnimeProfileActivity
 * through onBackPressed and then dismisses the AlertDialog held in a Ref.ObjectRef. Any other kind
 * opens MangaProfileActivity for a recently viewed manga, but only when a stored login flag is
 * true. target and argument are untyped and cast on each click, so they must match kind or a
 * ClassCastException follows.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import adapters.RecentlyViewHolder;

import androidx.appcompat.app.AlertDialog;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Activity.MangaProfileActivity;
import com.fenrero.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyMangaResult;

import ads.core.dq0;

import app.kotlin.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProfileClickListener implements View.OnClickListener {
  public final int kind;
  
  public final Object target;
  
  public final Object argument;
  
  /**
   * With kind 0, target is an AnimeProfileActivity and argument a Ref.ObjectRef. Any other kind needs a
   * RecentlyViewHolder and a NewRecentlyMangaResult.
   */
  public ProfileClickListener(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      default:
        Intrinsics.checkParameter("this$0", (RecentlyViewHolder)this.target);
        Intrinsics.checkParameter("$item", (NewRecentlyMangaResult)this.argument);
        Context context = ((RecentlyViewHolder)this.target).itemView.getContext();
        Intrinsics.checkExpression("itemView.context", context);
        // Both dq0 fields are set to "Pref_Login" before use, so the flag is read from key
        // "Pref_Login" in the "Pref_Login" preferences file.
        dq0.v = "Pref_Login";
        dq0.w = "Pref_Login";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
        Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences);
        // A missing key counts as false, so a user with no stored flag gets the short toast rather
        // than the profile screen.
        if (sharedPreferences.getBoolean(dq0.w, false)) {
          Intent intent = new Intent(((RecentlyViewHolder)this.target).itemView.getContext(), MangaProfileActivity.class);
          // The manga profile screen receives the item's product ID under the extra key
          // "productid".
          intent.putExtra("productid", ((NewRecentlyMangaResult)this.argument).getProductID());
          ((RecentlyViewHolder)this.target).itemView.getContext().startActivity(intent);
          return;
        } 
        Toast.makeText(((RecentlyViewHolder)this.target).itemView.getContext(), "Giriş Yapmalısınız!", Toast.LENGTH_SHORT).show();
        return;
      case 0:
        break;
    } 
    Intrinsics.checkParameter("this$0", (AnimeProfileActivity)this.target);
    Intrinsics.checkParameter("$alert", (Ref.ObjectRef)this.argument);
    ((AnimeProfileActivity)this.target).onBackPressed();
    ((AlertDialog)((Ref.ObjectRef)this.argument).element).dismiss();
  }
}
