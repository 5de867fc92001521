/*
 * Checks the cause typed into the dialog's text field. An empty entry puts an error on the input
 * layout and leaves the dialog open, while any other text goes to the context's onCauseSelected
 * before the dialog is closed. All four holders are read only on click.
 */
package app.moderation.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import com.fenrero.Interfaces.IComment;
import app.kotlin.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Confirm handler for the cause dialog. The context must implement IComment, or the click
 * throws ClassCastException.
 */
public class CauseEditListener implements View.OnClickListener {

    /**
     * Text field whose current content is read twice on click, once for the emptiness check and
     * once for the callback.
     */
    public final Ref.ObjectRef editTextRef;
    public final Ref.ObjectRef layoutRef;
    public final Context context;
    public final Ref.ObjectRef dialogRef;

    public CauseEditListener(Ref.ObjectRef editTextRef, Ref.ObjectRef layoutRef, Context context, Ref.ObjectRef dialogRef) {
        this.editTextRef = editTextRef;
        this.layoutRef = layoutRef;
        this.context = context;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View view)
    {
        Ref.ObjectRef editTextRef = this.editTextRef;
        Ref.ObjectRef layoutRef = this.layoutRef;
        Context context = this.context;
        Ref.ObjectRef dialogRef = this.dialogRef;

        Intrinsics.checkParameter("$edt_cause", editTextRef);
        Intrinsics.checkParameter("$txtInputLayout", layoutRef);
        Intrinsics.checkParameter("$context", context);
        Intrinsics.checkParameter("$alert", dialogRef);

        // Only an exactly empty string is rejected; since the text is not trimmed, a cause of "  "
        // is passed on unchanged.
        if (((EditText) editTextRef.element).getText().toString().equals(""))
        {
            ((TextInputLayout) layoutRef.element).setError("Boş Bırakmayınız!");
        }
        else
        {
            ((IComment) context).onCauseSelected(((EditText) editTextRef.element).getText().toString());

            ((AlertDialog) dialogRef.element).dismiss();
        }
    }
}
