/*
 * Judges whether the signed-in user may manage a manga chapter comment shown by CommentAdapter,
 * then reports the long press to the host. The lowered saved user name must equal the lowered
 * author name or be "admin". The outcome, the comment id as text and the row's layout go to
 * onCommentLongClick on the holder's context, which must implement IComment, and each long press
 * also flips the comment's selected flag.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.MangaBolumYorumModel;

import app.adapter.CommentAdapter.CommentViewHolder;
import com.fenrero.Interfaces.IComment;
import ads.core.PrefKeys;
import app.kotlin.Intrinsics;

public final class MangaCommentLongClickListener implements View.OnLongClickListener {
    public final CommentViewHolder holder;
    public final MangaBolumYorumModel comment;

    public MangaCommentLongClickListener(CommentViewHolder holder, MangaBolumYorumModel mangaBolumYorumModel) {
        this.holder = holder;
        this.comment = mangaBolumYorumModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean canManage;
        MangaBolumYorumModel mangaBolumYorumModel = this.comment;
        Intrinsics.checkParameter("this$0", holder);
        Intrinsics.checkParameter("$itemx", mangaBolumYorumModel);
        String lowerCase = mangaBolumYorumModel.getUsername().toLowerCase();
        Intrinsics.checkExpression("this as java.lang.String).toLowerCase()", lowerCase);
        Context context = holder.context;
        Intrinsics.checkNotNull(context);
        // The shared static key fields are written before each read, so this lookup uses this key
        // regardless of what they held.
        PrefKeys.PREF_NAME = "Pref_Username";
        PrefKeys.KEY_USERNAME = "Pref_Username";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences);
        String lowerCase2 = String.valueOf(sharedPreferences.getString(PrefKeys.KEY_USERNAME, "")).toLowerCase();
        Intrinsics.checkExpression("this as java.lang.String).toLowerCase()", lowerCase2);
        // The comment's author and the admin may manage it
        if (!lowerCase.equals(lowerCase2)) {
            Context context2 = holder.context;
            Intrinsics.checkNotNull(context2);
            PrefKeys.PREF_NAME = "Pref_Username";
            PrefKeys.KEY_USERNAME = "Pref_Username";
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences2);
            String lowerCase3 = String.valueOf(sharedPreferences2.getString(PrefKeys.KEY_USERNAME, "")).toLowerCase();
            Intrinsics.checkExpression("this as java.lang.String).toLowerCase()", lowerCase3);
            if (!lowerCase3.equals("admin")) {
                canManage = false;
            } else {
                canManage = true;
            }
        } else {
            canManage = true;
        }
        // The flag flips before the host is called, so the host sees the new selection state.
        mangaBolumYorumModel.setSelected(!mangaBolumYorumModel.isSelected());
        Context context3 = holder.context;
        Intrinsics.checkNotNull(context3);
        IComment commentListener = (IComment) context3;
        String valueOf = String.valueOf(mangaBolumYorumModel.getChapterCommentID());
        // An unbound layout throws here, so the host is never called with a missing view.
        RelativeLayout relativeLayout = holder.rlv_UserComment;
        if (relativeLayout == null) {
            Intrinsics.throwUninitialized("rlv_UserComment");
            throw null;
        }
        commentListener.onCommentLongClick(valueOf, canManage, relativeLayout);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
