/*
 * Right-anchored filter popup with three single-choice label grids (sex, level, age), each backed
 * by its own LabelAdapter whose stored LabelEntity is that group's current choice. Tapping a label
 * toggles it within its group, the reset button clears all three groups, and the confirm button
 * passes the three chosen codes to the registered OnItemSelected and then dismisses. The
 * constructor must install the layout and store the context before initView runs, because initView
 * looks up the views and builds grid layout managers from mContext.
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

public class PopPetRightFilter2 extends BasePopupWindow {

    /**
     * Context for the grid layout managers; it is assigned in the constructor before initView
     * reads it.
     */
    private Context mContext;
    /**
     * Receives the confirmed codes. It stays null until setOnItemSelected is called, and while it
     * is null the confirm button does nothing.
     */
    OnItemSelected onItemSelected;
    private SuperTextView tvReset, tvSure;


    public PopPetRightFilter2(Context context) {
        super(context);
        setContentView(R.layout.pop_pet_right_filter2);
        // This must come before initView, or the GridLayoutManager instances would be built with a
        // null context.
        mContext = context;
        setPopupGravity(Gravity.RIGHT);
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(TaziApplication.getInstance(), R.anim.push_bottom_in);
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(TaziApplication.getInstance(), R.anim.push_bottom_out);
    }


    /**
     * Each group is built the same way: an adapter over an empty list, a three-column grid, and
     * then setNewData with fixed code/name pairs. The two sex labels fill two of the three cells
     * in one row, and the three level and age labels fill a full row.
     */
    private void initView() {
        RecyclerView rvSex, rvLevel, rvAge;
        rvSex = findViewById(R.id.rv_sex);
        rvLevel = findViewById(R.id.rv_level);
        rvAge = findViewById(R.id.rv_age);
        tvReset = findViewById(R.id.tv_reset);
        tvSure = findViewById(R.id.tv_sure);
        List<LabelEntity> list;


        final LabelAdapter sexAdapter = new LabelAdapter(new ArrayList<LabelEntity>());
        rvSex.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSex.setAdapter(sexAdapter);
        list = new ArrayList<>();
        list.add(new LabelEntity("1", "公"));
        list.add(new LabelEntity("0", "母"));
        sexAdapter.setNewData(list);

        final LabelAdapter levelAdapter = new LabelAdapter(new ArrayList<LabelEntity>());
        rvLevel.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLevel.setAdapter(levelAdapter);
        list = new ArrayList<>();
        list.add(new LabelEntity("0", "宠物级"));
        list.add(new LabelEntity("1", "繁育级"));
        list.add(new LabelEntity("2", "赛级"));
        levelAdapter.setNewData(list);


        final LabelAdapter ageAdapter = new LabelAdapter(new ArrayList<LabelEntity>());
        rvAge.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAge.setAdapter(ageAdapter);
        list = new ArrayList<>();
        list.add(new LabelEntity("0", "0-6个月"));
        list.add(new LabelEntity("1","7-12个月"));
        list.add(new LabelEntity("2", "1岁以上"));
        ageAdapter.setNewData(list);

        // Toggle rule shared by all three groups. Tapping the label that is already chosen clears
        // the group; any other tap makes the tapped label the choice. Labels are matched by name,
        // not code. For example, with "公" chosen, tapping "公" leaves none chosen and tapping "母"
        // switches to "母". A group never holds more than one choice.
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


                // A full rebind covers both the previously chosen row and the newly tapped one,
                // which sit at different positions.
                sexAdapter.notifyDataSetChanged();
            }
        });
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

        // Clears all three groups without calling the listener, and the popup stays open.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexAdapter.setLabelEntity(null);
                sexAdapter.notifyDataSetChanged();

                levelAdapter.setLabelEntity(null);
                levelAdapter.notifyDataSetChanged();

                ageAdapter.setLabelEntity(null);
                ageAdapter.notifyDataSetChanged();

            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the popup stays open and the current choices are kept.
                if (onItemSelected == null) return;
                // Each group contributes its chosen code, or "-2" when empty. For example,
                // choosing only "赛级" sends ("-2", "2", "-2").
                onItemSelected.onItemSelected(sexAdapter.getLabelEntity() != null ? sexAdapter.getLabelEntity().getCode() : "-2",
                        levelAdapter.getLabelEntity() != null ? levelAdapter.getLabelEntity().getCode() : "-2",
                        ageAdapter.getLabelEntity() != null ? ageAdapter.getLabelEntity().getCode() : "-2");

                dismiss();
            }

        });


    }


    /**
     * Callback for the confirm button, invoked once per confirm with one code per group in the
     * order sex, level, age.
     */
    public interface OnItemSelected {
        /**
         * Unselected groups are passed as "-2".
         *
         * @param sex   性别 1公 0母
         * @param level 等级 0宠物级、1繁育级 2赛级
         * @param age   年龄 0:0-6个月 1:7-12个月 2:1岁以上
         */
        void onItemSelected( String sex, String level, String age);
    }


    /**
     * The confirm handler reads this field when clicked, so the listener can be set or replaced at
     * any time before that.
     */
    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }
}
