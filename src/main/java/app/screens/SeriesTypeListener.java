/*
 * Switches the filter screen between anime and manga. Anime hides the type, state and payment
 * sections and clears the series state in the filter listener; manga shows the sections again.
 * Both branches then store the type on the fragment, pass it to the filter listener and reload
 * categories.
 */
package app.screens;

import android.view.View;
import android.widget.RadioGroup;

import com.fenrero.R;

import app.kotlin.Intrinsics;

public final class SeriesTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final FilterFragment fragment;

    public SeriesTypeListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Intrinsics.checkParameter("this$0", fragment);
        switch (checkedId) {
            // Each section is checked and changed in turn. If a later section is unbound, the
            // earlier ones are already hidden, the type is never set, and the click ends in an
            // exception.
            case R.id.ftFilter_rd_anime: {
                View seriTypeView = fragment.seriTypeLayout;
                if (seriTypeView != null) {
                    seriTypeView.setVisibility(View.GONE);
                    View stateView = fragment.stateLayout;
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                        View paymentView = fragment.paymentLayout;
                        if (paymentView != null) {
                            paymentView.setVisibility(View.GONE);
                            // Only the filter listener's state is cleared; the fragment's
                            // stateFilter field is not touched here.
                            fragment.getFilterListener().setSeriesState(null);
                            // The field is assigned first because the next call passes the field
                            // itself to the listener.
                            fragment.contentType = "Anime";
                            fragment.getFilterListener().setSeriesType(fragment.contentType);
                            fragment.loadCategories();
                            break;
                        } else {
                            Intrinsics.throwUninitialized("lnrPaymentState");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitialized("lnrSeriState");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitialized("lnrSeriType");
                    throw null;
                }
            }
            case R.id.ftFilter_rd_manga: {
                View seriTypeView = fragment.seriTypeLayout;
                if (seriTypeView != null) {
                    seriTypeView.setVisibility(View.VISIBLE);
                    View stateView = fragment.stateLayout;
                    if (stateView != null) {
                        stateView.setVisibility(View.VISIBLE);
                        View paymentView = fragment.paymentLayout;
                        if (paymentView != null) {
                            paymentView.setVisibility(View.VISIBLE);
                            // The manga branch restores no earlier series state, so after an anime
                            // choice the listener's state stays null until another state is
                            // picked.
                            fragment.contentType = "Manga";
                            fragment.getFilterListener().setSeriesType(fragment.contentType);
                            fragment.loadCategories();
                            break;
                        } else {
                            Intrinsics.throwUninitialized("lnrPaymentState");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitialized("lnrSeriState");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitialized("lnrSeriType");
                    throw null;
                }
            }
        }
    }
}
