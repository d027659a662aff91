/*
 * Adapter that shows each string of the given list in an item_skill_active row through
 * BaseQuickAdapter. convert writes nothing into the row, so each row shows the layout as inflated.
 * The @BindView fields sit on the adapter itself and are filled by SkillAdapter_ViewBinding.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

import java.util.List;

public class SkillAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    SuperTextView tvOldPrice;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    public SkillAdapter(List<String> list) {
        super(R.layout.item_skill_active,list);

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }
}
