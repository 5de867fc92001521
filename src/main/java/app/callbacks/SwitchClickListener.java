package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenrero.Activity.SearchActivity;
import com.fenrero.Activity.TranslationGroupProfileActivity;

import app.screens.HomeFragment;

import app.kotlin.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SwitchClickListener implements View.OnClickListener {
  public final int $id;
  
  public final Object $obj;

  /**
   * $obj must match $id: 0 takes a TranslationGroupProfileActivity, 1 a HomeFragment, and any
   * other value a Ref.ObjectRef. A mismatch throws ClassCastException on click.
   */
  public SwitchClickListener(int paramInt, Object paramObject) {
    this.$id = paramInt;
    this.$obj = paramObject;
  }

  @Override
  public final void onClick(View paramView) {
    // $id selects which of the shared click actions runs
    switch (this.$id) {
      default:
        Intrinsics.checkParameter("$alert", (Ref.ObjectRef)this.$obj);
        ((AlertDialog)((Ref.ObjectRef)this.$obj).element).dismiss();
        return;
      case 1:
        Intrinsics.checkParameter("this$0", (HomeFragment)this.$obj);
        ((HomeFragment)this.$obj).startActivity(new Intent(((HomeFragment)this.$obj).requireContext(), SearchActivity.class));
        return;
      // Case 0 leaves the switch and runs the back press below.
      case 0:
        break;
    } 
    Intrinsics.checkParameter("this$0", (TranslationGroupProfileActivity)this.$obj);
    ((TranslationGroupProfileActivity)this.$obj).onBackPressed();
  }
}
