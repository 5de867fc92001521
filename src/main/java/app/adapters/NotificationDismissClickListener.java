/*
 * Passes a tapped notification's id and the row position, captured when the listener was built, to
 * the holder's listener.
 */
package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenrero.Pojos.User.Notification.NotificationPojo.BildirimModel;

/**
 * Tıklandığında listener.onNotificationSelected(bildirimId, position) çağırıyor.
 */
public final class NotificationDismissClickListener implements View.OnClickListener {
    public final @NonNull NotificationViewHolder holder;
    public final @NonNull BildirimModel item;
    /**
     * The position is captured once, so the listener must be rebuilt when rows move for the
     * callback to receive the current index.
     */
    public final int position;

    public NotificationDismissClickListener(@NonNull NotificationViewHolder holder, @NonNull BildirimModel item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onNotificationSelected(item.getBildirimID(), position);
    }
}
