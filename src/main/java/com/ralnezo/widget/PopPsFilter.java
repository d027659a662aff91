/*
 * Shows a bottom-anchored popup holding a vertical RecyclerView backed by a PsAdapter2 that starts
 * empty, plus a close icon that dismisses it. The constructor must set the content view and
 * mContext before initView, because initView looks up views in that layout and builds the
 * LinearLayoutManager from mContext. Callers reach the adapter through getPsAdapter2 to supply
 * data. The popup slides up from the bottom on show and back down on dismiss.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.PsAdapter2;
import com.ralnezo.chongdu.R;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopPsFilter extends BasePopupWindow {

    private Context mContext;
    private PsAdapter2 psAdapter2;

    public PopPsFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_filter3);
        mContext = context;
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
        // The adapter begins with an empty list, so the list shows no rows until a caller fills it
        // through getPsAdapter2.
        psAdapter2 = new PsAdapter2(new ArrayList<>());
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(psAdapter2);

        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface OnItemSelected {
        void onItemSelected(String type, int position);
    }

    private OnItemSelected onItemSelected;

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public PsAdapter2 getPsAdapter2() {
        return psAdapter2;
    }

    /**
     * Only the field changes here; the RecyclerView keeps the adapter that initView attached.
     */
    public void setPsAdapter2(PsAdapter2 psAdapter2) {
        this.psAdapter2 = psAdapter2;
    }
}
