/*
 * Reports a tap on a notification to the holder's listener, passing the notification id and the
 * row position captured when the listener was created.
 */
package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenrero.Pojos.User.Notification.NotificationPojo.BildirimModel;

/**
 * Basit olarak listener.onNotificationSelected(bildirimID, position) çağırır.
 */
public final class NotificationDeleteClickListener implements View.OnClickListener {
    public final @NonNull NotificationViewHolder holder;
    public final @NonNull BildirimModel item;
    /**
     * The position is fixed at construction, so it can be out of date if the list shifts before
     * the tap.
     */
    public final int position;

    public NotificationDeleteClickListener(@NonNull NotificationViewHolder holder, @NonNull BildirimModel item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onNotificationSelected(item.getBildirimID(), position);
    }
}
