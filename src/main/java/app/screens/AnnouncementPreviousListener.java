package app.screens;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrero.Pojos.news.HomePagePojo.DataModel;

import java.util.ArrayList;

import app.moderation.ui.HtmlUtils;

/**
 * The "previous" arrow of a home announcement block, the twin of AnnouncementNextListener: it steps
 * fragment.selectedIndex back by one and shows that announcement.
 */
public final class AnnouncementPreviousListener implements View.OnClickListener {
    public final TextView descriptionView;
    public final ArrayList items;
    public final TextView headerView;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final HomeFragment fragment;

    public AnnouncementPreviousListener(HomeFragment fragment, TextView descriptionView, ArrayList items, TextView headerView, ImageView previousButton, ImageView nextButton) {
        this.fragment = fragment;
        this.descriptionView = descriptionView;
        this.items = items;
        this.headerView = headerView;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }

    @Override
    public final void onClick(View view) {
        fragment.selectedIndex--;
        DataModel item = (DataModel) items.get(fragment.selectedIndex);
        String message = item.getDescription();
        String finalMessage = "";
        // A null or empty description shows an empty string, as on the next arrow.
        if (message != null && !message.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 24) finalMessage = HtmlUtils.fromHtml(message).toString();
            else finalMessage = Html.fromHtml(message).toString();
        }
        descriptionView.setText(finalMessage);
        headerView.setText(item.getName());
        // The first announcement has no previous one; any index before the last has a next one.
        if (fragment.selectedIndex == 0) previousButton.setVisibility(View.INVISIBLE);
        if (fragment.selectedIndex < items.size() - 1) nextButton.setVisibility(View.VISIBLE);
    }
}
