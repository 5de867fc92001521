/*
 * Switches the moderation dialog between its two actions. Choosing block shows the cause input and
 * clears the shared flag, and choosing delete hides the input and sets the flag, which
 * ModerationConfirmListener reads on confirm.
 */
package app.moderation.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrero.R;

import app.kotlin.Intrinsics;
import kotlin.jvm.internal.Ref;

public class ProcessRadioListener implements RadioGroup.OnCheckedChangeListener {


    public final Ref.ObjectRef layoutRef;
    public final Ref.BooleanRef deleteMessageFlag;

    public ProcessRadioListener(Ref.ObjectRef layoutRef, Ref.BooleanRef deleteMessageFlag) {
        this.layoutRef = layoutRef;
        this.deleteMessageFlag = deleteMessageFlag;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        Ref.ObjectRef layoutRef = this.layoutRef;
        Ref.BooleanRef deleteMessageFlag = this.deleteMessageFlag;
        Intrinsics.checkParameter("$txtInputLayout", layoutRef);
        Intrinsics.checkParameter("$chooseProcess", deleteMessageFlag);
        // The group's current checked id is read instead of the checkedId argument; any other id,
        // such as -1 after the selection is cleared, changes neither the layout nor the flag.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.custom_alert_moderator_rd_blockUser:
                ((TextInputLayout) layoutRef.element).setVisibility(View.VISIBLE);
                deleteMessageFlag.element = false;
                break;
            // GONE rather than INVISIBLE frees the input's space in the layout while deletion is
            // selected.
            case R.id.custom_alert_moderator_rd_deleteMessage:
                ((TextInputLayout) layoutRef.element).setVisibility(View.GONE);
                deleteMessageFlag.element = true;

                break;
        }
    }
}
