/*
 * Shows one deposit log record: the amount, a result title, the reason text, a pet card, and the
 * signing and deduction times. initBundleData reads the record id from the "id" intent extra, and
 * initData sends it with the presenter's log-info request. adoptEarnestMoneyLogInfo then fills
 * every view from the returned entity. The other AdoptEarnestMoneyView callbacks do nothing here,
 * including loading and toast. The header's right image becomes a customer-service call button.
 */
package com.ralnezo.ui.adoptapp.mine.bond;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.library.flowlayout.FlowLayoutManager;
import com.ralnezo.adapter.PetLabelAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptEarnestMoneyInfoEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogDjEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogInfoEntity;
import com.ralnezo.mvp.iface.AdoptEarnestMoneyView;
import com.ralnezo.mvp.presenter.AdoptEarnestMoneyPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.UserHelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 保证金详情
 */

public class BondDetailActivity extends BaseActivity implements AdoptEarnestMoneyView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bond_title)
    TextView tvBondTitle;
    @BindView(R.id.tv_koukuan_reason)
    TextView tvKoukuanReason;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_qianyue_time)
    TextView tvQianyueTime;
    @BindView(R.id.tv_koukuai_time)
    TextView tvKoukuaiTime;

    /**
     * Record id taken from the intent extra. It is null if the extra is missing, and it is sent as
     * it is.
     */
    private String id;
    private AdoptEarnestMoneyPresenter adoptEarnestMoneyPresenter;

    @Override
    protected void initBundleData() {
        // initData puts this field into the request, so it has to be set before initData runs.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bond_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("详情");
        imgRight.setVisibility(View.VISIBLE);
        // Makes the right header image visible with the phone icon, and onClick handles it as the
        // call button.
        imgRight.setImageResource(R.mipmap.service_phone);
    }

    @Override
    protected void initData() {
        adoptEarnestMoneyPresenter = new AdoptEarnestMoneyPresenter(this,this);
        TreeMap<String, Object> m = new TreeMap<>();
        m.put("id",id);
        adoptEarnestMoneyPresenter.adoptEarnestMoneyLogInfo(this,m);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @OnClick({R.id.iv_back,R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_right://客服电话
                UserHelpUtils.callPhone(this);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void adoptEarnestMoneyInfo(AdoptEarnestMoneyInfoEntity adoptEarnestMoneyInfoEntity) {

    }

    @Override
    public void adoptEarnestMoneyLogInfo(AdoptEarnestMoneyLogInfoEntity adoptEarnestMoneyLogInfoEntity) {
        // useType picks the direction of the change, and type then picks the wording within that
        // direction.
        String type = adoptEarnestMoneyLogInfoEntity.getType();
        String useType = adoptEarnestMoneyLogInfoEntity.getUseType();
        String moneyNum = adoptEarnestMoneyLogInfoEntity.getPrice();//操作的金额
        // Only "0" and "1" are handled. Any other useType leaves the amount, title and reason as
        // the layout had them.
        switch (useType) {
            case "0"://0减少1增加
                // Deductions show the amount with no sign. For example, price "50" shows as "50"
                // here, and as "+50" in the useType "1" branch.
                tvMoney.setText(moneyNum);
                tvBondTitle.setText("保证金扣款成功");
                // Only types "2", "3" and "4" have a deduction reason. Any other type leaves the
                // reason text unchanged.
                switch (type) {
                    case "2":
                        tvKoukuanReason.setText("由于您领养违约而产生" + moneyNum + "元的保证金扣款，注意领养规则.");
                        break;
                    case "3":
                        tvKoukuanReason.setText("由于您未及时更新宠物健康而产生" + moneyNum + "元的保证金扣款，注意后期健康更新.");
                        break;
                    case "4":
                        tvKoukuanReason.setText("由于您未及时更新宠物动态而产生" + moneyNum + "元的保证金扣款，注意后期动态更新.");
                        break;
                }
                break;

            case "1"://0减少1增加
                tvMoney.setText("+" + moneyNum);
                tvBondTitle.setText("保证金回款成功");
                // Only types "0" and "1" have text here. For example, type "1" with price "20"
                // shows "保证金+20元已转入钱包".
                switch (type) {
                    case "0":
                        tvKoukuanReason.setText("保证金+" + moneyNum);
                        break;
                    case "1":
                        tvKoukuanReason.setText("保证金+" + moneyNum + "元已转入钱包");
                        break;
                }

                break;
        }


        // Images arrive as one comma-separated string and only the first entry is loaded. For
        // example, "a.jpg,b.jpg" loads a.jpg. An empty value shows the default image instead.
        if (MyUtil.checkIsNotNull(adoptEarnestMoneyLogInfoEntity.getAdoptPet().getImages())){
            String[] petImg = adoptEarnestMoneyLogInfoEntity.getAdoptPet().getImages().split(",");
            // The same default image serves as placeholder while loading and as fallback if
            // loading fails.
            Glide.with(mContext).load(petImg[0]).error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2).centerCrop().into(img);
        }else {
            img.setImageResource(R.mipmap.img_default_grey2);
        }

        // Title and birthday are joined with " | " into a single line.
        tvPetName.setText(adoptEarnestMoneyLogInfoEntity.getAdoptPet().getTitle() + " | " + adoptEarnestMoneyLogInfoEntity.getAdoptPet().getBirthday());
        String sex = adoptEarnestMoneyLogInfoEntity.getAdoptPet().getSex();
        // Only "0" and "1" map to an icon. Other values, or an empty sex, leave imgSex as it was.
        if (MyUtil.checkIsNotNull(sex)){
            switch (sex){
                case "0":
                    imgSex.setImageResource(R.mipmap.pet_woman);
                    break;
                case "1":
                    imgSex.setImageResource(R.mipmap.pet_man);
                    break;
            }
        }

        // Each comma-separated entry of petStatus becomes one label. For example, "a,b" gives two
        // labels. A value with no comma gives one label, and an empty string gives a single empty
        // label.
        String[] split = adoptEarnestMoneyLogInfoEntity.getAdoptPet().getPetStatus().split(",");
        List<String> petLabelList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            petLabelList.add(split[i]);
        }

        // A new adapter and flow layout manager are set on every callback, so the labels replace
        // any earlier ones and wrap onto new rows as needed.
        PetLabelAdapter ptLabelAdapter = new PetLabelAdapter(new ArrayList<>());
        rvLabel.setLayoutManager(new FlowLayoutManager());
        rvLabel.setAdapter(ptLabelAdapter);
        ptLabelAdapter.setNewData(petLabelList);

        tvAddress2.setText(adoptEarnestMoneyLogInfoEntity.getAdoptPet().getUserAddress());

        // A time of 0 means the record has none, so the row is hidden instead of formatted.
        if (adoptEarnestMoneyLogInfoEntity.getQyTime() != 0){
            tvQianyueTime.setText("签约时间: " + TimeUtils.formatTimeDifference4(adoptEarnestMoneyLogInfoEntity.getQyTime()));
            tvQianyueTime.setVisibility(View.VISIBLE);
        }else {
            tvQianyueTime.setVisibility(View.GONE);
        }

        // Same rule for the deduction time: a value of 0 hides the row.
        if (adoptEarnestMoneyLogInfoEntity.getKkTime() != 0){
            tvKoukuaiTime.setText("扣款时间: " + TimeUtils.formatTimeDifference4(adoptEarnestMoneyLogInfoEntity.getKkTime()));
            tvKoukuaiTime.setVisibility(View.VISIBLE);
        }else {
            tvKoukuaiTime.setVisibility(View.GONE);
        }
    }


    @Override
    public void adoptEarnestMoneyLogList(List<AdoptEarnestMoneyLogEntity> adoptEarnestMoneyLogEntities) {

    }

    @Override
    public void adoptEarnestMoneyApply() {

    }

    @Override
    public void adoptEarnestMoneyLogDjList(List<AdoptEarnestMoneyLogDjEntity> adoptEarnestMoneyLogDjEntities) {

    }
}
