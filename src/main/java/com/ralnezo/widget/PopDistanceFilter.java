/*
 * Bottom popup listing a fixed set of six distance labels. Tapping a row stores its position.
 * Confirm converts that position into a distance id, reports the label and id to the optional
 * listener, and then closes the popup, while cancel only closes it. Both show and dismiss slide
 * vertically over 500 ms.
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

public class PopDistanceFilter extends BasePopupWindow {
    private Filter3Adapter filterAdapter;
    private Context mContext;
    /**
     * Defaults to 0, so confirming without a tap reports ("附近", 1).
     */
    private int selectPos = 0;
    OnItemSelected onItemSelected;

    /**
     * Only the four-argument constructor sets gravity; both wire up the list and the buttons.
     */
    public PopDistanceFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_filter2);
        this.mContext = context;
        initView();
    }

    public PopDistanceFilter(Context context, int width, int height, boolean delayInit) {
        // Hands the requested width and height to the base popup.
        super(context, width, height);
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

    private void initView(){
        RecyclerView rvFilter = findViewById(R.id.rv_filter);
        // Fixed-size list declared final so the click lambdas below can capture it; row positions
        // 0 to 5 index these labels, kept exactly as written, including "4Km".
        final List<String> filterList = Arrays.asList("附近", "1km", "2km", "3km", "4Km", "5km");
        filterAdapter = new Filter3Adapter(mContext, filterList);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new Filter3Adapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only records the position; nothing is reported until confirm is tapped.
                selectPos = position;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        // Each case maps the row position to position plus one: tapping "3km" at position 3
        // reports ("3km", 4), and "附近" at position 0 reports id 1.
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // Without a listener, confirm just dismisses.
            if(null != onItemSelected){
                switch(selectPos){
                    case 0:
                        onItemSelected.onItemSelected(filterList.get(selectPos), 1);
                        break;
                    case 1:
                        onItemSelected.onItemSelected(filterList.get(selectPos), 2);
                        break;
                    case 2:
                        onItemSelected.onItemSelected(filterList.get(selectPos), 3);
                        break;
                    case 3:
                        onItemSelected.onItemSelected(filterList.get(selectPos), 4);
                        break;
                    case 4:
                        onItemSelected.onItemSelected(filterList.get(selectPos), 5);
                        break;
                    case 5:
                        onItemSelected.onItemSelected(filterList.get(selectPos), 6);
                        break;
                    default:
                        onItemSelected.onItemSelected(filterList.get(selectPos), 1);
                }
            }
            dismiss();
        });
    }

    /**
     * Receives the chosen label and its id, from 1 to 6.
     */
    public interface OnItemSelected {
        void onItemSelected(String distance, int distanceId);
    }
}
