package app.moderation.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrero.Pojos.FirebasePojo.Messages;

import com.fenrero.Interfaces.ChatMessageSelectListener;
import app.kotlin.Intrinsics;
import app.kotlin.k_2;
import app.kotlin.l_2;

/**
 * The context must implement ChatMessageSelectListener. The cast runs on every click, before the
 * flag is read, so a wrong context throws even for delete.
 */
public class ModerationConfirmListener implements View.OnClickListener {

    public final Context context;
    public final k_2 deleteMessageFlag;
    public final Messages message;
    public final l_2 causeEditRef;
    public final l_2 layoutRef;
    public final l_2 dialogRef;

    public ModerationConfirmListener(Context context, k_2 deleteMessageFlag, Messages message, l_2 causeEditRef, l_2 layoutRef, l_2 dialogRef) {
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
        k_2 deleteMessageFlag = this.deleteMessageFlag;
        Messages message = this.message;
        l_2 causeEditRef = this.causeEditRef;
        l_2 layoutRef = this.layoutRef;
        l_2 dialogRef = this.dialogRef;

        Intrinsics.checkParameter("$context", context);
        Intrinsics.checkParameter("$chooseProcess", deleteMessageFlag);
        Intrinsics.checkParameter("$item", message);
        Intrinsics.checkParameter("$edt_cause", causeEditRef);
        Intrinsics.checkParameter("$txtInputLayout", layoutRef);
        Intrinsics.checkParameter("$alert", dialogRef);
        ChatMessageSelectListener listener = (ChatMessageSelectListener) context;
        // Delete skips the cause check entirely; only block-user needs a non-empty cause.
        if (deleteMessageFlag.r) {
            listener.deleteMessage(message);
        } else if (((EditText) causeEditRef.r).getText().toString().equals("")) {
            ((TextInputLayout) layoutRef.r).setError("Boş Bırakmayınız!");
            // Returning here keeps the dialog open so the user can see the error and type a cause.
            return;
        } else {
            // Whitespace-only text passes the empty check and is sent as the cause.
            listener.blockUser(message, ((EditText) causeEditRef.r).getText().toString());
        }
        ((AlertDialog) dialogRef.r).dismiss();
    }
}
