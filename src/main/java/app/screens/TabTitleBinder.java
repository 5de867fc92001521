/*
 * Names each tab from a title list by position, so the list needs at least one CharSequence per
 * tab; for example, position 2 takes the third title.
 */
package app.screens;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import app.kotlin.Intrinsics;

public final class TabTitleBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final ArrayList titles;

    public TabTitleBinder(ArrayList list) {
        this.titles = list;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkParameter("$lstTitle", titles);
        CharSequence title = (CharSequence) titles.get(position);
        tab.setText(title);
    }
}
