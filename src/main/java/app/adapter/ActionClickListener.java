/*
 * Handles clicks for two unrelated views, with the behaviour chosen by the action code fixed at
 * construction. Code 0 treats the target as a reference holder and flips the check box inside it;
 * any other code treats the target as a user fragment and logs out.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import kotlin.jvm.internal.Ref;
import app.kotlin.Intrinsics;
import app.screens.UserFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Ref.ObjectRef alertHolder = (Ref.ObjectRef) target;
                Intrinsics.checkParameter("$chk", alertHolder);
                Object checkBoxView = alertHolder.element;
                // An empty holder makes the click a no-op.
                if (checkBoxView != null) {
                    CheckBox checkBox = (CheckBox) checkBoxView;
                    checkBox.setChecked(!checkBox.isChecked());
                    return;
                }
                return;
            default:
                UserFragment userFragment = (UserFragment) target;
                Intrinsics.checkParameter("this$0", userFragment);
                userFragment.logout();
                return;
        }
    }
}
