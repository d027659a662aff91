/*
 * Bottom popup listing four fixed price ranges. A Filter3Adapter click only records the tapped
 * position. The confirm button turns that position into a label plus a minimum and maximum price
 * for the listener, then dismisses; cancel dismisses without reporting. It slides in from and out
 * to the bottom edge.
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

public class PopPriceFilter extends BasePopupWindow {
    /**
     * Starts at 0, so confirming without tapping any row reports the first range, "100元以下" with 0
     * to 100.
     */
    private int selectPos=0;
    private Context mContext;
    private Filter3Adapter filterAdapter;
    OnItemSelected onItemSelected;

    public PopPriceFilter(Context context, int width, int height, boolean focusable) {
        super(context, width, height);
        setContentView(R.layout.pop_filter2);

        mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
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
       final List<String> list= Arrays.asList("100元以下","100~300元","300~1000元","1000元以上");
        filterAdapter=new Filter3Adapter(mContext,list);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);
        // Taps only record the position; nothing is reported until confirm, so the last tap before
        // confirm wins.
        filterAdapter.setOnItemClickListener(new Filter3Adapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPos=position;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener((v) ->{
            dismiss();
        });
        // Dismisses whether or not a listener is set, unlike the cancel path, which never reports.
        findViewById(R.id.tv_confirm).setOnClickListener((v) ->{
            if(onItemSelected!=null){
                // Positions follow the order of list. For example, tapping the third row sets
                // selectPos to 2, and confirm sends ("300~1000元", 300, 1000). Case 3 sends 1000
                // and 99999 as the bounds, and the default branch sends the same bounds as case 0.
                switch (selectPos){
                    case 0:
                        onItemSelected.onItemSelected(list.get(selectPos),0,100);
                        break;
                    case 1:
                        onItemSelected.onItemSelected(list.get(selectPos),100,300);
                        break;
                    case 2:
                        onItemSelected.onItemSelected(list.get(selectPos),300,1000);
                        break;
                    case 3:
                        onItemSelected.onItemSelected(list.get(selectPos),1000,99999);

                        break;
                    default:
                        onItemSelected.onItemSelected(list.get(selectPos),0,100);
                        break;

                }
            }
            dismiss();
        });
    }


    /**
     * Bounds are passed as doubles even though every shown range uses whole numbers.
     */
    public interface OnItemSelected {
        void onItemSelected(String name,double minPrice,double maxPrice);
    }
}
