/*
 * Reads the image URL from the intent once, then initData either loads it into img with Glide or
 * shows tvEmpty, leaving one of the two visible. The back icon finishes the screen.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.MyUtil;

/**
 * Shows the shipping voucher of a pet order or pet return (the photo the sender uploaded in place
 * of a courier number). Extra "imgPath": the image URL; none shows the empty note.
 */
public class LookPetLogisticsImgActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private String imgPath;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_look_pet_logistics_img;
    }

    @Override
    protected void initBundleData() {
        imgPath = getIntent().getStringExtra("imgPath");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("物流凭证");
    }

    @Override
    protected void initData() {
        // Both branches set both views, so the outcome does not depend on the layout's starting
        // visibility. MyUtil.checkIsNotNull alone picks the branch.
        if (MyUtil.checkIsNotNull(imgPath)) {
            tvEmpty.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            // The same grey image is used while loading and on failure, so a URL that cannot load
            // still leaves img visible instead of switching to tvEmpty.
            Glide.with(this).load(imgPath)
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .into(img);
        } else {
            img.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Takes no view argument, which is why its binding calls it without passing the clicked view.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
