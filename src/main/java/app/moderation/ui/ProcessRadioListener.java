package app.moderation.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrero.R;

import app.kotlin.Intrinsics;
import app.kotlin.k_2;
import app.kotlin.l_2;

public class ProcessRadioListener implements RadioGroup.OnCheckedChangeListener {


    public final l_2 layoutRef;
    /**
     * Set to true when the delete-message button is chosen and false for block-user.
     */
    public final k_2 deleteMessageFlag;

    public ProcessRadioListener(l_2 layoutRef, k_2 deleteMessageFlag) {
        this.layoutRef = layoutRef;
        this.deleteMessageFlag = deleteMessageFlag;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        l_2 layoutRef = this.layoutRef;
        k_2 deleteMessageFlag = this.deleteMessageFlag;
        Intrinsics.checkParameter("$txtInputLayout", layoutRef);
        Intrinsics.checkParameter("$chooseProcess", deleteMessageFlag);
        // Block-user shows the cause field and delete-message hides it. Any other checked id
        // changes neither the field nor the flag.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.custom_alert_moderator_rd_blockUser:
                ((TextInputLayout) layoutRef.r).setVisibility(View.VISIBLE);
                deleteMessageFlag.r = false;
                break;
            case R.id.custom_alert_moderator_rd_deleteMessage:
                ((TextInputLayout) layoutRef.r).setVisibility(View.GONE);
                deleteMessageFlag.r = true;

                break;
        }
    }
}
