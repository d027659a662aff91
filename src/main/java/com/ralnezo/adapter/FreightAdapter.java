/*
 * Binds freight template entries into rows of a quick adapter. Each row shows the name, how many
 * goods use the template and a used or unused badge, and the bind chooses which of the look,
 * delete and edit buttons appear. Each convert call rebinds the adapter's own view fields to the
 * current row before touching them. Look opens a detail screen directly, while delete and edit are
 * passed with the row position to the listener set through setTvOnClickListener, if one is set.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FreightEntity;
import com.ralnezo.ui.freight.NormalFreightActivity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class FreightAdapter extends BaseQuickAdapter<FreightEntity, BaseViewHolder> {
    @BindView(R.id.tv_status)
    SuperTextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_del)
    SuperTextView tvDel;
    @BindView(R.id.tv_edit)
    SuperTextView tvEdit;
    @BindView(R.id.tv_look)
    SuperTextView tvLook;
    public TvOnClickListener tvOnClickListener;

    public FreightAdapter(List<FreightEntity> datas) {
        super(R.layout.item_freight, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightEntity item) {
        // The view fields belong to the adapter, not the row, so they are rebound to this row's
        // item view on every call and point at the right views only during this convert.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getName());
        String type = item.getType();
        String count = item.getCount();
        // For count "3" the text reads 有3件商品使用, with the 3 in the highlight color.
        String s = "有<font color=#1BBBAF>" + count + "</font>件商品使用";
        tvUse.setText(Html.fromHtml(s));
        // A template counts as in use when MyUtil.checkIsNotNull accepts count and it isn't "0";
        // the same test later decides whether delete is hidden.
        if (MyUtil.checkIsNotNull(count) && !count.equals("0")) {
            tvStatus.setSolid(Color.parseColor("#201BBBAF"));
            tvStatus.setText("使用中");
            tvStatus.setTextColor(Color.parseColor("#01BBBA"));
        } else {
            tvStatus.setSolid(Color.parseColor("#f7f7f7"));
            tvStatus.setText("未使用");
            tvStatus.setTextColor(Color.parseColor("#999999"));
        }
        // Type "0" rows can be edited and, when unused, deleted; type "1" rows can only be viewed;
        // any other type keeps whatever button visibility the recycled row last had.
        switch (type) {
            case "0":
                tvLook.setVisibility(View.GONE);
                if (MyUtil.checkIsNotNull(count) && !count.equals("0")) {
                    tvDel.setVisibility(View.GONE);
                } else {
                    tvDel.setVisibility(View.VISIBLE);
                }
                tvEdit.setVisibility(View.VISIBLE);
                break;
            case "1":
                tvLook.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                break;
        }
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getType();
                Intent intent = new Intent(mContext, NormalFreightActivity.class);
                // The whole entity travels in the extra "freightEntity" for the detail screen to
                // read.
                intent.putExtra("freightEntity", item);
                mContext.startActivity(intent);
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvOnClickListener != null) {
                    // getAdapterPosition is read at click time, so it reflects inserts or removals
                    // since binding, and it returns RecyclerView.NO_POSITION while the row is
                    // being removed.
                    tvOnClickListener.setDetOnClickListener(helper.getAdapterPosition(), item);
                }
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvOnClickListener != null) {
                    tvOnClickListener.setEditOnClickListener(helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setTvOnClickListener(TvOnClickListener tvOnClickListener) {
        this.tvOnClickListener = tvOnClickListener;
    }

    public interface TvOnClickListener {
        void setDetOnClickListener(int position, FreightEntity item);

        void setEditOnClickListener(int position, FreightEntity item);
    }
}
