/*
 * Bottom sheet where the user picks one of four order-state labels and confirms it. The adapter
 * reports taps into selectPos. On confirm, that position is turned into a state code and passed to
 * OnItemSelected with the label before the sheet closes; cancel closes without a callback. Both
 * show and dismiss slide over 500 ms.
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
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopServiceOrderFilter extends BasePopupWindow {
    OnItemSelected onItemSelected;
    private Filter3Adapter filterAdapter;
    /**
     * Starts at 0, so confirming without a tap sends the first label with -1. It is not reset on
     * cancel or dismiss, so reopening the same instance keeps the last tap.
     */
    private int selectPos = 0;
    private Context mContext;

    public PopServiceOrderFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_filter2);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).duration(500)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().to(Direction.BOTTOM).duration(500)).toDismiss();
    }

    private void initView() {
        RecyclerView rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        // The order of this list fixes the positions that the switch below maps.
        List<String> list = Arrays.asList("全部", "已预约", "已完成", "已退款");
        filterAdapter = new Filter3Adapter(mContext, list);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);
        // Row taps only record the position; nothing is reported until confirm.
        filterAdapter.setOnItemClickListener(position -> selectPos = position);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (onItemSelected != null) {
                // Position maps to state code as 0→-1, 1→0, 2→1 and 3→3; no position yields 2. For
                // example, tapping the third row sets selectPos to 2, and confirm then sends
                // ("已完成", 1).
                switch (selectPos) {
                    case 0: // 全部
                        onItemSelected.onItemSelected(list.get(selectPos), -1);
                        break;
                    case 1:
                        onItemSelected.onItemSelected(list.get(selectPos), 0);
                        break;
                    case 2: // 已完成
                        onItemSelected.onItemSelected(list.get(selectPos), 1);
                        break;
                    case 3: // 已退款
                        onItemSelected.onItemSelected(list.get(selectPos), 3);
                        break;
                    // Any other position gets -1, the same as the first row.
                    default:
                        onItemSelected.onItemSelected(list.get(selectPos), -1);
                        break;
                }
            }
            dismiss();
        });
    }


    public interface OnItemSelected {
        void onItemSelected(String filter, int state);
    }


}
