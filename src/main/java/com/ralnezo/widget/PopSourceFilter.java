/*
 * A popup listing three fixed source options and returning the confirmed one with a numeric code.
 * Row taps only record the position in selectPos. Confirm turns that position into the row text
 * and a code, reports both, and closes, while cancel closes without reporting.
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

public class PopSourceFilter extends BasePopupWindow {

    private Context mContext;

    private Filter3Adapter filterAdapter;

    OnItemSelected onItemSelected;

    /**
     * Defaults to the first row, so confirming without a tap reports position 0. The value is not
     * reset on dismiss, so a later showing of the same instance starts from the last picked
     * position.
     */
    private int selectPos = 0;

    public interface OnItemSelected{
        void onItemSelected(String value,int type);
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public PopSourceFilter(Context context, int dw, int dh, boolean isMatchParent) {
        super(context, dw, dh);
        setContentView(R.layout.pop_filter2);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public PopSourceFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_filter2);
        this.mContext = context;
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    private void initView() {

        final RecyclerView rvFilter = (RecyclerView) findViewById(R.id.rv_filter);

        // The row order fixes the codes used on confirm.
        final List<String> list = Arrays.asList("全部","个人发布","店铺发布");

        filterAdapter = new Filter3Adapter(mContext,list);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);

        filterAdapter.setOnItemClickListener(new Filter3Adapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only records the tap; nothing is reported until confirm.
                PopSourceFilter.this.selectPos = position;
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onItemSelected != null) {
               // Position maps to code as 0 to -1, 1 to 0 and 2 to 1; for example, tapping the
               // third row and then confirm reports that row's text with 1.
               switch (selectPos) {
                    case 0:
                        onItemSelected.onItemSelected(list.get(selectPos), -1);
                        break;
                    case 1:
                        onItemSelected.onItemSelected(list.get(selectPos), 0);
                        break;
                    case 2:
                        onItemSelected.onItemSelected(list.get(selectPos), 1);
                        break;
                    default:
                        onItemSelected.onItemSelected(list.get(selectPos), -1);
                        break;
                }
            }
            dismiss();
        });
    }

}
