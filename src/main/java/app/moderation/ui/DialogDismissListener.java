package app.moderation.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.kotlin.Intrinsics;
import app.kotlin.l_2;

/**
 * Behaves like CancelDialogListener: it only dismisses the dialog held in dialogRef.
 */
public class DialogDismissListener implements View.OnClickListener {

    public final l_2 dialogRef;

    public DialogDismissListener(l_2 dialogRef) {
        this.dialogRef = dialogRef;
    }

    public void onClick(View view)
    {
        l_2 dialogRef = this.dialogRef;

        Intrinsics.checkParameter("$alert", dialogRef);

        ((AlertDialog) dialogRef.r).dismiss();
    }
}
