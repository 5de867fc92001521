/*
 * Click handler that opens the address returned by item.getDiscordAddress(). It fires an
 * ACTION_VIEW intent from the captured activity and lets the system choose which app handles the
 * URI.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenrero.Activity.TranslationGroupProfileActivity;
import com.fenrero.Pojos.TranslationGroup.TranslationGroupInformationPojo.TranslationGroupInformationPojo;

import app.kotlin.Intrinsics;

public final class DiscordClickListener implements View.OnClickListener {
  public final TranslationGroupProfileActivity activity;
  
  public final TranslationGroupInformationPojo item;
  
  public DiscordClickListener(TranslationGroupProfileActivity activity, TranslationGroupInformationPojo item) {
    this.activity = activity;
    this.item = item;
  }
  
  @Override
  public final void onClick(View view) {
    Intrinsics.checkParameter("this$0", activity);
    Intrinsics.checkParameter("$item", item);
    // Uri.parse does not validate the string. Whichever app claims the parsed URI receives it, and
    // startActivity throws ActivityNotFoundException if no app does.
    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getDiscordAddress())));
  }
}
