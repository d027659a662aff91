/*
 * A category filter sheet that lists six fixed labels vertically. A tap only records the position.
 * Confirm reports the recorded label with a numeric id, and cancel closes without reporting. Both
 * buttons dismiss the popup. Only the four-argument constructor passes a size to the base class.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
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

public class PopTypeFilter extends BasePopupWindow {

    private Context mContext;
    private Filter3Adapter filterAdapter;
    /**
     * Starts at 0, so confirming without a tap reports the first label with id 1. Nothing resets
     * it on dismiss, so a reused instance keeps the last pick.
     */
    private int selectPos = 0;

    public PopTypeFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_filter2);
        this.mContext = context;
        initView();
    }

    /**
     * Sets the content view and wires the views, as the one-argument constructor does; only this
     * one sets bottom gravity.
     */
    public PopTypeFilter(Context context, int width, int height, boolean destroyOnDismiss) {
        super(context, width, height);
        setContentView(R.layout.pop_filter2);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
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
        RecyclerView rvFilter = findViewById(R.id.rv_filter);

        // These six labels are fixed here, and their order sets the ids that confirm reports.
        List<String> list = Arrays.asList("全部", "汪汪", "喵喵", "鸟儿", "鱼儿", "小宠");

        filterAdapter = new Filter3Adapter(mContext, list);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new Filter3Adapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only stores the position; the listener is not called until confirm.
                selectPos = position;
            }
        });

        //取消
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        //确定
        findViewById(R.id.tv_confirm).setOnClickListener(v ->  {
            if (onItemSelected != null) {
                // The reported id is the position plus one: position 0 gives 1 and position 5
                // gives 6. Any other position falls to the default id 1.
                switch (selectPos) {
                    case 0:
                        onItemSelected.onItemSelected(list.get(selectPos), 1);
                        break;
                    case 1:
                        onItemSelected.onItemSelected(list.get(selectPos), 2);
                        break;
                    case 2:
                        onItemSelected.onItemSelected(list.get(selectPos), 3);
                        break;
                    case 3:
                        onItemSelected.onItemSelected(list.get(selectPos), 4);
                        break;
                    case 4:
                        onItemSelected.onItemSelected(list.get(selectPos), 5);
                        break;
                    case 5:
                        onItemSelected.onItemSelected(list.get(selectPos), 6);
                        break;
                        default:
                            onItemSelected.onItemSelected(list.get(selectPos), 1);
                            break;
                }
            }
            // Dismisses whether or not a listener is set, so confirm always closes the sheet.
            dismiss();
        });
    }

    //选择分类
    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public interface OnItemSelected {
        void onItemSelected(String title, int id);
    }

    OnItemSelected onItemSelected;
}
