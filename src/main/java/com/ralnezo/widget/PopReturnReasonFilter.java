/*
 * A bottom sheet listing return reasons in a vertical RecyclerView. The adapter starts empty, and
 * callers reach it through getFilterAdapter to load items. A tap on a row hands that row's reason
 * text and id to the OnItemSelected listener. Selecting a row does not dismiss the popup; only the
 * close image does.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.ReturnReasonAdapter2;
import com.ralnezo.chongdu.R;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopReturnReasonFilter extends BasePopupWindow {


    private Context mContext;

    private ReturnReasonAdapter2 filterAdapter;

    private OnItemSelected onItemSelected;

    public interface OnItemSelected {
        /**
         * value receives the reason text and type receives the item's id.
         */
        void onItemSelected(String value, int type);
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public PopReturnReasonFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_filter4);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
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

        RecyclerView rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        filterAdapter = new ReturnReasonAdapter2(new ArrayList<>());
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);
        // A tapped reason is reported with its id, unless the caller sets its own item listener
        // on getFilterAdapter.
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onItemSelected != null) {
                // Both values are read from the item at the tapped position at click time, so they
                // reflect whatever list the adapter holds at that moment.
                onItemSelected.onItemSelected(filterAdapter.getItem(position).getReason(), filterAdapter.getItem(position).getId());
            }
        });

        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });



    }

    /**
     * Returns the adapter built in initView, which is the one the RecyclerView shows; callers fill
     * it with reasons through this reference.
     */
    public ReturnReasonAdapter2 getFilterAdapter() {
        return filterAdapter;
    }

    public void setFilterAdapter(ReturnReasonAdapter2 filterAdapter) {
        this.filterAdapter = filterAdapter;
    }
}
