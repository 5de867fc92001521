package app.moderation.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.kotlin.f_2;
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

        f_2.f("$alert", dialogRef);

        ((AlertDialog) dialogRef.r).dismiss();
    }
}
