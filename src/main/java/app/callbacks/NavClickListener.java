/*
 * One click listener shared by two screens. kind picks between opening SearchActivity from a
 * MangaListActivity and forwarding a reply request from a comment row to its listener. target is
 * stored untyped and cast on every click, so it must match kind.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.CommentListAdapter.CommentViewHolder;

import com.fenrero.Activity.MangaListActivity;
import com.fenrero.Activity.SearchActivity;

import app.kotlin.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
  public final int kind;
  
  public final Object target;
  
  /**
   * With kind 0, target is a MangaListActivity and doubles as the Context. Any other value needs a
   * CommentViewHolder.
   */
  public NavClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      // Every non-zero kind lands here and passes the comment's chapter comment ID and username to
      // onReply; a target of the wrong type throws ClassCastException.
      default:
        Intrinsics.checkParameter("this$0", (CommentViewHolder)this.target);
        ((CommentViewHolder)this.target).commentListener.onReply(((CommentViewHolder)this.target).comment.getChapterCommentID(), ((CommentViewHolder)this.target).comment.getUsername());
        return;
      case 0:
        break;
    } 
    Intrinsics.checkParameter("this$0", (MangaListActivity)this.target);
    ((MangaListActivity)this.target).startActivity(new Intent((Context)this.target, SearchActivity.class));
  }
}
