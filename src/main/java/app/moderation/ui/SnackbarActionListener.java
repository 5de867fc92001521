package app.moderation.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.function.l_2;
import app.kotlin.Intrinsics;

public class SnackbarActionListener implements View.OnClickListener {

    public final l_2 action;
    public final View snackbarView;

    public SnackbarActionListener(l_2 action, LinearLayout snackbarView) {
        this.action = action;
        this.snackbarView = snackbarView;
    }

    @Override
    public void onClick(View view)
    {
        l_2 action = this.action;
        View snackbarView = this.snackbarView;
        Intrinsics.checkParameter("$action", action);
        Intrinsics.checkParameter("$this_showSnackbar", snackbarView);
        // The action receives the layout passed at construction rather than the clicked view, and
        // the two may differ.
        action.c(snackbarView);
    }
}
