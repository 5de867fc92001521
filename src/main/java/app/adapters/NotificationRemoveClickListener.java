/*
 * Sends the tapped notification's id and the row position, stored at construction, to the holder's
 * listener.
 */
package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenrero.Pojos.User.Notification.NotificationPojo.BildirimModel;

/**
 * Tıklandığında listener.onNotificationSelected(bildirimId, pos) çağırıyor.
 */
public final class NotificationRemoveClickListener implements View.OnClickListener {
    public final @NonNull NotificationViewHolder holder;
    public final @NonNull BildirimModel item;
    /**
     * The position is whatever was passed when the listener was created; it is not looked up again
     * on click.
     */
    public final int position;

    public NotificationRemoveClickListener(@NonNull NotificationViewHolder holder, @NonNull BildirimModel item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onNotificationSelected(item.getBildirimID(), position);
    }
}
