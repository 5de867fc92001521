/*
 * Opens the list screen for one segment, passing the segment id fixed at construction and the
 * fragment's content type.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.fenrero.Activity.MangaListActivity;

import app.kotlin.Intrinsics;

public final class SegmentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int segmentId;

    public SegmentClickListener(HomeFragment fragment, int segmentId) {
        this.fragment = fragment;
        this.segmentId = segmentId;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkParameter("this$0", fragment);
        Intent intent = new Intent(fragment.requireContext(), MangaListActivity.class);
        intent.putExtra("segmentID", segmentId);
        // The type is read at click time, so a change made after this listener was created is
        // carried over.
        intent.putExtra("contentType", fragment.currentType);
        fragment.startActivity(intent);
    }
}
