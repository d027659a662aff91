/*
 * A bottom popup that lists pets in a RecyclerView through AdoptRecordPetAdapter. It slides in
 * from the bottom and out to the bottom, and its close icon dismisses it. The adapter starts with
 * an empty list. Callers fill it through getAdoptRecordPetAdapter and can reach the list and the
 * empty-state text through the other getters.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.AdoptRecordPetAdapter;
import com.ralnezo.chongdu.R;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopAdoptSelectPet extends BasePopupWindow {
    private Context mContext;
    private OnItemSelected onItemSelected;


    private AdoptRecordPetAdapter adoptRecordPetAdapter;
    private RecyclerView rvFilter;
    private TextView tvEmpty;

    public PopAdoptSelectPet(Context context) {
        super(context);
        setContentView(R.layout.pop_adopt_select_pet);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The show and dismiss animations mirror each other: translate up from the bottom edge,
        // then back down.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }
    private void initView() {

        rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // The list starts empty so the RecyclerView has an adapter from construction, and data are
        // added later through the getter.
        adoptRecordPetAdapter = new AdoptRecordPetAdapter(new ArrayList<>());
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(adoptRecordPetAdapter);

        findViewById(R.id.img_close).setOnClickListener(view -> {
            dismiss();
        });

    }

    public interface OnItemSelected {
        abstract void onItemSelected(String id,int pos);
    }

    public AdoptRecordPetAdapter getAdoptRecordPetAdapter() {
        return adoptRecordPetAdapter;
    }

    public void setAdoptRecordPetAdapter(AdoptRecordPetAdapter adoptRecordPetAdapter) {
        // Only replaces the stored reference. rvFilter keeps the adapter attached in initView.
        this.adoptRecordPetAdapter = adoptRecordPetAdapter;
    }

    public RecyclerView getRvFilter() {
        return rvFilter;
    }

    public void setRvFilter(RecyclerView rvFilter) {
        // Changes only which RecyclerView the getter returns. The view set up in initView stays in
        // the layout.
        this.rvFilter = rvFilter;
    }

    public TextView getTvEmpty() {
        return tvEmpty;
    }

    public void setTvEmpty(TextView tvEmpty) {
        this.tvEmpty = tvEmpty;
    }
}
