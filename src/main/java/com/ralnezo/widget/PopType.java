/*
 * A bottom sheet that shows the given list in a four-column grid through MyTypeAdapter and reports
 * the item the user taps. The list and type are only passed on to the adapter, so the adapter
 * decides how items look and which name and id a tap yields. A tap forwards that name and id to
 * the listener, if one is set, and then dismisses the popup.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.MyTypeAdapter;
import com.ralnezo.chongdu.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopType extends BasePopupWindow {

    Context mContext;
    private RecyclerView rvType;
    private MyTypeAdapter adapter;
    /**
     * Replaced by the constructor argument before initView runs.
     */
    private List<?> list = new ArrayList<>();

    private int type;

    public PopType(Context context, List<?> list, int type) {
        super(context);
        setContentView(R.layout.pop_type);
        this.mContext = context;
        this.list = list;
        this.type = type;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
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
        rvType = findViewById(R.id.rv_type);
        adapter = new MyTypeAdapter(mContext, list, type);
        // Four columns per row.
        rvType.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvType.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyTypeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position,  String name, int id) {
                // The listener is optional; with none set, a tap only closes the sheet.
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(name, id);
                }
                dismiss();
            }
        });
    }



    public interface OnItemClickedListener {
        void onItemClicked(String title, int id);
    }

    OnItemClickedListener onItemClickedListener;
}
