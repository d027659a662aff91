/*
 * Connects the vote screen's layout views to the fields of an ActivityVoteActivity and later
 * disconnects them. The constructor looks up each view by resource id under a root view and writes
 * it into the matching field on the target. unbind writes null back into the same fields. Binding
 * has to happen after the activity's layout exists, and unbind works once per binding, because a
 * second call finds no target and throws. Every looked-up id is required, so a layout missing any
 * of them makes construction fail rather than leave a null field.
 */
package com.ralnezo.ui.vote;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnezo.chongdu.R;

/**
 * Holds the one activity it filled in. Implementing Unbinder lets the owner release all the views
 * through a single unbind call.
 */
public class ActivityVoteActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which then uses null here as its
   * already-cleared marker.
   */
  private ActivityVoteActivity target;

  public ActivityVoteActivity_ViewBinding(ActivityVoteActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's current
    // layout is reachable. Calling this before a layout is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityVoteActivity_ViewBinding(ActivityVoteActivity target, View source) {
    // The target is stored before the lookups so unbind knows which activity to clear. If a lookup
    // throws, the partly built binding is never handed back to the caller.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text names the field in the exception thrown when the id is absent or the view is of another
    // type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivVoteBg = Utils.findRequiredViewAsType(source, R.id.iv_vote_bg, "field 'ivVoteBg'", ImageView.class);
    target.tvVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    target.tvVotes = Utils.findRequiredViewAsType(source, R.id.tv_votes, "field 'tvVotes'", TextView.class);
    target.tvBrowser = Utils.findRequiredViewAsType(source, R.id.tv_browser, "field 'tvBrowser'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvToSearch = Utils.findRequiredViewAsType(source, R.id.tv_to_search, "field 'tvToSearch'", TextView.class);
    target.rlToJoin = Utils.findRequiredViewAsType(source, R.id.rl_to_join, "field 'rlToJoin'", RelativeLayout.class);
    target.rvVoteNew = Utils.findRequiredViewAsType(source, R.id.rv_vote_new, "field 'rvVoteNew'", RecyclerView.class);
    target.rlVoteNew = Utils.findRequiredViewAsType(source, R.id.rl_vote_new, "field 'rlVoteNew'", RelativeLayout.class);
    // The podium views come in three sets suffixed 2, 1 and 3, each with icon, vote count, number,
    // name and container. The lookup order has no effect because each call writes its own field.
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvVoteNum2 = Utils.findRequiredViewAsType(source, R.id.tv_vote_num2, "field 'tvVoteNum2'", TextView.class);
    target.tvPeopleNo2 = Utils.findRequiredViewAsType(source, R.id.tv_people_no2, "field 'tvPeopleNo2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.llNo2 = Utils.findRequiredViewAsType(source, R.id.ll_no2, "field 'llNo2'", LinearLayout.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.tvVoteNum1 = Utils.findRequiredViewAsType(source, R.id.tv_vote_num1, "field 'tvVoteNum1'", TextView.class);
    target.tvPeopleNo1 = Utils.findRequiredViewAsType(source, R.id.tv_people_no1, "field 'tvPeopleNo1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.llNo1 = Utils.findRequiredViewAsType(source, R.id.ll_no1, "field 'llNo1'", LinearLayout.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.tvVoteNum3 = Utils.findRequiredViewAsType(source, R.id.tv_vote_num3, "field 'tvVoteNum3'", TextView.class);
    target.tvPeopleNo3 = Utils.findRequiredViewAsType(source, R.id.tv_people_no3, "field 'tvPeopleNo3'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.llNo3 = Utils.findRequiredViewAsType(source, R.id.ll_no3, "field 'llNo3'", LinearLayout.class);
    target.rvVoteRank = Utils.findRequiredViewAsType(source, R.id.rv_vote_rank, "field 'rvVoteRank'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlVoteRank = Utils.findRequiredViewAsType(source, R.id.rl_vote_rank, "field 'rlVoteRank'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlVoteRule = Utils.findRequiredViewAsType(source, R.id.rl_vote_rule, "field 'rlVoteRule'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The line views are fetched with findRequiredView and no type, so they are stored as plain
    // View objects. The presence check still applies.
    target.line1 = Utils.findRequiredView(source, com.lsp.R.id.line1, "field 'line1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.line3 = Utils.findRequiredView(source, com.lsp.R.id.line3, "field 'line3'");
    target.markdownView = Utils.findRequiredViewAsType(source, R.id.markdown_view, "field 'markdownView'", MarkdownView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the stored target can be cleared first and the views then
    // nulled through the local.
    ActivityVoteActivity target = this.target;
    // A second unbind fails here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each of the forty-two fields set in the constructor drops the activity's references
    // into the view tree. Any code reading these fields after unbind sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.llShare = null;
    target.ivVoteBg = null;
    target.tvVoteTitle = null;
    target.tvLastTime = null;
    target.tvVoteNum = null;
    target.tvVotes = null;
    target.tvBrowser = null;
    target.etSearch = null;
    target.tvToSearch = null;
    target.rlToJoin = null;
    target.rvVoteNew = null;
    target.rlVoteNew = null;
    target.ivIcon2 = null;
    target.tvVoteNum2 = null;
    target.tvPeopleNo2 = null;
    target.tvName2 = null;
    target.llNo2 = null;
    target.ivIcon1 = null;
    target.tvVoteNum1 = null;
    target.tvPeopleNo1 = null;
    target.tvName1 = null;
    target.llNo1 = null;
    target.ivIcon3 = null;
    target.tvVoteNum3 = null;
    target.tvPeopleNo3 = null;
    target.tvName3 = null;
    target.llNo3 = null;
    target.rvVoteRank = null;
    target.llContent = null;
    target.rlVoteRank = null;
    target.tvContent = null;
    target.rlVoteRule = null;
    target.refreshLayout = null;
    target.tv1 = null;
    target.line1 = null;
    target.tv2 = null;
    target.line2 = null;
    target.tv3 = null;
    target.line3 = null;
    target.markdownView = null;
  }
}
