/*
 * Keeps a category adapter's selection in step with its chips. Each checked-state change adds or
 * removes the row's position and its category id, refreshes the count label, reports both lists to
 * the adapter's listener and redraws the list.
 */
package app.adapter;

import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import app.kotlin.Intrinsics;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final CategorySpinnerAdapter adapter;

    public ChipCheckedChangeListener(CategorySpinnerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CategorySpinnerAdapter chipSpinnerAdapter = this.adapter;
        Intrinsics.checkParameter("this$0", chipSpinnerAdapter);
        if (isChecked) {
            ArrayList<Integer> arrayList = chipSpinnerAdapter.selectedPositions;
            Intrinsics.checkNotNull(arrayList);
            arrayList.add(Integer.valueOf(position));
            // Positions start one past the categories list, so position 3 records the id of
            // categories.get(2); the position and the id go into separate lists.
            chipSpinnerAdapter.checkedPositions.add(Integer.valueOf(chipSpinnerAdapter.categories.get(position - 1).id));
        } else {
            ArrayList<Integer> arrayList2 = chipSpinnerAdapter.selectedPositions;
            Intrinsics.checkNotNull(arrayList2);
            // Boxing makes remove match the value instead of treating the number as an index.
            arrayList2.remove(Integer.valueOf(position));
            chipSpinnerAdapter.checkedPositions.remove(Integer.valueOf(chipSpinnerAdapter.categories.get(position - 1).id));
        }
        TextView textView = chipSpinnerAdapter.countView;
        // The count label must be bound before any chip changes, or this throws.
        if (textView == null) {
            Intrinsics.throwUninitialized("txt_drop");
            throw null;
        }
        ArrayList<Integer> arrayList3 = chipSpinnerAdapter.selectedPositions;
        Intrinsics.checkNotNull(arrayList3);
        textView.setText(String.valueOf(arrayList3.size()));
        ArrayList<Integer> arrayList4 = chipSpinnerAdapter.selectedPositions;
        Intrinsics.checkNotNull(arrayList4);
        chipSpinnerAdapter.listener.onSelectionChanged(chipSpinnerAdapter.checkedPositions, arrayList4);
        chipSpinnerAdapter.notifyDataSetChanged();
    }
}
