/*
 * Fills the six view fields of a VoteRankAdapter.ViewHolder from an inflated row and clears them
 * again. The constructor looks up each view by id inside source and assigns it to the holder.
 * unbind nulls the same fields and detaches the binding from its holder.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class VoteRankAdapter$ViewHolder_ViewBinding implements Unbinder {

    private VoteRankAdapter.ViewHolder target;


    /**
     * Each lookup throws if the id is missing from source or the view has another type. The quoted
     * field name is used in that error message.
     */
    public VoteRankAdapter$ViewHolder_ViewBinding(VoteRankAdapter.ViewHolder target, View source) {
        this.target = target;


        target.tvNo = Utils.findRequiredViewAsType(source,
                R.id.tv_no, "field 'tvNo'", TextView.class);

        target.ivIcon = Utils.findRequiredViewAsType(source,
                R.id.iv_icon, "field 'ivIcon'", ImageView.class);

        target.tvPeopleNo = Utils.findRequiredViewAsType(source,
                R.id.tv_people_no, "field 'tvPeopleNo'", TextView.class);

        target.tvName = Utils.findRequiredViewAsType(source,
                R.id.tv_name, "field 'tvName'", TextView.class);

        target.tvVoteNum = Utils.findRequiredViewAsType(source,
                R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);

        target.rlContent = Utils.findRequiredViewAsType(source,
                R.id.rl_content, "field 'rlContent'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        VoteRankAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first call set target to null on the next
        // line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the holder from keeping references to the row's views after
        // unbinding.
        target.tvNo = null;
        target.ivIcon = null;
        target.tvPeopleNo = null;
        target.tvName = null;
        target.tvVoteNum = null;
        target.rlContent = null;

    }
}
