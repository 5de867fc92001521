/*
 * Handles a tap on a manga notification. It recolours the description text to the read colour,
 * then passes the product id, the type "Manga" and the notification id to the holder's listener.
 */
package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenrero.Pojos.User.Notification.NotificationPojo.BildirimModel;
import com.fenrero.R;

/**
 * Bildirimdeki Manga satırına tıklandığında:
 * - Metin rengini "chapterReadNameColor" olarak değiştir
 * - listener.onProductSelected(productId, "Manga", bildirimId) çağır
 */
public final class NotificationMangaClickListener implements View.OnClickListener {
    public final @NonNull NotificationViewHolder holder;
    public final @NonNull BildirimModel item;

    public NotificationMangaClickListener(@NonNull NotificationViewHolder holder, @NonNull BildirimModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Recolouring first gives immediate read feedback before the listener does its own work.
        holder.descriptionText.setTextColor(
                ContextCompat.getColor(holder.itemView.getContext(), R.color.chapterReadNameColor)
        );
        holder.listener.onProductSelected(item.getProductID(), "Manga", item.getBildirimID());
    }
}
