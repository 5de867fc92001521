package app.screens;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;
import app.kotlin.Intrinsics;
import app.moderation.ui.DialogFactory;

/**
 * target is a NotificationFragment for kind 0 and a Ref.ObjectRef for any other kind. A mismatch
 * fails the cast.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 asks for confirmation; any other kind dismisses the held alert.
        switch (kind) {
            case 0: {
                NotificationFragment fragment = (NotificationFragment) target;
                Intrinsics.checkParameter("this$0", fragment);
                // The holder is created first so both listeners can reach the dialog assigned just
                // below.
                Ref.ObjectRef alert = new Ref.ObjectRef<>();
                ConfirmAlertListener confirmListener = new ConfirmAlertListener(fragment, alert);
                DismissAlertListener cancelListener = new DismissAlertListener(alert);
                alert.element = DialogFactory.showAreYouSureDialog(fragment.requireContext(), confirmListener, cancelListener);
                break;
            }
            default: {
                Ref.ObjectRef alert = (Ref.ObjectRef) target;
                Intrinsics.checkParameter("$alert", alert);
                ((AlertDialog) alert.element).dismiss();
            }
        }
    }
}
