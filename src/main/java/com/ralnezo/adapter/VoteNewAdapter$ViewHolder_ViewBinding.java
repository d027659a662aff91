/*
 * Fills VoteNewAdapter.ViewHolder's six annotated view fields from a row view in the constructor
 * and clears them in unbind. Each lookup throws when item_vote_new lacks the id or the view has
 * another type, so holder creation fails at once on a layout mismatch.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class VoteNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteNewAdapter.ViewHolder target;

  /**
   * Runs once per holder, reached from ButterKnife.bind in the ViewHolder constructor.
   */
  public VoteNewAdapter$ViewHolder_ViewBinding(VoteNewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    target.tvToVote = Utils.findRequiredViewAsType(source, R.id.tv_to_vote, "field 'tvToVote'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", CardView.class);
  }

  @Override
  public void unbind() {
    VoteNewAdapter.ViewHolder target = this.target;
    // target is cleared first, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvVoteNum = null;
    target.tvToVote = null;
    target.tvNo = null;
    target.cvContent = null;
  }
}
