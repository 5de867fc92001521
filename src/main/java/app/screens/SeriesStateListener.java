/*
 * Keeps the series state filter the same in two places, the filter listener and the fragment's own
 * stateFilter field, based on the chosen radio button.
 */
package app.screens;

import android.widget.RadioGroup;

import com.fenrero.R;

import app.kotlin.Intrinsics;

public final class SeriesStateListener implements RadioGroup.OnCheckedChangeListener {
    public final FilterFragment fragment;

    public SeriesStateListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Intrinsics.checkParameter("this$0", fragment);
        // "All" clears both with null. "Completed" maps to the string "false" and "ongoing" to
        // "true". Any other id changes nothing.
        switch (checkedId) {
            case R.id.ftFilter_rd_all: {
                fragment.getFilterListener().setSeriesState(null);
                fragment.stateFilter = null;
                break;
            }
            case R.id.ftFilter_rd_completed: {
                fragment.getFilterListener().setSeriesState("false");
                fragment.stateFilter = "false";
                break;
            }
            case R.id.ftFilter_rd_ongoing: {
                fragment.getFilterListener().setSeriesState("true");
                fragment.stateFilter = "true";
                break;
            }
        }
    }
}
