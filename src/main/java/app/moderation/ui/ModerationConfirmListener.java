/*
 * Confirms a moderation action for one chat message through the ChatMessageSelectListener that the
 * context must implement. Depending on the shared flag, it calls deleteMessage, or it calls
 * blockUser with the message and the typed cause, and then dismisses the dialog.
 * ProcessRadioListener writes the same flag when the radio choice changes, so both listeners must
 * share one BooleanRef instance.
 */
package app.moderation.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrero.Pojos.FirebasePojo.Messages;

import com.fenrero.Interfaces.ChatMessageSelectListener;
import app.kotlin.Intrinsics;
import kotlin.jvm.internal.Ref;

public class ModerationConfirmListener implements View.OnClickListener {

    public final Context context;
    /**
     * True selects deletion; while it is true the cause field is ignored entirely, even if empty.
     */
    public final Ref.BooleanRef deleteMessageFlag;
    public final Messages message;
    public final Ref.ObjectRef causeEditRef;
    public final Ref.ObjectRef layoutRef;
    public final Ref.ObjectRef dialogRef;

    public ModerationConfirmListener(Context context, Ref.BooleanRef deleteMessageFlag, Messages message, Ref.ObjectRef causeEditRef, Ref.ObjectRef layoutRef, Ref.ObjectRef dialogRef) {
        this.context = context;
        this.deleteMessageFlag = deleteMessageFlag;
        this.message = message;
        this.causeEditRef = causeEditRef;
        this.layoutRef = layoutRef;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View view) {
        Context context = this.context;
        Ref.BooleanRef deleteMessageFlag = this.deleteMessageFlag;
        Messages message = this.message;
        Ref.ObjectRef causeEditRef = this.causeEditRef;
        Ref.ObjectRef layoutRef = this.layoutRef;
        Ref.ObjectRef dialogRef = this.dialogRef;

        Intrinsics.checkParameter("$context", context);
        Intrinsics.checkParameter("$chooseProcess", deleteMessageFlag);
        Intrinsics.checkParameter("$item", message);
        Intrinsics.checkParameter("$edt_cause", causeEditRef);
        Intrinsics.checkParameter("$txtInputLayout", layoutRef);
        Intrinsics.checkParameter("$alert", dialogRef);
        // The cast runs before any branch, so a context without ChatMessageSelectListener throws
        // ClassCastException on every click, including one with an empty cause.
        ChatMessageSelectListener listener = (ChatMessageSelectListener) context;
        if (deleteMessageFlag.element) {
            listener.deleteMessage(message);
        } else if (((EditText) causeEditRef.element).getText().toString().equals("")) {
            ((TextInputLayout) layoutRef.element).setError("Boş Bırakmayınız!");
            // Returning here skips the dismiss below, so the dialog stays open for the user to
            // enter a cause.
            return;
        } else {
            listener.blockUser(message, ((EditText) causeEditRef.element).getText().toString());
        }
        ((AlertDialog) dialogRef.element).dismiss();
    }
}
