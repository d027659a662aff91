/*
 * Shows a popup at the right edge with four three-column grids of labels: sex, health, level and
 * age. Each LabelAdapter holds at most one chosen LabelEntity, and tapping a label toggles it on,
 * switches to it, or clears it. Reset clears all four groups. Confirm reports each group's code,
 * or "-2" when nothing is chosen, to the listener and then dismisses.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.LabelAdapter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.LabelEntity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopPetRightFilter extends BasePopupWindow {

    private Context mContext;
    private SuperTextView tvReset;
    private SuperTextView tvSure;

    public PopPetRightFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_pet_right_filter);
        this.mContext = context;
        setPopupGravity(Gravity.RIGHT);
        initView();
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // Animations load through the application instance rather than the popup's context.
        return AnimationUtils.loadAnimation(TaziApplication.getInstance(), R.anim.push_bottom_in);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(TaziApplication.getInstance(), R.anim.push_bottom_out);
    }

    private void initView() {
        RecyclerView rvSex = (RecyclerView) findViewById(R.id.rv_sex);
        RecyclerView rvHeath = (RecyclerView) findViewById(R.id.rv_health);
        RecyclerView rvLevel = (RecyclerView) findViewById(R.id.rv_level);
        RecyclerView rvAge = (RecyclerView) findViewById(R.id.rv_age);
        tvReset = (SuperTextView) findViewById(R.id.tv_reset);
        tvSure = (SuperTextView) findViewById(R.id.tv_sure);

        //性别
        LabelAdapter sexAdapter = new LabelAdapter(new ArrayList<>());
        // Three columns per row; each group has at most three labels, so each fits on one row.
        rvSex.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSex.setAdapter(sexAdapter);
        List<LabelEntity> sexList = new ArrayList<>();
        // The first argument is the code passed to the listener on confirm, and the second is the
        // text shown.
        sexList.add(new LabelEntity("1", "公"));
        sexList.add(new LabelEntity("0", "母"));
        sexAdapter.setNewData(sexList);

        //健康
        LabelAdapter heathAdapter = new LabelAdapter(new ArrayList<>());
        rvHeath.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvHeath.setAdapter(heathAdapter);
        List<LabelEntity> heathList = new ArrayList<>();
        heathList.add(new LabelEntity("0", "已驱虫"));
        heathList.add(new LabelEntity("1", "已免疫"));
        heathAdapter.setNewData(heathList);

        //等级
        LabelAdapter levelAdapter = new LabelAdapter(new ArrayList<>());
        rvLevel.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLevel.setAdapter(levelAdapter);
        List<LabelEntity> levelList = new ArrayList<>();
        levelList.add(new LabelEntity("0", "宠物级"));
        levelList.add(new LabelEntity("1", "繁育级"));
        levelList.add(new LabelEntity("2", "赛级"));
        levelAdapter.setNewData(levelList);

        //年龄
        LabelAdapter ageAdapter = new LabelAdapter(new ArrayList<>());
        rvAge.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAge.setAdapter(ageAdapter);
        List<LabelEntity> ageList = new ArrayList<>();
        ageList.add(new LabelEntity("0", "0-6个月"));
        ageList.add(new LabelEntity("1", "7-12个月"));
        ageList.add(new LabelEntity("2", "1岁以上"));
        ageAdapter.setNewData(ageList);

        // Toggle rule, matched by name: tapping "公" selects it, tapping "公" again clears it, and
        // tapping "母" while "公" is chosen switches to "母". Names are unique within each list, so
        // matching by name picks out one item. notifyDataSetChanged redraws every item so the old
        // choice loses its highlight.
        sexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelEntity labelEntity = sexAdapter.getData().get(position);
                if (sexAdapter.getLabelEntity() != null) {
                    if (sexAdapter.getLabelEntity().getName().equals(labelEntity.getName())) {
                        sexAdapter.setLabelEntity(null);
                    } else {
                        sexAdapter.setLabelEntity(labelEntity);
                    }
                } else {
                    sexAdapter.setLabelEntity(labelEntity);
                }
                sexAdapter.notifyDataSetChanged();
            }
        });

        // Same toggle rule as the sex group, applied to the health labels.
        heathAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelEntity labelEntity = heathAdapter.getData().get(position);
                if (heathAdapter.getLabelEntity() != null) {
                    if (heathAdapter.getLabelEntity().getName().equals(labelEntity.getName())) {
                        heathAdapter.setLabelEntity(null);
                    } else {
                        heathAdapter.setLabelEntity(labelEntity);
                    }
                } else {
                    heathAdapter.setLabelEntity(labelEntity);
                }
                heathAdapter.notifyDataSetChanged();
            }
        });

        // Same toggle rule, applied to the level labels.
        levelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelEntity labelEntity = levelAdapter.getData().get(position);
                if (levelAdapter.getLabelEntity() != null) {
                    if (levelAdapter.getLabelEntity().getName().equals(labelEntity.getName())) {
                        levelAdapter.setLabelEntity(null);
                    } else {
                        levelAdapter.setLabelEntity(labelEntity);
                    }
                } else {
                    levelAdapter.setLabelEntity(labelEntity);
                }
                levelAdapter.notifyDataSetChanged();
            }
        });

        // Same toggle rule, applied to the age labels.
        ageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelEntity labelEntity = ageAdapter.getData().get(position);
                if (ageAdapter.getLabelEntity() != null) {
                    if (ageAdapter.getLabelEntity().getName().equals(labelEntity.getName())) {
                        ageAdapter.setLabelEntity(null);
                    } else {
                        ageAdapter.setLabelEntity(labelEntity);
                    }
                } else {
                    ageAdapter.setLabelEntity(labelEntity);
                }
                ageAdapter.notifyDataSetChanged();
            }
        });

        // Clears all four choices and redraws them, but neither dismisses nor calls the listener.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexAdapter.setLabelEntity(null);
                sexAdapter.notifyDataSetChanged();
                heathAdapter.setLabelEntity(null);
                heathAdapter.notifyDataSetChanged();
                levelAdapter.setLabelEntity(null);
                levelAdapter.notifyDataSetChanged();
                ageAdapter.setLabelEntity(null);
                ageAdapter.notifyDataSetChanged();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing at all and the popup stays open.
                if (onItemSelected != null) {
                    // "-2" marks a group with no choice; for example, picking only "赛级" reports
                    // ("-2", "-2", "2", "-2").
                    onItemSelected.onItemSelected(sexAdapter.getLabelEntity() != null ? sexAdapter.getLabelEntity().getCode() : "-2"
                            , heathAdapter.getLabelEntity() != null ? heathAdapter.getLabelEntity().getCode() : "-2"
                            , levelAdapter.getLabelEntity() != null ? levelAdapter.getLabelEntity().getCode() : "-2"
                            , ageAdapter.getLabelEntity() != null ? ageAdapter.getLabelEntity().getCode() : "-2");
                    dismiss();
                }
            }
        });
    }

    /**
     * Package-private with no default, so it is null until setOnItemSelected is called.
     */
    OnItemSelected onItemSelected;

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    /**
     * Each argument is a LabelEntity code as a string, or "-2" for a group left unset.
     */
    public interface OnItemSelected {
        void onItemSelected(String sex, String heath, String level, String age);
    }
}
