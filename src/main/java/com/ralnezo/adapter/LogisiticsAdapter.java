/*
 * Draws a shipment tracking timeline in item_logisitics, one row per LogisticsDetailEntity.
 * convert binds the adapter's annotated fields to the current row, sets the station text, and
 * splits the accept time into a date line and a time line. It then styles the row by position: the
 * first row is dark and shows tvPoint1, later rows are gray and show tvPoint2, and the connecting
 * line is hidden on the last row.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.LogisticsDetailEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * 物流展示
 */
public class LogisiticsAdapter extends BaseQuickAdapter<LogisticsDetailEntity, BaseViewHolder> {
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_point1)
    SuperTextView tvPoint1;
    @BindView(R.id.tv_point2)
    SuperTextView tvPoint2;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public LogisiticsAdapter(List<LogisticsDetailEntity> data) {
        super(R.layout.item_logisitics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsDetailEntity item) {
        // All rows share these fields, so binding first points them at this row's views before
        // anything is written.
        ButterKnife.bind(this, helper.itemView);
        String acceptStation = item.getAcceptStation();
        tvContent.setText(acceptStation);
        //处理时间
        String acceptTime = item.getAcceptTime();
        // A value such as a date and a clock time joined by one space splits into two parts and
        // fills both lines. When the split yields any other number of parts, neither time view is
        // written.
        if (MyUtil.checkIsNotNull(acceptTime) && acceptTime.contains(" ")) {
            String[] split = acceptTime.split(" ");
            if (2 == split.length) {
                String date = split[0];
                String time = split[1];
                tvTime1.setText(date);
                tvTime2.setText(time);
            }
        }
        //根据position状态
        if (helper.getAdapterPosition() == 0) {
            tvTime1.setTextColor(Color.parseColor("#333333"));
            tvTime2.setTextColor(Color.parseColor("#333333"));
            tvContent.setTextColor(Color.parseColor("#333333"));
            tvPoint1.setVisibility(View.VISIBLE);
            tvPoint2.setVisibility(View.GONE);
        } else {
            tvTime1.setTextColor(Color.parseColor("#B8B8B8"));
            tvTime2.setTextColor(Color.parseColor("#B8B8B8"));
            tvContent.setTextColor(Color.parseColor("#B8B8B8"));
            tvPoint1.setVisibility(View.GONE);
            tvPoint2.setVisibility(View.VISIBLE);
        }
        // Hiding the line at the last index ends the timeline. With a single item, that row is
        // both first and last, so it is dark and has no line.
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }


    }
}
