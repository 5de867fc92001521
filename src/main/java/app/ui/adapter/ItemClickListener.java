/*
 * One click handler for two kinds of row, selected by `type`. Type 0 treats the holder and item as
 * a `ProductViewHolder` and `MangaModel` and opens `MangaProfileActivity` with the product id. Any
 * other type treats them as a notification row: it recolors the description and passes the chapter
 * and notification ids to the holder's listener.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.fenrero.Activity.MangaProfileActivity;
import com.fenrero.Pojos.Manga.FollowedMangaPojo.MangaModel;
import com.fenrero.Pojos.User.Notification.NotificationPojo.BildirimModel;
import com.fenrero.R;

import app.adapters.NotificationViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    // 0 opens a followed manga, any other value handles a notification
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public ItemClickListener(RecyclerView.ViewHolder holder, Object item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // The casts assume the holder and item match `type`. A mismatched pair throws
                // `ClassCastException` on click, not at construction.
                ProductViewHolder productHolder = (ProductViewHolder) holder;
                MangaModel manga = (MangaModel) item;
                Intent intent = new Intent(productHolder.itemView.getContext(), MangaProfileActivity.class);
                intent.putExtra("productid", manga.getProductID());
                productHolder.itemView.getContext().startActivity(intent);
                return;
            }
            default: {
                NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
                BildirimModel notification = (BildirimModel) item;
                // The color comes from the row's own context, so it follows the current theme
                // resources.
                notificationHolder.descriptionText.setTextColor(ContextCompat.getColor(notificationHolder.itemView.getContext(), R.color.chapterReadNameColor));
                // The string "MangaBolumYorum" is passed unchanged as the second argument, between
                // the chapter id and the notification id.
                notificationHolder.listener.onProductSelected(notification.getChapterID(), "MangaBolumYorum", notification.getBildirimID());
                return;
            }
        }
    }
}
