/*
 * Variant of the sort popup that reports at once. Tapping one of the three rows calls
 * OnItemSelected with its label and index, then closes the popup, with no confirm or cancel step.
 * It uses its own layout and bottom gravity, and it calls setAlignBackground(false) and
 * setBackground(0) before building the list.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.Filter3Adapter;
import com.ralnezo.chongdu.R;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopZhinengFilter2 extends BasePopupWindow {

    private Context mContext;
    private Filter3Adapter filterAdapter;
    /**
     * Each tap overwrites this value before the switch reads it.
     */
    private int selectPos = 0;
    OnItemSelected onItemSelected;
    public PopZhinengFilter2(Context context) {
        super(context);
        setContentView(R.layout.pop_filter22);
        mContext = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }
    public void setOnItemSelected(OnItemSelected selectedListener) {
        this.onItemSelected = selectedListener;
    }
    private void initView() {
        RecyclerView rv_filter = findViewById(R.id.rv_filter);
        final List<String> filterData = Arrays.asList("智能排序","好评优先","距离优先");
        filterAdapter = new Filter3Adapter(mContext, filterData);
        rv_filter.setLayoutManager(new LinearLayoutManager(mContext));
        rv_filter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new Filter3Adapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPos = position;
                // A tap without a listener still closes the popup, since dismiss sits outside this
                // if.
                if(onItemSelected!=null)
                    switch (selectPos){
                    // The type equals the row index; for example, the third row gives type 2.
                    case 0:
                        onItemSelected.onItemSelected(filterData.get(selectPos), 0);
                        break;
                    case 1:
                        onItemSelected.onItemSelected(filterData.get(selectPos), 1);
                        break;
                    case 2:
                        onItemSelected.onItemSelected(filterData.get(selectPos), 2);
                        break;
                    default:
                        onItemSelected.onItemSelected(filterData.get(selectPos), 0);
                        break;
                }
                dismiss();
            }
        });
    }

    public interface OnItemSelected {
        void onItemSelected(String str, int type);
    }
}
