/*
 * Bottom popup offering a fixed grid of income categories, three per row. The adapter holds a
 * single selected label. Tapping a label selects it, and tapping the selected label again clears
 * it. Confirm reports the selection through OnItemSelected. Reset clears the selection and reports
 * a reset. In both cases the listener is what closes the flow.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnezo.adapter.InComeFilterAdapter;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.LabelEntity;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopInComeFilter extends BasePopupWindow {
    private Context mContext;
    private InComeFilterAdapter filterAdapter;
    OnItemSelected onItemSelected;

    public PopInComeFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_filter44);
        this.mContext = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }

    private void initView() {
        RecyclerView rvFilter = findViewById(R.id.rv_filter);
        TextView tvReset = findViewById(R.id.tv_reset);
        TextView tvSure = findViewById(R.id.tv_sure);
        // The adapter starts empty and receives the fixed labels through setNewData below.
        filterAdapter = new InComeFilterAdapter(new ArrayList<>());
        rvFilter.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvFilter.setAdapter(filterAdapter);
        List<LabelEntity> orderStatusList = new ArrayList<>();
        // The label with the empty code is the all option; it is selectable like any other label
        // and is reported with that empty code.
        orderStatusList.add(new LabelEntity("", "全部"));
        orderStatusList.add(new LabelEntity("1", "宠物"));
        orderStatusList.add(new LabelEntity("2", "商品"));
        orderStatusList.add(new LabelEntity("3", "服务"));
        orderStatusList.add(new LabelEntity("4", "售后"));
        orderStatusList.add(new LabelEntity("5", "提现"));
        orderStatusList.add(new LabelEntity("6", "领养"));
        orderStatusList.add(new LabelEntity("7", "推广"));
        orderStatusList.add(new LabelEntity("8", "押金"));
        orderStatusList.add(new LabelEntity("9", "佣金"));

        filterAdapter.setNewData(orderStatusList);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelEntity labelEntity = filterAdapter.getData().get(position);
                // Selection is compared by label name, not by object. Tapping the selected label
                // again toggles it off, so tapping the second label twice leaves nothing selected.
                if (filterAdapter.getLabelEntity() != null) {
                    if (filterAdapter.getLabelEntity().getName().equals(labelEntity.getName())) {
                        filterAdapter.setLabelEntity(null);
                    } else {
                        filterAdapter.setLabelEntity(labelEntity);
                    }
                } else {
                    filterAdapter.setLabelEntity(labelEntity);
                }
                // A full refresh lets the previously selected cell redraw as unselected, as well
                // as the new one.
                filterAdapter.notifyDataSetChanged();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, reset does nothing at all, not even clearing the
                // selection.
                if (onItemSelected != null) {
                    filterAdapter.setLabelEntity(null);
                    filterAdapter.notifyDataSetChanged();
                    onItemSelected.onItemReset();
                    dismiss();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm requires a selection; with none, a toast asks for one and the popup
                // stays open.
                if (filterAdapter.getLabelEntity() == null) {
                    ToastUtils.showToast(mContext, "请选择筛选条件");
                    return;
                }
                // Without a listener, confirm keeps the popup open.
                if (onItemSelected != null) {
                    onItemSelected.onItemSelected(filterAdapter.getLabelEntity());
                    dismiss();
                }
            }
        });
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    /**
     * onItemSelected receives the chosen label; onItemReset signals that the filter was cleared.
     */
    public interface OnItemSelected {
        void onItemSelected(LabelEntity labeEntity);

        void onItemReset();
    }
}
