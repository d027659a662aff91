/*
 * Pet version of the picker. request asks the presenter for the pet list, and the petList callback
 * feeds showPage, so the base class handles paging, the empty view and returning the tapped row.
 * Each row shows title, remark and a "¥"-prefixed price.
 */
package com.ralnezo.ui.active;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.mvp.presenter.MyNewReleasePresenter;

import java.util.List;
import java.util.TreeMap;

/**
 * 活动报名：从自己已上架的宠物中选一只，结果以 "item" 返回
 */
public class ActiveSelectPetActivity extends ActiveSelectActivity<MyReleasePetEntity> {

    @Override
    protected String title() {
        return "选择宠物";
    }

    @Override
    protected void request(MyNewReleasePresenter presenter, TreeMap<String, Object> treeMap) {
        presenter.petListData(this, treeMap);
    }

    /**
     * This is the only callback this subclass overrides, so responses to petListData reach
     * showPage and the other list callbacks stay no-ops.
     */
    @Override
    public void petList(List<MyReleasePetEntity> list) {
        showPage(list);
    }

    @Override
    protected void bind(BaseViewHolder helper, MyReleasePetEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_des, item.getRemark());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        // Glide.with(this) ties the load to this activity's lifecycle. The icon is center-cropped,
        // and a failed load shows the grey default image.
        Glide.with(this).load(item.getIcon()).error(R.mipmap.img_default_grey2)
                .centerCrop().into((ImageView) helper.getView(R.id.iv_icon));
    }
}
