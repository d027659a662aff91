/*
 * Shows one adoption application record to the person who listed the pet, and lets them act on it:
 * accept the application, confirm handing the pet over, report the applicant, phone support or go
 * on to the feed. The intent's id is read into a field, and the presenter is created with this
 * activity as its view. getData then sends that id to the presenter's record-detail request.
 * showAdoptRecordDetail fills the applicant, pet and timeline views, and the record's status
 * decides which panels appear and what the action button says. Clicking the action button branches
 * on that label, usually through a confirmation popup, and the success callbacks set RESULT_OK and
 * call getData again so the screen is rebuilt from fresh data.
 */
package com.ralnezo.ui.adoptapp.mine.release;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.coorchice.library.SuperTextView;
import com.library.flowlayout.FlowLayoutManager;
import com.ralnezo.adapter.MyAdoptDetailProgressAdapter;
import com.ralnezo.adapter.PetLabelAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptPayInfoEntity;
import com.ralnezo.entity.AdoptRecordDetailEntity;
import com.ralnezo.entity.AdoptTabEvent;
import com.ralnezo.mvp.iface.IAdoptDetailNewView;
import com.ralnezo.mvp.presenter.AdoptDetailPresenter;
import com.ralnezo.ui.adoptapp.ReportAdoptActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.AlwaysMarqueeTextView;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请记录详情
 */
public class ReleaseAdoptRecordDetailActivity extends BaseActivity implements IAdoptDetailNewView {

    /**
     * Created in initData with this activity as both context and view. getData and the popup
     * handlers call it, so none of them may run before initData.
     */
    private AdoptDetailPresenter adoptPresenter;
    private RLoadingDialog rLoadingDialog;
    /**
     * Record id taken from the launching intent's "id" extra. It is sent by getData and by the
     * accept request, and it is passed to the report screen.
     */
    private String id;
    /**
     * Set to the first pet image URL whenever the record has images; a record without images
     * leaves the previous value in place.
     */
    private String shareImgUrl;
    /**
     * The last record shown. The confirm-send popup reads its adopt id, so that path depends on a
     * record having already arrived.
     */
    private AdoptRecordDetailEntity mAdoptRecordDetailEntity;
    /**
     * Attached to rvProgress in initView with an empty list.
     */
    private MyAdoptDetailProgressAdapter myAdoptDetailProgressAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sex_age)
    TextView tvSexAge;
    @BindView(R.id.tv_jingyan)
    TextView tvJingyan;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_zhufang)
    TextView tvZhufang;
    @BindView(R.id.tv_hunyin)
    TextView tvHunyin;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.tv_content)
    TextView tvContent;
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
    @BindView(R.id.rv_progress)
    RecyclerView rvProgress;
    /**
     * Its visible text doubles as the action selector in onClick, so the labels set for each
     * status decide which request a tap sends.
     */
    @BindView(R.id.tv_adopt)
    SuperTextView tvAdopt;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_apply_cancel_time)
    TextView tvApplyCancelTime;
    @BindView(R.id.tv_shenhe_time)
    TextView tvShenheTime;
    @BindView(R.id.tv_qianyue_time)
    TextView tvQianyueTime;
    @BindView(R.id.tv_lingyang_time)
    TextView tvLingyangTime;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tv_notice)
    AlwaysMarqueeTextView tvNotice;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_report_user)
    LinearLayout llReportUser;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;

    @Override
    public void showAdoptDetail(AdoptDetailEntity mAdoptDetailEntity) {

    }

    /**
     * Marks the result for the caller, then reloads so the status-dependent layout reflects the
     * cancellation.
     */
    @Override
    public void showAdoptOrderCancel() {
        setResult(RESULT_OK);
        getData();
    }

    @Override
    public void showAdoptPayInfo(AdoptPayInfoEntity mAdoptPayInfoEntity) {

    }

    @Override
    public void showAdoptDel() {

    }

    @Override
    public void showAdoptRecordDetail(AdoptRecordDetailEntity mAdoptRecordDetailEntity) {
        // Stored before any view is filled so click handlers that run later see this record.
        this.mAdoptRecordDetailEntity = mAdoptRecordDetailEntity;
        // The avatar is centre-cropped and then passed through MyBitmapTransformation. The default
        // avatar covers both the loading and the failure cases.
        Glide.with(this).load(mAdoptRecordDetailEntity.getUser().getIcon())
                .placeholder(R.mipmap.default_avatar)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        tvUserName.setText(mAdoptRecordDetailEntity.getUser().getNickname());
        // The age type holds a decade, for example "9" renders as "90后". "10" is handled on its
        // own because appending "0后" would give "100后" instead of "00后". In both branches any sex
        // value other than "0" shows 男.
        if (mAdoptRecordDetailEntity.getAgeType().equals("10")) {
            tvSexAge.setText("性别: " + (!mAdoptRecordDetailEntity.getSex().equals("0") ? "男" : "女") + "       年龄: 00后");
        } else {
            tvSexAge.setText("性别: " + (!mAdoptRecordDetailEntity.getSex().equals("0") ? "男" : "女") + "       年龄: " + mAdoptRecordDetailEntity.getAgeType() + "0后");
        }
        // Only "0" means no experience; every other value, including empty, shows 有.
        tvJingyan.setText("养宠经验: " + (mAdoptRecordDetailEntity.getHasExp().equals("0") ? "无" : "有"));
        tvAddress.setText("所在地区: " + mAdoptRecordDetailEntity.getMyAddress());
        // Values outside "0"–"2", or a null value, match nothing and leave the row's earlier text
        // untouched. Marital status below follows the same rule.
        if (MyUtil.checkIsNotNull(mAdoptRecordDetailEntity.getHouseStatus())) {
            switch (mAdoptRecordDetailEntity.getHouseStatus()) {
                case "0":
                    tvZhufang.setText("住房情况: 自有住房");
                    break;
                case "1":
                    tvZhufang.setText("住房情况: 整租");
                    break;
                case "2":
                    tvZhufang.setText("住房情况: 合租");
                    break;
            }
        }
        if (MyUtil.checkIsNotNull(mAdoptRecordDetailEntity.getMaritalStatus())) {
            switch (mAdoptRecordDetailEntity.getMaritalStatus()) {
                case "0":
                    tvHunyin.setText("婚姻状况: 已婚");
                    break;
                case "1":
                    tvHunyin.setText("婚姻状况: 单身");
                    break;
                case "2":
                    tvHunyin.setText("婚姻状况: 恋爱中");
                    break;
            }
        }
        // Job and remark are shown as received, with no null check of their own.
        tvZhiye.setText("职业状况: " + mAdoptRecordDetailEntity.getMyJob());
        tvContent.setText(mAdoptRecordDetailEntity.getRemark());

        // Images is a comma-separated list, so "a.jpg,b.jpg" loads a.jpg and also stores it in
        // shareImgUrl. With no images, the grey default is set directly without Glide.
        if (MyUtil.checkIsNotNull(mAdoptRecordDetailEntity.getAdoptPet().getImages())) {
            String[] images = mAdoptRecordDetailEntity.getAdoptPet().getImages().split(",");
            shareImgUrl = images[0];
            Glide.with(mContext).load(images[0])
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .centerCrop()
                    .into(img);
        } else {
            img.setImageResource(R.mipmap.img_default_grey2);
        }

        // Pet title and birthday are joined with " | ", for example "Lucky | 2岁".
        tvPetName.setText(mAdoptRecordDetailEntity.getAdoptPet().getTitle() + " | " + mAdoptRecordDetailEntity.getAdoptPet().getBirthday());
        // Only "0" and "1" set an icon; other or empty values keep whatever icon the view already
        // had.
        String sex4 = mAdoptRecordDetailEntity.getAdoptPet().getSex();
        if (MyUtil.checkIsNotNull(sex4)) {
            switch (sex4) {
                case "0":
                    imgSex.setImageResource(R.mipmap.pet_woman);
                    break;
                case "1":
                    imgSex.setImageResource(R.mipmap.pet_man);
                    break;
            }
        }

        // Pet status is comma-separated, so "a,b" becomes two labels laid out by
        // FlowLayoutManager. A new adapter and layout manager are attached on every call,
        // replacing those from the previous load.
        String[] petStatus = mAdoptRecordDetailEntity.getAdoptPet().getPetStatus().split(",");
        List<String> labelEntityList = new ArrayList<>();
        for (int i = 0; i < petStatus.length; i++) {
            labelEntityList.add(petStatus[i]);
        }
        PetLabelAdapter mAdapter = new PetLabelAdapter(new ArrayList<>());
        rvLabel.setLayoutManager(new FlowLayoutManager());
        rvLabel.setAdapter(mAdapter);
        mAdapter.setNewData(labelEntityList);
        tvAddress2.setText(mAdoptRecordDetailEntity.getAdoptPet().getUserAddress());
        // Each timeline time uses 0 to mean the step was not reached. The row is then hidden
        // instead of showing a formatted zero, so only the steps the record has passed appear, in
        // the order applied, cancelled, first review, signed, completed.
        if (mAdoptRecordDetailEntity.getCt() != 0) {
            tvApplyTime.setText("申请时间: " + TimeUtils.formatTimeDifference4(mAdoptRecordDetailEntity.getCt()));
            tvApplyTime.setVisibility(View.VISIBLE);
        } else {
            tvApplyTime.setVisibility(View.GONE);
        }
        if (mAdoptRecordDetailEntity.getQxTime() != 0) {
            tvApplyCancelTime.setText("申请取消时间: " + TimeUtils.formatTimeDifference4(mAdoptRecordDetailEntity.getQxTime()));
            tvApplyCancelTime.setVisibility(View.VISIBLE);
        } else {
            tvApplyCancelTime.setVisibility(View.GONE);
        }
        if (mAdoptRecordDetailEntity.getCsTime() != 0) {
            tvShenheTime.setText("初审通过时间: " + TimeUtils.formatTimeDifference4(mAdoptRecordDetailEntity.getCsTime()));
            tvShenheTime.setVisibility(View.VISIBLE);
        } else {
            tvShenheTime.setVisibility(View.GONE);
        }
        if (mAdoptRecordDetailEntity.getQyTime() != 0) {
            tvQianyueTime.setText("签约时间: " + TimeUtils.formatTimeDifference4(mAdoptRecordDetailEntity.getQyTime()));
            tvQianyueTime.setVisibility(View.VISIBLE);
        } else {
            tvQianyueTime.setVisibility(View.GONE);
        }
        if (mAdoptRecordDetailEntity.getLyTime() != 0) {
            tvLingyangTime.setText("领养完成时间: " + TimeUtils.formatTimeDifference4(mAdoptRecordDetailEntity.getLyTime()));
            tvLingyangTime.setVisibility(View.VISIBLE);
        } else {
            tvLingyangTime.setVisibility(View.GONE);
        }

        // Layout and action button depend on the record status
        switch (mAdoptRecordDetailEntity.getStatus()) {
            // Status "0" is the only state that offers 同意送养, and onClick matches that exact label
            // to send the accept request. A status outside the listed cases matches nothing here
            // and leaves every panel as it was last set.
            case "0":
                llNotice.setVisibility(View.GONE);
                llTop.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReportUser.setVisibility(View.GONE);
                llReport.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                llMessage.setVisibility(View.VISIBLE);
                tvAdopt.setVisibility(View.VISIBLE);
                tvAdopt.setText("同意送养");
                tvAdopt.setSolid(Color.parseColor("#1BBBAF"));
                tvAdopt.setStrokeColor(Color.parseColor("#1BBBAF"));
                tvAdopt.setTextColor(Color.parseColor("#ffffff"));
                break;
            // Status "1" shows a fixed waiting notice and hides the action button, but keeps the
            // bottom bar and message row.
            case "1":
                llNotice.setVisibility(View.VISIBLE);
                tvNotice.setText("等待领养人签署领养协议");
                llTop.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReportUser.setVisibility(View.GONE);
                llReport.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                llMessage.setVisibility(View.VISIBLE);
                tvAdopt.setVisibility(View.GONE);
                break;
            // For statuses 2, 7 and 8 the notice appears only when the server sent a message;
            // otherwise llNotice keeps its earlier visibility. Because llBottom is hidden,
            // llMessage and tvAdopt are left untouched.
            case "2":
                if (MyUtil.checkIsNotNull(mAdoptRecordDetailEntity.getMessage())) {
                    llNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(mAdoptRecordDetailEntity.getMessage());
                }
                llTop.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReportUser.setVisibility(View.GONE);
                llReport.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                break;
            // Status "3" labels the button 确认送出. onClick maps that label to the confirm-send
            // request, which uses the adopt id rather than the record id.
            case "3":
                llNotice.setVisibility(View.GONE);
                llTop.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReportUser.setVisibility(View.GONE);
                llReport.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                llMessage.setVisibility(View.VISIBLE);
                tvAdopt.setVisibility(View.VISIBLE);
                tvAdopt.setText("确认送出");
                tvAdopt.setSolid(Color.parseColor("#1BBBAF"));
                tvAdopt.setStrokeColor(Color.parseColor("#1BBBAF"));
                tvAdopt.setTextColor(Color.parseColor("#ffffff"));
                break;
            // Statuses 4 and 5 share one layout with status 9: the report-user row appears and the
            // button reads 查看动态.
            case "4":
            case "5":
                llNotice.setVisibility(View.GONE);
                llTop.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReportUser.setVisibility(View.VISIBLE);
                llReport.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                llMessage.setVisibility(View.VISIBLE);
                tvAdopt.setVisibility(View.VISIBLE);
                tvAdopt.setText("查看动态");
                tvAdopt.setSolid(Color.parseColor("#1BBBAF"));
                tvAdopt.setStrokeColor(Color.parseColor("#1BBBAF"));
                tvAdopt.setTextColor(Color.parseColor("#ffffff"));
                break;
            // Status "6" hides the bottom bar and the notice, and shows no message.
            case "6":
                llNotice.setVisibility(View.GONE);
                llTop.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReportUser.setVisibility(View.GONE);
                llReport.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                break;
            case "7":
                if (MyUtil.checkIsNotNull(mAdoptRecordDetailEntity.getMessage())) {
                    llNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(mAdoptRecordDetailEntity.getMessage());
                }
                llTop.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReportUser.setVisibility(View.GONE);
                llReport.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                break;
            case "8":
                if (MyUtil.checkIsNotNull(mAdoptRecordDetailEntity.getMessage())) {
                    llNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(mAdoptRecordDetailEntity.getMessage());
                }
                llTop.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReportUser.setVisibility(View.GONE);
                llReport.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                break;
            case "9":
                llNotice.setVisibility(View.GONE);
                llTop.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReportUser.setVisibility(View.VISIBLE);
                llReport.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                llMessage.setVisibility(View.VISIBLE);
                tvAdopt.setVisibility(View.VISIBLE);
                tvAdopt.setText("查看动态");
                tvAdopt.setSolid(Color.parseColor("#1BBBAF"));
                tvAdopt.setStrokeColor(Color.parseColor("#1BBBAF"));
                tvAdopt.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Runs after a confirm-send succeeds. It gives a toast, marks the result and reloads so the
     * status, and with it the button, moves on.
     */
    @Override
    public void showConfirmSend() {
        ToastUtils.showToast(this, "确认送出成功");
        setResult(RESULT_OK);
        getData();
    }

    @Override
    public void showUpdateImage() {

    }

    /**
     * Runs after the accept request succeeds. It follows the same toast, result and reload
     * sequence as confirm-send.
     */
    @Override
    public void confirmAdopt() {
        ToastUtils.showToast(this, "送养成功");
        setResult(RESULT_OK);
        getData();
    }

    @Override
    public void showConfirmBackHome() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_adopt_detail;
    }

    @Override
    protected void initBundleData() {
        // getStringExtra returns null when the extra is absent, and that null is then what getData
        // puts in its map.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        tvTitle.setText("查看详情");
        // Created here so showLoading and closeLoading, which use it without a check, only work
        // once initView has run.
        rLoadingDialog = new RLoadingDialog(this, true);
        // The progress list starts empty and uses a vertical LinearLayoutManager.
        myAdoptDetailProgressAdapter = new MyAdoptDetailProgressAdapter(new ArrayList<>());
        rvProgress.setLayoutManager(new LinearLayoutManager(this));
        rvProgress.setAdapter(myAdoptDetailProgressAdapter);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // The presenter must exist before getData is called just below.
        adoptPresenter = new AdoptDetailPresenter(this, this);
        getData();
    }

    /**
     * Builds a request holding only the record id and asks the presenter for the record. It is
     * called on first load and again after every successful action, so the whole screen is redrawn
     * from the server's latest state.
     */
    private void getData() {
        // TreeMap keeps parameter keys sorted, matching the other requests built in this class.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        adoptPresenter.adoptRecordDetail(this, map);
    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * img_right and ll_message both dial support. ll_report_user and ll_report both open
     * ReportAdoptActivity with type 1 and this record's id.
     */
    @OnClick({R.id.iv_back, R.id.img_right, R.id.ll_report_user, R.id.ll_report, R.id.ll_message, R.id.tv_adopt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_right:
                UserHelpUtils.callPhone(this);
                break;
            case R.id.ll_message:
                UserHelpUtils.callPhone(this);
                break;
            case R.id.ll_report_user:
            case R.id.ll_report:
                Intent in = new Intent(this, ReportAdoptActivity.class);
                in.putExtra("type", 1);
                in.putExtra("id", id);
                startActivity(in);
                break;
            case R.id.tv_adopt:
                // Branches on the label currently shown, so these strings and the ones set in
                // showAdoptRecordDetail must stay identical. A label with no matching case, such
                // as an empty one, does nothing.
                switch (tvAdopt.getText().toString()) {
                    case "确认送出":
                        // Confirming is a two-step action: the popup must be accepted before any
                        // request is sent.
                        final PopDeleteOrderTip popDeleteOrderTip2 = new PopDeleteOrderTip(mContext, "确认送出宠物吗？");
                        popDeleteOrderTip2.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                // The popup is dismissed before the request, so a slow response
                                // does not leave it open for a second tap.
                                popDeleteOrderTip2.dismiss();
                                TreeMap<String, Object> map = new TreeMap<>();
                                // Confirm-send uses the record's adopt id, while the accept
                                // request below uses the record id from the intent.
                                map.put("id", mAdoptRecordDetailEntity.getAdoptId());
                                adoptPresenter.adoptConfirmSend(ReleaseAdoptRecordDetailActivity.this, map);
                            }

                            @Override
                            public void onCancelClicked() {
                                popDeleteOrderTip2.dismiss();
                            }
                        });
                        popDeleteOrderTip2.showPopupWindow();
                        break;
                    case "查看动态":
                        // RESULT_OK is set before finish so the caller receives it. finish only
                        // schedules closing, so the AdoptTabEvent(1) posted on the default
                        // EventBus still reaches any subscriber registered for it.
                        setResult(RESULT_OK);
                        finish();
                        EventBus.getDefault().post(new AdoptTabEvent(1));
                        break;
                    case "同意送养":
                        // The accept path mirrors confirm-send: a confirmation popup first, then a
                        // presenter request whose success arrives in confirmAdopt.
                        final PopDeleteOrderTip popDeleteOrderTip1 = new PopDeleteOrderTip(mContext, "确定同意送养吗？");
                        popDeleteOrderTip1.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                popDeleteOrderTip1.dismiss();
                                TreeMap<String, Object> map = new TreeMap<>();
                                // Accepting is keyed by the record id read in initBundleData, so
                                // it does not depend on mAdoptRecordDetailEntity being loaded.
                                map.put("id", id);
                                adoptPresenter.confirmAdopt(ReleaseAdoptRecordDetailActivity.this, map);
                            }

                            @Override
                            public void onCancelClicked() {
                                popDeleteOrderTip1.dismiss();
                            }
                        });
                        popDeleteOrderTip1.showPopupWindow();
                        break;
                }
                break;
        }
    }
}
