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
    public final HomeFragment owner;
    public final ImageView previousButton;

    public AnnouncementNextListener(HomeFragment fragment, TextView descriptionView, ArrayList items, TextView headerView, ImageView nextButton, ImageView previousButton) {
        this.owner = fragment;
        this.descriptionView = descriptionView;
        this.items = items;
        this.headerView = headerView;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.owner;
        TextView descriptionView2 = this.descriptionView;
        ArrayList items2 = this.items;
        TextView headerView2 = this.headerView;
        ImageView nextButton2 = this.nextButton;
        ImageView previousButton2 = this.previousButton;
        int DEFAULT_INT;
        DEFAULT_INT = HomeFragment.DEFAULT_INT;
        Intrinsics.checkParameter("this$0", fragment);
        Intrinsics.checkParameter("$txtAnnounceDescription", descriptionView2);
        Intrinsics.checkParameter("$txtAnnounceHeader", headerView2);
        Intrinsics.checkParameter("$imgAnnounceNext", nextButton2);
        Intrinsics.checkParameter("$imgAnnouncePrevious", previousButton2);
        // The index advances before the read, and get throws once it passes the end. Hiding the
        // next button on the last item keeps it in range.
        fragment.selectedIndex++;
        String message = ((DataModel) items2.get(fragment.selectedIndex)).getDescription();
        String finalMessage = "";
        // A null or empty description shows an empty string. API 24 and up uses HtmlUtils, and
        // older versions use Html.fromHtml.
        if (!"".equals(message) && message != null) {
            if (Build.VERSION.SDK_INT >= 24) finalMessage = HtmlUtils.fromHtml(message).toString();
            else finalMessage = Html.fromHtml(message).toString();
        }
        descriptionView2.setText(finalMessage);
        headerView2.setText(((DataModel) items2.get(fragment.selectedIndex)).getName());
        // 4 is INVISIBLE and 0 is VISIBLE. With 3 items, index 2 hides next, and any index above 0
        // shows previous.
        if (fragment.selectedIndex == items2.size() - 1) nextButton2.setVisibility(4);
        if (fragment.selectedIndex != 0) previousButton2.setVisibility(0);
    }
}
