/*
 * Works out whether the signed-in user may manage a reply, then hands the long press to the host
 * screen. The lowered saved user name is checked in turn against the reply's author, "admin",
 * "mod_alpha" and "mod_beta"; the first match grants management and no match denies it. Every path
 * toggles the reply's selected flag, then calls onReplyLongClick on the holder's context, which
 * must implement IComment. That call receives the reply id as text, the flag and the holder's
 * parent layout.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.YanitModel;

import app.adapter.CommentAdapter.CommentViewHolder;
import com.fenrero.Interfaces.IComment;
import ads.core.PrefKeys;
import app.kotlin.Intrinsics;

public final class ReplyLongClickListener implements View.OnLongClickListener {
    public final CommentViewHolder holder;
    public final YanitModel reply;

    public ReplyLongClickListener(CommentViewHolder holder, YanitModel yanitModel) {
        this.holder = holder;
        this.reply = yanitModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean canManage;
        boolean isPrivileged;
        YanitModel yanitModel = this.reply;
        Intrinsics.checkParameter("this$0", holder);
        Intrinsics.checkParameter("$item", yanitModel);
        String lowerCase = yanitModel.getUsername().toLowerCase();
        Intrinsics.checkExpression("this as java.lang.String).toLowerCase()", lowerCase);
        Context context = holder.context;
        Intrinsics.checkNotNull(context);
        // The shared static key fields are reset before each read, so every lookup here uses this
        // key.
        PrefKeys.PREF_NAME = "Pref_Username";
        PrefKeys.KEY_USERNAME = "Pref_Username";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences);
        String lowerCase2 = String.valueOf(sharedPreferences.getString(PrefKeys.KEY_USERNAME, "")).toLowerCase();
        Intrinsics.checkExpression("this as java.lang.String).toLowerCase()", lowerCase2);
        // The reply's author and a few privileged accounts may manage it
        if (!lowerCase.equals(lowerCase2)) {
            Context context2 = holder.context;
            Intrinsics.checkNotNull(context2);
            PrefKeys.PREF_NAME = "Pref_Username";
            PrefKeys.KEY_USERNAME = "Pref_Username";
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences2);
            String lowerCase3 = String.valueOf(sharedPreferences2.getString(PrefKeys.KEY_USERNAME, "")).toLowerCase();
            Intrinsics.checkExpression("this as java.lang.String).toLowerCase()", lowerCase3);
            // The saved name is read again for each role check; all reads use the same file and
            // key, so they agree unless the preferences change between them.
            if (!lowerCase3.equals("admin")) {
                Context context3 = holder.context;
                Intrinsics.checkNotNull(context3);
                PrefKeys.PREF_NAME = "Pref_Username";
                PrefKeys.KEY_USERNAME = "Pref_Username";
                SharedPreferences sharedPreferences3 = context3.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences3);
                String lowerCase4 = String.valueOf(sharedPreferences3.getString(PrefKeys.KEY_USERNAME, "")).toLowerCase();
                Intrinsics.checkExpression("this as java.lang.String).toLowerCase()", lowerCase4);
                if (!lowerCase4.equals("mod_alpha")) {
                    Context context4 = holder.context;
                    Intrinsics.checkNotNull(context4);
                    PrefKeys.PREF_NAME = "Pref_Username";
                    PrefKeys.KEY_USERNAME = "Pref_Username";
                    SharedPreferences sharedPreferences4 = context4.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                    Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences4);
                    String lowerCase5 = String.valueOf(sharedPreferences4.getString(PrefKeys.KEY_USERNAME, "")).toLowerCase();
                    Intrinsics.checkExpression("this as java.lang.String).toLowerCase()", lowerCase5);
                    // This branch reports directly and returns, so it never reaches the shared
                    // exit below.
                    if (lowerCase5.equals("mod_beta")) {
                        canManage = true;
                        yanitModel.setSelected(!yanitModel.isSelected());
                        Context context5 = holder.context;
                        Intrinsics.checkNotNull(context5);
                        ((IComment) context5).onReplyLongClick(String.valueOf(yanitModel.getReplyChapterCommentID()), canManage, holder.getParentRLayout());
                        return false;
                    }
                    isPrivileged = false;
                } else {
                    isPrivileged = true;
                }
            } else {
                isPrivileged = true;
            }
            // The admin and mod_alpha matches and a failed mod_beta match all report from here;
            // only the author match skips it.
            canManage = isPrivileged;
            yanitModel.setSelected(!yanitModel.isSelected());
            Context context52 = holder.context;
            Intrinsics.checkNotNull(context52);
            ((IComment) context52).onReplyLongClick(String.valueOf(yanitModel.getReplyChapterCommentID()), canManage, holder.getParentRLayout());
            return false;
        }
        // The reply's author may always manage it.
        canManage = true;
        yanitModel.setSelected(!yanitModel.isSelected());
        Context context522 = holder.context;
        Intrinsics.checkNotNull(context522);
        ((IComment) context522).onReplyLongClick(String.valueOf(yanitModel.getReplyChapterCommentID()), canManage, holder.getParentRLayout());
        // Every exit returns false, leaving the long press unconsumed.
        return false;
    }
}
