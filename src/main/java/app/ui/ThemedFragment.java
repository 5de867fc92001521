/*
 * Fragment subclass that only passes its one constructor argument to BaseFragment.
 */
package app.ui;

public final class ThemedFragment extends BaseFragment {
    public ThemedFragment(com.google.android.material.textfield.a_2 textField) {
        super(textField);
    }
}
