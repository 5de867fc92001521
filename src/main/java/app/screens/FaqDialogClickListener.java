/*
 * Opens a dialog listing the question-and-answer pairs from the fragment's result object. It
 * creates the dialog and inflates a custom layout with no parent. For each pair it appends a
 * larger question view and a smaller answer view into that layout's linear container. Only then
 * does it attach the layout and show the dialog.
 */
package app.screens;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo.SoruCevapModel;
import com.fenrero.R;

import app.kotlin.Intrinsics;

public final class FaqDialogClickListener implements View.OnClickListener {
    public final BankInfoFragment fragment;

    public FaqDialogClickListener(BankInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkParameter("this$0", fragment);
        AlertDialog dialog = new AlertDialog.Builder(fragment.getContext()).create();
        Intrinsics.checkExpression("Builder(context).create()", dialog);
        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        // With a null parent, the layout parameters declared on the XML root are not applied.
        View alertView = inflater.inflate(R.layout.custom_alert_sss, (ViewGroup) null);
        Intrinsics.checkExpression("from(context).inflate(R.\u2026t.custom_alert_sss, null)", alertView);
        View alertLayout = alertView.findViewById(R.id.alert_lnr);
        Intrinsics.checkExpression("view.findViewById(R.id.alert_lnr)", alertLayout);
        ViewGroup layout = (LinearLayout) alertLayout;
        // An empty list still shows the dialog, holding only the layout's fixed content. Each pair
        // gets a fresh params object, which its two text views share.
        for (SoruCevapModel item : fragment.getVipResult().getSoruCevapModel()) {
            LinearLayout.LayoutParams paramsSS = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not density-scaled, so the spacing looks smaller on denser
            // screens.
            paramsSS.setMargins(15, 20, 15, 10);
            paramsSS.gravity = Gravity.CENTER;
            TextView soru = new TextView(fragment.getContext());
            soru.setTextSize(18.0f);
            soru.setText(Intrinsics.concat("Soru: ", item.getSoru()));
            soru.setLayoutParams(paramsSS);
            soru.setTextColor(fragment.requireContext().getResources().getColor(R.color.MainPageTopTextColor));
            TextView cevap = new TextView(fragment.getContext());
            cevap.setTextSize(12.0f);
            cevap.setText(Intrinsics.concat("Cevap: ", item.getCevap()));
            cevap.setLayoutParams(paramsSS);
            cevap.setTextColor(fragment.requireContext().getResources().getColor(R.color.MainPageTopTextColor));
            layout.addView(soru);
            layout.addView(cevap);
        }
        dialog.setView(alertView);
        dialog.show();
    }
}
