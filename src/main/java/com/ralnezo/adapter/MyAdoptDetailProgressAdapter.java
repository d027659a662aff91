/*
 * Renders a vertical progress timeline from a list of AdoptProgressEntity. Each row shows a title,
 * an optional time, a dot and a connector line, coloured active or inactive. showType decides how
 * many leading rows count as active, and the last row hides its connector. As in the other quick
 * adapters, the view fields sit on the adapter and convert rebinds them to the row being drawn.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptProgressEntity;
import com.ralnezo.utils.TimeUtils;

import java.util.List;

public class MyAdoptDetailProgressAdapter extends BaseQuickAdapter<AdoptProgressEntity, BaseViewHolder> {

    @BindView(R.id.img_point)
    ImageView imgPoint;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_lines)
    View viewLines;
    // 1: first step highlighted, 2: first two, 3: first three, 4: all steps
    private int showType = 1;


    public MyAdoptDetailProgressAdapter(List<AdoptProgressEntity> data) {
        super(R.layout.item_adopt_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdoptProgressEntity item) {
        // Re-points the shared fields at this row before any of them is touched.
        ButterKnife.bind(this, helper.itemView);
        tvContent.setText(item.getTitle());
        // The last position has no step below it, so its connector is hidden; with 5 items,
        // position 4 gets no line.
        if (getData().size() - 1 == helper.getLayoutPosition()) {
            viewLines.setVisibility(View.GONE);
        } else {
            viewLines.setVisibility(View.VISIBLE);
        }
        // A time of 0 means the step has no time yet, so the time view is hidden rather than left
        // showing an old value.
        if (item.getTime() != 0) {
            tvTime.setText(TimeUtils.formatTimeDifference(item.getTime()));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        // showType n marks positions 0 to n-1 with poit2, a blue line and dark text, and the rest
        // with poit1, a grey line and lighter text. Case 1 uses #999999 for inactive text, while
        // cases 2 and 3 use #666666. For example, showType 2 over 4 rows makes rows 0 and 1 active
        // and rows 2 and 3 inactive. Any value outside 1 to 4 sets none of these, so the row keeps
        // the icon and colours it already had.
        switch (getShowType()) {
            case 1:
                if (helper.getLayoutPosition() == 0) {
                    imgPoint.setImageResource(R.mipmap.poit2);
                    viewLines.setBackgroundColor(Color.parseColor("#1890FF"));
                    tvContent.setTextColor(Color.parseColor("#333333"));
                } else {
                    imgPoint.setImageResource(R.mipmap.poit1);
                    viewLines.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    tvContent.setTextColor(Color.parseColor("#999999"));
                }
                break;
            case 2:
                if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
                    imgPoint.setImageResource(R.mipmap.poit2);
                    viewLines.setBackgroundColor(Color.parseColor("#1890FF"));
                    tvContent.setTextColor(Color.parseColor("#333333"));
                } else {
                    imgPoint.setImageResource(R.mipmap.poit1);
                    viewLines.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    tvContent.setTextColor(Color.parseColor("#666666"));
                }
                break;
            case 3:
                if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1 || helper.getLayoutPosition() == 2) {
                    imgPoint.setImageResource(R.mipmap.poit2);
                    viewLines.setBackgroundColor(Color.parseColor("#1890FF"));
                    tvContent.setTextColor(Color.parseColor("#333333"));
                } else {
                    imgPoint.setImageResource(R.mipmap.poit1);
                    viewLines.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    tvContent.setTextColor(Color.parseColor("#666666"));
                }
                break;
            // Marks every row active, whatever the list length.
            case 4:
                imgPoint.setImageResource(R.mipmap.poit2);
                viewLines.setBackgroundColor(Color.parseColor("#1890FF"));
                tvContent.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Only stores the value; rows already on screen keep their look until they are bound again.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }
}
