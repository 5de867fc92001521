/*
 * Handles a tap on an anime notification. It greys the row's description text to mark it as read,
 * then reports the product id, the type "Anime" and the notification id to the holder's listener.
 */
package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenrero.Pojos.User.Notification.NotificationPojo.BildirimModel;
import com.fenrero.R;

/**
 * Bildirimdeki Anime satırına tıklandığında:
 * - Metin rengini "chapterReadNameColor" yap
 * - listener.onProductSelected(productId, "Anime", bildirimId) çağır
 */
public final class NotificationAnimeClickListener implements View.OnClickListener {
    public final @NonNull NotificationViewHolder holder;
    public final @NonNull BildirimModel item;

    public NotificationAnimeClickListener(@NonNull NotificationViewHolder holder, @NonNull BildirimModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The colour changes before the callback runs, so the row already looks read even if the
        // listener navigates away.
        holder.descriptionText.setTextColor(
                ContextCompat.getColor(holder.itemView.getContext(), R.color.chapterReadNameColor)
        );
        holder.listener.onProductSelected(item.getProductID(), "Anime", item.getBildirimID());
    }
}
