/*
 * Advances an announcement carousel by one item. The index lives on the fragment, so any other
 * code that moves it shares it with this listener. Each click increments it, shows that item's
 * name and its description rendered to plain text, and updates the arrow buttons. This listener
 * only hides next and shows previous, never the reverse.
 */
package app.screens;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrero.Pojos.news.HomePagePojo.DataModel;

import java.util.ArrayList;

import app.kotlin.Intrinsics;
import app.moderation.ui.HtmlUtils;

public final class AnnouncementNextListener implements View.OnClickListener {
    public final TextView descriptionView;
    public final ArrayList items;
    public final TextView headerView;
    public final ImageView nextButton;
    public final HomeFragment fragment;
    public final ImageView previousButton;

    public AnnouncementNextListener(HomeFragment fragment, TextView descriptionView, ArrayList items, TextView headerView, ImageView nextButton, ImageView previousButton) {
        this.fragment = fragment;
        this.descriptionView = descriptionView;
        this.items = items;
        this.headerView = headerView;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkParameter("this$0", fragment);
        Intrinsics.checkParameter("$txtAnnounceDescription", descriptionView);
        Intrinsics.checkParameter("$txtAnnounceHeader", headerView);
        Intrinsics.checkParameter("$imgAnnounceNext", nextButton);
        Intrinsics.checkParameter("$imgAnnouncePrevious", previousButton);
        // The index is incremented before the lookup, so a click at the last index would read past
        // the list. Hiding next at the last item keeps it in range, because invisible views get no
        // clicks.
        fragment.selectedIndex++;
        String message = ((DataModel) items.get(fragment.selectedIndex)).getDescription();
        String finalMessage = "";
        // A null or empty description leaves the text blank without parsing. Otherwise the markup
        // is rendered with the parser chosen by SDK level and reduced to plain text.
        if (!"".equals(message) && message != null) {
            if (Build.VERSION.SDK_INT >= 24) finalMessage = HtmlUtils.fromHtml(message).toString();
            else finalMessage = Html.fromHtml(message).toString();
        }
        descriptionView.setText(finalMessage);
        headerView.setText(((DataModel) items.get(fragment.selectedIndex)).getName());
        // With 3 items, index 2 hides next, and any index above 0 shows previous.
        if (fragment.selectedIndex == items.size() - 1) nextButton.setVisibility(View.INVISIBLE);
        if (fragment.selectedIndex != 0) previousButton.setVisibility(View.VISIBLE);
    }
}
