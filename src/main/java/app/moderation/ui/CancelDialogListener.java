/*
 * Dismisses the AlertDialog held in a shared Ref.ObjectRef when the bound view is clicked; the
 * holder is read only at click time, so the dialog may be stored after this listener is built.
 */
package app.moderation.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.kotlin.Intrinsics;
import kotlin.jvm.internal.Ref;

public class CancelDialogListener implements View.OnClickListener {

    public final Ref.ObjectRef dialogRef;

    public CancelDialogListener(Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }

    public void onClick(View view)
    {
        Ref.ObjectRef dialogRef = this.dialogRef;

        Intrinsics.checkParameter("$alert", dialogRef);

        ((AlertDialog) dialogRef.element).dismiss();
    }
}
