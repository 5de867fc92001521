package app.moderation.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.kotlin.Intrinsics;
import app.kotlin.l_2;

/**
 * Only dismisses the dialog held in dialogRef and reports nothing to any receiver.
 */
public class CancelDialogListener implements View.OnClickListener {

    public final l_2 dialogRef;

    public CancelDialogListener(l_2 dialogRef) {
        this.dialogRef = dialogRef;
    }

    public void onClick(View view)
    {
        l_2 dialogRef = this.dialogRef;

        Intrinsics.checkParameter("$alert", dialogRef);

        ((AlertDialog) dialogRef.r).dismiss();
    }
}
