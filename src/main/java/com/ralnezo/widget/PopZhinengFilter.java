/*
 * Bottom-sheet style popup listing three fixed sort options in a RecyclerView through
 * Filter3Adapter. Tapping a row only records its index. The choice is reported through
 * OnItemSelected when confirm is tapped, and cancel closes the popup without reporting. The show
 * and dismiss animations slide the content in from and out to the bottom.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.Filter3Adapter;
import com.ralnezo.chongdu.R;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopZhinengFilter extends BasePopupWindow {

    private Context mContext;
    private Filter3Adapter filterAdapter;
    /**
     * Index of the last tapped row. It stays 0 until a row is tapped, so confirming straight away
     * reports the first option with type 0.
     */
    private int selectPos = 0;
    OnItemSelected onItemSelected;
    /**
     * Inflates pop_filter2 and wires the list and buttons as the four-argument one does, without
     * its bottom gravity.
     */
    public PopZhinengFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_filter2);
        this.mContext = context;
        initView();
    }

    /**
     * w and h go to the base popup as its size; aBoolean is not read here.
     */
    public PopZhinengFilter(Context context, int w, int h, boolean aBoolean) {
        super(context, w, h);
        setContentView(R.layout.pop_filter2);
        mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }
    public void setOnItemSelected(OnItemSelected selectedListener) {
        this.onItemSelected = selectedListener;
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    private void initView() {
        RecyclerView rv_filter = findViewById(R.id.rv_filter);
        // The list order sets the type code: positions 0, 1 and 2 map to types 0, 1 and 2 in the
        // confirm handler.
        final List<String> filterData = Arrays.asList("智能排序","好评优先","距离优先");
        filterAdapter = new Filter3Adapter(mContext, filterData);
        rv_filter.setLayoutManager(new LinearLayoutManager(mContext));
        rv_filter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new Filter3Adapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPos = position;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener((View v)->{
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener((View v)->{
            // Without a listener, confirm only closes the popup.
            if(onItemSelected!=null)
                switch (selectPos){
                    // Each case passes the label and its own index as the type; for example,
                    // tapping the second row and then confirm gives that label with type 1.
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
            // Runs whether or not a listener is set, because the if above covers only the switch.
            dismiss();
        });
    }

    public interface OnItemSelected {
        void onItemSelected(String str, int type);
    }
}
