/*
 * Reports the checkbox's state when the confirm view is clicked, passing isChecked() to the
 * context's onParentControlChanged and then dismissing the dialog; checked and unchecked states
 * are both reported.
 */
package app.moderation.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.ParentControlReceiver;
import app.kotlin.Intrinsics;
import kotlin.jvm.internal.Ref;

public class ParentCheckListener implements View.OnClickListener {

    public final Context context;
    public final Ref.ObjectRef checkboxRef;
    public final Ref.ObjectRef dialogRef;

    public ParentCheckListener(Context context, Ref.ObjectRef checkboxRef, Ref.ObjectRef dialogRef) {
        this.context = context;
        this.checkboxRef = checkboxRef;
        this.dialogRef = dialogRef;
    }

    /**
     * Casting context to ParentControlReceiver throws ClassCastException when it does not
     * implement that type, and in that case the dialog is not dismissed.
     */
    public void onClick(View view)
    {
        Context context = this.context;
        Ref.ObjectRef checkboxRef = this.checkboxRef;
        Ref.ObjectRef dialogRef = this.dialogRef;
        Intrinsics.checkParameter("$context", context);
        Intrinsics.checkParameter("$chk_ebeveyn", checkboxRef);
        Intrinsics.checkParameter("$alert", dialogRef);
        ((ParentControlReceiver) context).onParentControlChanged(((CheckBox) checkboxRef.element).isChecked());
        ((AlertDialog) dialogRef.element).dismiss();
    }
}
