/*
 * Bottom popup listing areas to filter by: two fixed entries, "附近" and "推荐商圈", followed by the
 * areas of one city taken from the application's province list. Tapping a row records its
 * position. Confirm reports that row's area name with an empty distance to the optional listener
 * and closes the popup, while cancel only closes it. Both show and dismiss slide vertically over
 * 500 ms.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.FilterAdapter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PickerArea;
import com.ralnezo.entity.PickerCity;
import com.ralnezo.entity.PickerProvince;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopDistance extends BasePopupWindow {
    private FilterAdapter filterAdapter;
    private List<PickerArea> filterList = new ArrayList<>();
    private Context mContext;
    /**
     * Defaults to 0, so confirming without tapping any row reports "附近".
     */
    private int selectPos = 0;
    OnItemSelected onItemSelected;
    private final TaziApplication app;

    public PopDistance(Context context) {
        super(context);
        setContentView(R.layout.pop_distance);
        this.mContext = context;
        // The application context must be a TaziApplication, otherwise this cast throws
        // ClassCastException.
        this.app = (TaziApplication) context.getApplicationContext();
        filterList.add(new PickerArea("附近"));
        filterList.add(new PickerArea("推荐商圈"));
        setPopupGravity(Gravity.BOTTOM);
        // initView must run before the loop below, since the loop calls notifyDataSetChanged on
        // the adapter that initView creates.
        initView();
        // Finds the first province, and then the first city within it, whose names equal the
        // literals compared here, and appends that city's areas after the two fixed entries. The
        // labelled break ends both loops after that single match; with no match, only the two
        // fixed rows remain.
        loop1: for(PickerProvince province : app.getOptions1Items()){
            if("".equals(province.getProvincename())){
                for(PickerCity city : province.getCity()){
                    if("".equals(city.getCityname())){
                        filterList.addAll(city.getArea());
                        filterAdapter.notifyDataSetChanged();
                        break loop1;
                    }
                }
            }
        }
    }

    public void setOnItemelected(OnItemSelected onItemSelected) {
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
        RecyclerView rvResult = findViewById(R.id.rv_result);
        filterAdapter = new FilterAdapter(mContext, filterList, 1);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new FilterAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPos = position;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if(null != onItemSelected){
                // The distance argument is always an empty string in this popup.
                onItemSelected.onItemSelected(filterList.get(selectPos).getAreaname(), "");
            }
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemSelected {
        void onItemSelected(String area, String distance);
    }
}
