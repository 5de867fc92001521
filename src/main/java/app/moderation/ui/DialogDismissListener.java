/*
 * Closes the AlertDialog kept in a shared holder on click, with the same steps as
 * CancelDialogListener; reading element only when clicked lets the dialog be assigned after
 * attachment.
 */
package app.moderation.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.kotlin.Intrinsics;
import kotlin.jvm.internal.Ref;

public class DialogDismissListener implements View.OnClickListener {

    public final Ref.ObjectRef dialogRef;

    public DialogDismissListener(Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }

    public void onClick(View view)
    {
        Ref.ObjectRef dialogRef = this.dialogRef;

        Intrinsics.checkParameter("$alert", dialogRef);

        ((AlertDialog) dialogRef.element).dismiss();
    }
}
