package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import kotlin.jvm.internal.Ref;
import app.kotlin.Intrinsics;
import app.screens.UserFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                Ref.ObjectRef alertHolder = (Ref.ObjectRef) obj;
                Intrinsics.checkParameter("$chk", alertHolder);
                Object obj2 = alertHolder.element;
                if (obj2 != null) {
                    CheckBox checkBox = (CheckBox) obj2;
                    checkBox.setChecked(!checkBox.isChecked());
                    return;
                }
                return;
            default:
                UserFragment userFragment = (UserFragment) obj;
                int i2 = UserFragment.INITIAL_PAGE;
                Intrinsics.checkParameter("this$0", userFragment);
                userFragment.logout();
                return;
        }
    }
}
