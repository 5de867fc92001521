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
  public final int $id;
  
  public final Object $obj;
  
  public final Object $obj2;
  
  /**
   * With $id 0, $obj is an AnimeProfileActivity and $obj2 a Ref.ObjectRef. Any other $id needs a
   * RecentlyViewedViewHolder and a NewRecentlyMangaResult.
   */
  public ProfileClickListener(int paramInt, Object paramObject1, Object paramObject2) {
    this.$id = paramInt;
    this.$obj = paramObject1;
    this.$obj2 = paramObject2;
  }
  
  @Override
  public final void onClick(View paramView) {
    switch (this.$id) {
      default:
        Intrinsics.checkParameter("this$0", (RecentlyViewHolder)this.$obj);
        Intrinsics.checkParameter("$item", (NewRecentlyMangaResult)this.$obj2);
        Context context = ((RecentlyViewHolder)this.$obj).itemView.getContext();
        Intrinsics.checkExpression("itemView.context", context);
        // Both statics are set before use, so the file name and the boolean key read below are the
        // same string.
        dq0.v = "Pref_Login";
        dq0.w = "Pref_Login";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Login", 0);
        Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences);
        // A missing key counts as false, so the user is told to log in rather than opening the
        // profile.
        if (sharedPreferences.getBoolean(dq0.w, false)) {
          Intent intent = new Intent(((RecentlyViewHolder)this.$obj).itemView.getContext(), MangaProfileActivity.class);
          intent.putExtra("productid", ((NewRecentlyMangaResult)this.$obj2).getProductID());
          ((RecentlyViewHolder)this.$obj).itemView.getContext().startActivity(intent);
          return;
        } 
        Toast.makeText(((RecentlyViewHolder)this.$obj).itemView.getContext(), "Giriş Yapmalısınız!", 0).show();
        return;
      case 0:
        break;
    } 
    // The back press runs before the alert is dismissed.
    Intrinsics.checkParameter("this$0", (AnimeProfileActivity)this.$obj);
    Intrinsics.checkParameter("$alert", (Ref.ObjectRef)this.$obj2);
    ((AnimeProfileActivity)this.$obj).onBackPressed();
    ((AlertDialog)((Ref.ObjectRef)this.$obj2).element).dismiss();
  }
}
