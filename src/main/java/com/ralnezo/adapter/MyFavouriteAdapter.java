/*
 * Lists favourited ReleaseBean entries in a RecyclerView, one item_my_collection row per bean.
 * onBindViewHolder picks the type icon and pet detail line from publishType and superTypeId, fills
 * the texts, price and image, and covers the row with rlInvalid unless its status is 1 and d is
 * not 1. The owning screen toggles the public isEdit and isAll flags and rebinds; in edit mode
 * each row shows a checkbox whose hand-set ticks live in checkedStates. Row clicks and ticks both
 * go out through onItemClickListener.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ReleaseBean;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MyFavouriteAdapter extends RecyclerView.Adapter<MyFavouriteAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor's list, which the adapter then reads directly; changes to it
     * show once the caller notifies the adapter.
     */
    private List<ReleaseBean> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    /**
     * Read on each bind: isEdit shows the checkboxes, and isAll is the ticked state for rows the
     * user has not touched since isAll last changed.
     */
    public boolean isEdit = false;
    public boolean isAll = false;
    /**
     * Hand-set ticks keyed by bean identity, so two equal but distinct beans keep separate states.
     * checkedStatesAll records the isAll value these ticks were made under.
     */
    private final Map<ReleaseBean, Boolean> checkedStates = new IdentityHashMap<>();
    private boolean checkedStatesAll = false;

    public MyFavouriteAdapter(Context context, List<ReleaseBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(MyFavouriteAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyFavouriteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_my_collection, parent, false);
        return new MyFavouriteAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyFavouriteAdapter.ViewHolder holder, int position) {
        // publishType 1, 2 and 3 set the icon_pets, icon_pro or icon_service background. For any
        // other value the icon and the llPet visibility stay as the recycled holder had them.
        if (1 == list.get(position).publishType) {
            holder.ivType.setBackgroundResource(R.mipmap.icon_pets);
            holder.llPet.setVisibility(View.VISIBLE);
            // superTypeId 4 hides the three pet detail fields. Otherwise sex 0 shows 母 and any
            // other value 公, and the birthday text comes from DateUtil.getTimeBetween.
            if (4 == list.get(position).superTypeId) {
                holder.tvSex.setVisibility(View.GONE);
                holder.tvBirthday.setVisibility(View.GONE);
                holder.tvLevel.setVisibility(View.GONE);
            } else {
                holder.tvSex.setVisibility(View.VISIBLE);
                holder.tvBirthday.setVisibility(View.VISIBLE);
                holder.tvLevel.setVisibility(View.VISIBLE);
                holder.tvSex.setText(list.get(position).sex == 0 ? "母" : "公");
                holder.tvBirthday.setText(DateUtil.getTimeBetween(list.get(position).birthday));
                // Levels 0, 1 and 2 each have a label; any other level leaves the text set by an
                // earlier bind.
                if (list.get(position).level == 0) {
                    holder.tvLevel.setText("宠物级");
                } else if (1 == list.get(position).level) {
                    holder.tvLevel.setText("繁育级");
                } else if (2 == list.get(position).level) {
                    holder.tvLevel.setText("赛级");
                }
            }
        } else if (2 == list.get(position).publishType) {
            holder.ivType.setBackgroundResource(R.mipmap.icon_pro);
            holder.llPet.setVisibility(View.GONE);
        } else if (3 == list.get(position).publishType) {
            holder.ivType.setBackgroundResource(R.mipmap.icon_service);
            holder.llPet.setVisibility(View.GONE);
        }

        if (isEdit) {
            holder.checkbox.setVisibility(View.VISIBLE);
            // In edit mode each checkbox shows the row's own ticked state, or isAll when the row has none.
            if (checkedStatesAll != isAll) {
                checkedStates.clear();
                checkedStatesAll = isAll;
            }
            Boolean checked = checkedStates.get(list.get(position));
            holder.checkbox.setChecked(checked != null ? checked : isAll);
        } else {
            holder.checkbox.setVisibility(View.GONE);
            // Leaving edit mode forgets every tick, so the next edit session starts from isAll
            // alone.
            checkedStates.clear();
        }

        // The image is requested only on the main thread; on any other thread the load is skipped
        // and the view keeps its old image.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(list.get(position).icon).centerCrop().error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivIcon);
        }
        holder.tvTitle.setText(list.get(position).title);
        holder.tvDesc.setText(list.get(position).content);
        holder.tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(list.get(position).price)));
        // position is the bind-time index captured by the lambda. The click is passed on only
        // while rlInvalid is hidden, and that visibility is read at tap time, so the status check
        // set just below this line still applies.
        holder.llContent.setOnClickListener(v -> {
            if (onItemClickListener != null && holder.rlInvalid.getVisibility() == View.GONE) {
                onItemClickListener.onItemClick(position);
            }
        });
        if (list.get(position).status == 1 && list.get(position).d != 1) {
            holder.rlInvalid.setVisibility(View.GONE);
        } else {
            holder.rlInvalid.setVisibility(View.VISIBLE);
        }

        // The bean is captured as the map key. By the time the click arrives the checkbox has
        // already toggled, so isChecked gives the new state, which is stored and then reported.
        final ReleaseBean boundBean = list.get(position);
        holder.checkbox.setOnClickListener(v -> {
            checkedStates.put(boundBean, holder.checkbox.isChecked());
            if (onItemClickListener != null) {
                onItemClickListener.onItemCheck(position, holder.checkbox.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This id is taken from com.lsp.R, unlike every other field here.
         */
        @BindView(com.lsp.R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.rl_invalid)
        RelativeLayout rlInvalid;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_birthday)
        TextView tvBirthday;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.ll_pet)
        LinearLayout llPet;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);

        void onItemCheck(int position, boolean isCheck);
    }
}
