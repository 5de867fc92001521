/*
 * Turns the payment radio choice into the filter listener's payment filter. "All" clears it with
 * null, while the paid and free buttons each set a fixed label string.
 */
package app.screens;

import android.widget.RadioGroup;

import com.fenrero.R;

import app.kotlin.Intrinsics;

public final class PaymentFilterListener implements RadioGroup.OnCheckedChangeListener {
    public final FilterFragment fragment;

    public PaymentFilterListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Intrinsics.checkParameter("this$0", fragment);
        // Ids outside these three cases fall through and leave the current filter unchanged.
        switch (checkedId) {
            case R.id.ftFilter_rd_allPayment: {
                fragment.getFilterListener().setPaymentFilter(null);
                break;
            }
            case R.id.ftFilter_rd_cost: {
                fragment.getFilterListener().setPaymentFilter("\u00dccretli");
                break;
            }
            case R.id.ftFilter_rd_free: {
                fragment.getFilterListener().setPaymentFilter("\u00dccretsiz");
                break;
            }
        }
    }
}
