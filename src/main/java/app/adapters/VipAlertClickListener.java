/*
 * Handles the button in the VIP-required dialog. It opens the payment options screen, shows a
 * toast, then dismisses the dialog held in a Kotlin object reference. The dialog is reached
 * through the reference because it is created after this listener.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

import com.fenrero.Activity.PaymentOptionsActivity;

/**
 * VIP/rozet gerekli uyarısı tetiklendiğinde:
 * - Ödeme seçenekleri sayfasını aç (PaymentOptionsActivity)
 * - Toast göster
 * - Alert diyalogunu kapat
 */
public final class VipAlertClickListener implements View.OnClickListener {
    public final @NonNull MangaChapterViewHolder holder;
    /**
     * The reference's element must hold an AlertDialog by the time of the click; it is read only
     * then.
     */
    public final @NonNull Ref.ObjectRef alert;

    public VipAlertClickListener(@NonNull MangaChapterViewHolder holder, @NonNull Ref.ObjectRef alert) {
        this.holder = holder;
        this.alert = alert;
    }

    @Override
    public final void onClick(View view) {
        android.content.Intent intent = new android.content.Intent(holder.itemView.getContext(), PaymentOptionsActivity.class);
        holder.itemView.getContext().startActivity(intent);

        Toast.makeText(holder.itemView.getContext(), "VIP veya Rozet Gerekli!", Toast.LENGTH_SHORT).show();

        // The cast throws ClassCastException if the element is anything but an AlertDialog.
        // Dismissing comes last, after the payment screen has started.
        Object dialog = alert.element;
        ((AlertDialog) dialog).dismiss();
    }
}
