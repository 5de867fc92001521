/*
 * Runs a caller-supplied action on click, passing it the snackbar layout given to the constructor
 * rather than the clicked view.
 */
package app.moderation.ui;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;
import app.kotlin.Intrinsics;

public class SnackbarActionListener implements View.OnClickListener {

    public final Function1 action;
    public final View snackbarView;

    public SnackbarActionListener(Function1 action, LinearLayout snackbarView) {
        this.action = action;
        this.snackbarView = snackbarView;
    }

    @Override
    public void onClick(View view)
    {
        Function1 action = this.action;
        View snackbarView = this.snackbarView;
        Intrinsics.checkParameter("$action", action);
        Intrinsics.checkParameter("$this_showSnackbar", snackbarView);
        // The result of invoke is discarded, so the action is used only for its side effects.
        action.invoke(snackbarView);
    }
}
