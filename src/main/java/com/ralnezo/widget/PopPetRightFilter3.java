/*
 * Right-anchored filter popup with four single-choice label grids: sex plus three yes/no groups
 * named ym, qc and jy. Each grid is backed by its own LabelAdapter whose stored LabelEntity is the
 * group's current choice. Tapping a label toggles it within its group, the reset button clears all
 * four groups, and the confirm button passes the four chosen codes to the registered
 * OnItemSelected and then dismisses. The constructor must install the layout and store the context
 * before initView runs, because initView looks up the views and builds grid layout managers from
 * mContext.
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

public class PopPetRightFilter3 extends BasePopupWindow {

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


    public PopPetRightFilter3(Context context) {
        super(context);
        setContentView(R.layout.pop_pet_right_filter3);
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
     * then setNewData with fixed code/name pairs.
     */
    private void initView() {
        RecyclerView rvSex, rvYm, rvQc, rvJy;
        rvSex = findViewById(R.id.rv_sex);
        rvYm = findViewById(R.id.rv_ym);
        rvQc = findViewById(R.id.rv_qc);
        rvJy = findViewById(R.id.rv_jy);
        tvReset = findViewById(R.id.tv_reset);
        tvSure = findViewById(R.id.tv_sure);
        List<LabelEntity> list;


        final LabelAdapter sexAdapter = new LabelAdapter(new ArrayList<LabelEntity>());
        rvSex.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSex.setAdapter(sexAdapter);
        list = new ArrayList<>();
        list.add(new LabelEntity("1", "公"));
        list.add(new LabelEntity("0", "母"));
        // "-1" is a real choice for the sex group and differs from the "-2" sent for an empty
        // group, so the receiver can tell "unknown chosen" from "nothing chosen".
        list.add(new LabelEntity("-1", "未知"));
        sexAdapter.setNewData(list);

        // The ym, qc and jy groups use identical code/name pairs but separate adapters, so each
        // keeps its own choice.
        final LabelAdapter ymAdapter = new LabelAdapter(new ArrayList<LabelEntity>());
        rvYm.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvYm.setAdapter(ymAdapter);
        list = new ArrayList<>();
        list.add(new LabelEntity("0", "否"));
        list.add(new LabelEntity("1", "是"));
        ymAdapter.setNewData(list);


        final LabelAdapter qcAdapter = new LabelAdapter(new ArrayList<LabelEntity>());
        rvQc.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvQc.setAdapter(qcAdapter);
        list = new ArrayList<>();
        list.add(new LabelEntity("0", "否"));
        list.add(new LabelEntity("1", "是"));
        qcAdapter.setNewData(list);

        final LabelAdapter jyAdapter = new LabelAdapter(new ArrayList<LabelEntity>());
        rvJy.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvJy.setAdapter(jyAdapter);
        list = new ArrayList<>();
        list.add(new LabelEntity("0", "否"));
        list.add(new LabelEntity("1", "是"));
        jyAdapter.setNewData(list);

        // Toggle rule shared by all four groups. Tapping the label that is already chosen clears
        // the group; any other tap makes the tapped label the choice. Labels are matched by name,
        // not code. Matching by name is safe for the three yes/no groups because each compares
        // only against its own adapter's choice. For example, with "是" chosen in ym, tapping "是"
        // in qc leaves ym unchanged.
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
        ymAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelEntity labelEntity = ymAdapter.getData().get(position);
                if (ymAdapter.getLabelEntity() != null) {
                    if (ymAdapter.getLabelEntity().getName().equals(labelEntity.getName())) {
                        ymAdapter.setLabelEntity(null);
                    } else {
                        ymAdapter.setLabelEntity(labelEntity);
                    }
                } else {
                    ymAdapter.setLabelEntity(labelEntity);
                }


                ymAdapter.notifyDataSetChanged();
            }
        });
        qcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelEntity labelEntity = qcAdapter.getData().get(position);
                if (qcAdapter.getLabelEntity() != null) {
                    if (qcAdapter.getLabelEntity().getName().equals(labelEntity.getName())) {
                        qcAdapter.setLabelEntity(null);
                    } else {
                        qcAdapter.setLabelEntity(labelEntity);
                    }
                } else {
                    qcAdapter.setLabelEntity(labelEntity);
                }


                qcAdapter.notifyDataSetChanged();
            }
        });

        jyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelEntity labelEntity = jyAdapter.getData().get(position);
                if (jyAdapter.getLabelEntity() != null) {
                    if (jyAdapter.getLabelEntity().getName().equals(labelEntity.getName())) {
                        jyAdapter.setLabelEntity(null);
                    } else {
                        jyAdapter.setLabelEntity(labelEntity);
                    }
                } else {
                    jyAdapter.setLabelEntity(labelEntity);
                }


                jyAdapter.notifyDataSetChanged();
            }
        });

        // Clears all four groups without calling the listener, and the popup stays open.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexAdapter.setLabelEntity(null);
                sexAdapter.notifyDataSetChanged();

                ymAdapter.setLabelEntity(null);
                ymAdapter.notifyDataSetChanged();

                qcAdapter.setLabelEntity(null);
                qcAdapter.notifyDataSetChanged();

                jyAdapter.setLabelEntity(null);
                jyAdapter.notifyDataSetChanged();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the popup stays open and the current choices are kept.
                if (onItemSelected == null) return;
                // Each group contributes its chosen code, or "-2" when empty. For example,
                // choosing "未知" for sex and "是" for qc sends ("-1", "-2", "1", "-2").
                onItemSelected.onItemSelected(sexAdapter.getLabelEntity() != null ? sexAdapter.getLabelEntity().getCode() : "-2",
                        ymAdapter.getLabelEntity() != null ? ymAdapter.getLabelEntity().getCode() : "-2",
                        qcAdapter.getLabelEntity() != null ? qcAdapter.getLabelEntity().getCode() : "-2",
                        jyAdapter.getLabelEntity() != null ? jyAdapter.getLabelEntity().getCode() : "-2");

                dismiss();
            }
        });


    }


    /**
     * Callback for the confirm button, invoked once per confirm with one code per group in the
     * order sex, ym, qc, jy.
     */
    public interface OnItemSelected {
        /**
         * Unselected groups are passed as "-2"; ym, qc and jy are 0否 1是.
         *
         * @param sex   性别 1公 0母 -1未知
         */
        void onItemSelected(String sex, String ym, String qc, String jy);
    }


    /**
     * The confirm handler reads this field when clicked, so the listener can be set or replaced at
     * any time before that.
     */
    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }
}
