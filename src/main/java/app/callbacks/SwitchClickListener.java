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
  public final int kind;
  
  public final Object target;

  /**
   * target must match kind: 0 takes a TranslationGroupProfileActivity, 1 a HomeFragment, and any
   * other value a Ref.ObjectRef. A mismatch throws ClassCastException on click.
   */
  public SwitchClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // kind selects which of the shared click actions runs
    switch (this.kind) {
      default:
        Intrinsics.checkParameter("$alert", (Ref.ObjectRef)this.target);
        ((AlertDialog)((Ref.ObjectRef)this.target).element).dismiss();
        return;
      case 1:
        Intrinsics.checkParameter("this$0", (HomeFragment)this.target);
        ((HomeFragment)this.target).startActivity(new Intent(((HomeFragment)this.target).requireContext(), SearchActivity.class));
        return;
      // Case 0 leaves the switch and runs the back press below.
      case 0:
        break;
    } 
    Intrinsics.checkParameter("this$0", (TranslationGroupProfileActivity)this.target);
    ((TranslationGroupProfileActivity)this.target).onBackPressed();
  }
}
