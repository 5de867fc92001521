package app.adapters;

import android.view.View;

/**
 * Boş bir OnClickListener. Tıklamada hiçbir şey olmuyor.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {}

    /**
     * Nothing happens on click, and the view argument is ignored.
     */
    @Override
    public final void onClick(View view) {
        // Boş, hiçbir işlem yapmıyor
    }
}
