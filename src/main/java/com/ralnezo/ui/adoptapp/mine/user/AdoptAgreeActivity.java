/*
 * Shows an agreement screen that receives adoptNo, price and id as string extras and, when agree
 * is tapped, passes the same three values to AdoptSignActivity with request code 100. When that
 * screen returns RESULT_OK for request 100, this activity reports RESULT_OK to its own caller and
 * closes, so a successful result travels back up the chain of screens.
 */
package com.ralnezo.ui.adoptapp.mine.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;

public class AdoptAgreeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_agree)
    SuperTextView tvAgree;


    /**
     * Kept only to be passed on unchanged to the signing screen; null if the launching intent had
     * no such extra.
     */
    private String adoptNo;
    private String price;
    private String id;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_adopt_agree;
    }

    @Override
    protected void initBundleData() {
        adoptNo=getIntent().getStringExtra("adoptNo");
        price=getIntent().getStringExtra("price");
        id=getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        tvTitle.setText("领养协议");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }
    @OnClick({R.id.iv_back,R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agree:
                Intent intent=new Intent(this,AdoptSignActivity.class);
                intent.putExtra("adoptNo",adoptNo);
                intent.putExtra("price",price);
                intent.putExtra("id",id);
                // Request code 100 must match the case checked in onActivityResult; a plain
                // startActivity would give no result back to this screen.
                startActivityForResult(intent,100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or non-OK return leaves this screen open, so the user can agree again or go
        // back.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // returned from the signing screen
                case 100:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
