package app.moderation.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import com.fenrero.Interfaces.IComment;
import app.kotlin.Intrinsics;
import app.kotlin.l_2;

/**
 * Confirm handler for the cause dialog. The context must implement CauseReceiver, or the click
 * throws ClassCastException.
 */
public class CauseEditListener implements View.OnClickListener {

    public final l_2 editTextRef;
    public final l_2 layoutRef;
    public final Context context;
    public final l_2 dialogRef;

    public CauseEditListener(l_2 editTextRef, l_2 layoutRef, Context context, l_2 dialogRef) {
        this.editTextRef = editTextRef;
        this.layoutRef = layoutRef;
        this.context = context;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View view)
    {
        l_2 editTextRef = this.editTextRef;
        l_2 layoutRef = this.layoutRef;
        Context context = this.context;
        l_2 dialogRef = this.dialogRef;

        Intrinsics.checkParameter("$edt_cause", editTextRef);
        Intrinsics.checkParameter("$txtInputLayout", layoutRef);
        Intrinsics.checkParameter("$context", context);
        Intrinsics.checkParameter("$alert", dialogRef);

        // Empty text only shows the error and leaves the dialog open. Whitespace-only text counts
        // as filled and is passed on.
        if (((EditText) editTextRef.r).getText().toString().equals(""))
        {
            ((TextInputLayout) layoutRef.r).setError("Boş Bırakmayınız!");
        }
        else
        {
            ((IComment) context).onCauseSelected(((EditText) editTextRef.r).getText().toString());

            ((AlertDialog) dialogRef.r).dismiss();
        }
    }
}
