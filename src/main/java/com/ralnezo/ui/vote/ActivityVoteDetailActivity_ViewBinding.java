/*
 * Binds the ten views of the contestant detail screen to an ActivityVoteDetailActivity's fields
 * and clears them again. The constructor finds each required view by id under the source view,
 * typed as its field expects, and unbind sets those same fields back to null. A lookup throws an
 * exception naming the field if the layout lacks its id. A second unbind throws because the first
 * one nulls the stored target.
 */
package com.ralnezo.ui.vote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ActivityVoteDetailActivity_ViewBinding implements Unbinder {
  private ActivityVoteDetailActivity target;

  public ActivityVoteDetailActivity_ViewBinding(ActivityVoteDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityVoteDetailActivity_ViewBinding(ActivityVoteDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvPeopleNo = Utils.findRequiredViewAsType(source, R.id.tv_people_no, "field 'tvPeopleNo'", TextView.class);
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvToVote = Utils.findRequiredViewAsType(source, R.id.tv_to_vote, "field 'tvToVote'", TextView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityVoteDetailActivity target = this.target;
    // A null target means unbind already ran; throwing keeps a double unbind from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llShare = null;
    target.rvImage = null;
    target.tvPeopleNo = null;
    target.tvVoteNum = null;
    target.tvName = null;
    target.tvToVote = null;
    target.tvActivityTitle = null;
    target.tvVoteTitle = null;
  }
}
