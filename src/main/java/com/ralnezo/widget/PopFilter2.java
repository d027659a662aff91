package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.Filter2Adapter;
import com.ralnezo.chongdu.R;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Shows a bottom sheet with a fixed list of sort options. It reports the chosen option's text when
 * the user confirms. The adapter's click callback only records the chosen index in selectPos.
 * Confirm reads that index, passes the option text and an empty id to OnItemSelected, and
 * dismisses.
 */
public class PopFilter2 extends BasePopupWindow {
    private Context mContext;
    private Filter2Adapter filterAdapter;
    /**
     * Starts at 0, so confirming without a tap reports the first option.
     */
    private int selectPos = 0;
    OnItemSelected onItemSelected;
    public interface OnItemSelected{
        void onItemSelected(String name,String id);
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public PopFilter2(Context context) {
        super(context);
        setContentView(R.layout.pop_filter2);
        mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Nullable
    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from the bottom to match the popup's bottom gravity.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Nullable
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    private void initView() {
        RecyclerView rvFilter=findViewById(R.id.rv_filter);
        // A fixed-size list of seven entries, so selectPos must stay in the range 0 to 6.
        List<String> filters= Arrays.asList("智能排序","离我最近","好评优先","最新发布","人气优先","价格最低","价格最高");
        filterAdapter=new Filter2Adapter(mContext,filters);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);

        filterAdapter.setOnItemClickListener(new Filter2Adapter.onItemClickListener() {
            @Override
            public void onItemClick(int id) {
                // The adapter's value is used directly as an index into filters.
                selectPos=id;
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onItemSelected!=null){
                // The id argument is always the empty string. The callback runs before dismiss.
                onItemSelected.onItemSelected(filters.get(selectPos),"");
            }
            dismiss();
        });

    }
}
