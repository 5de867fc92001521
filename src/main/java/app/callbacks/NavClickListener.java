package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.CommentListAdapter.CommentViewHolder;

import com.fenrero.Activity.MangaListActivity;
import com.fenrero.Activity.SearchActivity;

import app.kotlin.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
  public final int $id;
  
  public final Object $obj;
  
  /**
   * With $id 0, $obj is a MangaListActivity and doubles as the Context. Any other value needs a
   * CommentViewHolder.
   */
  public NavClickListener(int paramInt, Object paramObject) {
    this.$id = paramInt;
    this.$obj = paramObject;
  }
  
  @Override
  public final void onClick(View paramView) {
    switch (this.$id) {
      default:
        // The reply gets the comment's id and its author's username.
        Intrinsics.checkParameter("this$0", (CommentViewHolder)this.$obj);
        ((CommentViewHolder)this.$obj).commentListener.onReply(((CommentViewHolder)this.$obj).comment.getChapterCommentID(), ((CommentViewHolder)this.$obj).comment.getUsername());
        return;
      case 0:
        break;
    } 
    Intrinsics.checkParameter("this$0", (MangaListActivity)this.$obj);
    ((MangaListActivity)this.$obj).startActivity(new Intent((Context)this.$obj, SearchActivity.class));
  }
}
