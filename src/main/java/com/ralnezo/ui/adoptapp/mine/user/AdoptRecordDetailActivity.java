/*
 * Shows one adoption application record, loaded by the id passed in the launching Intent, and lets
 * the user act on it according to its status. initView prepares the progress list and the loading
 * dialog. initData creates the presenter and sends the first request. The presenter answers
 * through showAdoptRecordDetail, which fills the applicant profile, the pet card and the
 * timestamps, then switches the layout and the bottom button by the record's status. Cancel,
 * confirm-arrival and signing each end by calling setResult(RESULT_OK) and getData, so the screen
 * is redrawn from fresh server data.
 */
package com.ralnezo.ui.adoptapp.mine.user;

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
import com.ralnezo.entity.AdoptProgressEntity;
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
 * View side of the adoption-detail presenter. Of the IAdoptDetailNewView callbacks, only the
 * record-detail, cancel, confirm-home and loading/toast ones do any work here; the rest are left
 * empty.
 */
public class AdoptRecordDetailActivity extends BaseActivity implements IAdoptDetailNewView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.rv_progress)
    RecyclerView rvProgress;
    @BindView(R.id.tv_adopt)
    SuperTextView tvAdopt;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_cancel)
    SuperTextView tvCancel;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_notice)
    AlwaysMarqueeTextView tvNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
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
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_apply_type_title)
    TextView tvApplyTypeTitle;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_report_user)
    LinearLayout llReportUser;

    /**
     * Created in initView and driven only by the presenter through showLoading and closeLoading.
     * It must exist before the presenter calls either method.
     */
    private RLoadingDialog rLoadingDialog;

    /**
     * Record id read from the "id" Intent extra. It is sent with every request and forwarded to
     * the report and agreement screens. It is null if the extra is missing.
     */
    private String id;

    private AdoptDetailPresenter adoptPresenter;

    private MyAdoptDetailProgressAdapter myAdoptDetailProgressAdapter;

    /**
     * Holds the first pet image URL from the most recent load. It is assigned in
     * showAdoptRecordDetail and is not read anywhere else in this class.
     */
    private String shareImgUrl;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_adopt_detail;
    }

    @Override
    protected void initBundleData() {
        // getStringExtra returns null when the extra is absent, and that null is then put into
        // every request map. TreeMap accepts a null value, though not a null key.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // The screen's fixed headings are set here because the layout they come from is reused.
        tvTitle.setText("申请详情");
        tvApplyTypeTitle.setText("申请人领养的宠物");

        rLoadingDialog = new RLoadingDialog(this, true);

        // The adapter starts empty. Each status branch in showAdoptRecordDetail swaps in its own
        // step list with setNewData, and some branches leave it untouched.
        myAdoptDetailProgressAdapter = new MyAdoptDetailProgressAdapter(new ArrayList<>());
        rvProgress.setLayoutManager(new LinearLayoutManager(this));
        rvProgress.setAdapter(myAdoptDetailProgressAdapter);
    }

    @Override
    protected void initData() {
        // The presenter must exist before getData runs, because getData calls it directly. The
        // result comes back asynchronously through showAdoptRecordDetail.
        adoptPresenter = new AdoptDetailPresenter(this, this);
        getData();
    }

    /**
     * Builds a one-entry sorted parameter map {"id": id} and requests the record. The same call is
     * reused after a cancel, a confirm-arrival or an agreement result to refresh the screen.
     */
    private void getData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        adoptPresenter.adoptRecordDetail(this, map);
    }

    /**
     * Last record received. It is null until the first response arrives. The sign-agreement click
     * reads adoptNo and price from it. That click is reachable only after a load, because tvAdopt
     * only gets that label inside showAdoptRecordDetail.
     */
    private AdoptRecordDetailEntity mAdoptRecordDetailEntity;

    @Override
    public void showAdoptRecordDetail(AdoptRecordDetailEntity adoptRecordDetailEntity) {
        this.mAdoptRecordDetailEntity = adoptRecordDetailEntity;
        Glide.with(this).load(adoptRecordDetailEntity.getUser().getIcon())
                .placeholder(R.mipmap.default_avatar)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(this)).into(imgHeader);
        tvUserName.setText(adoptRecordDetailEntity.getUser().getNickname());

        // getAgeType, getSex and getHasExp must be non-null, because equals is called on them. An
        // age type of "10" is shown as "00后". Any other value gets "0后" appended, so "9" shows as
        // "90后". A sex of "0" shows 女, and every other value shows 男.
        if (adoptRecordDetailEntity.getAgeType().equals("10")) {
            tvSexAge.setText("性别: " + (adoptRecordDetailEntity.getSex().equals("0") ? "女" : "男")
                    + "       年龄: " + "00" + "后");
        } else {
            tvSexAge.setText("性别: " + (adoptRecordDetailEntity.getSex().equals("0") ? "女" : "男")
                    + "       年龄: " + adoptRecordDetailEntity.getAgeType() + "0后");
        }
        // A hasExp of "0" shows 无. Any other value, including "2", shows 有.
        tvJingyan.setText("养宠经验: " + (adoptRecordDetailEntity.getHasExp().equals("0") ? "无" : "有"));
        tvAddress.setText("所在地区: " + adoptRecordDetailEntity.getMyAddress());
        // Only the codes "0", "1" and "2" set text. A null or unknown code leaves tvZhufang with
        // whatever it held, including text from a previous load on refresh.
        if (MyUtil.checkIsNotNull(adoptRecordDetailEntity.getHouseStatus())) {
            switch (adoptRecordDetailEntity.getHouseStatus()) {
                case "0":
                    tvZhufang.setText("住房情况: " + "自有住房");
                    break;
                case "1":
                    tvZhufang.setText("住房情况: " + "整租");
                    break;
                case "2":
                    tvZhufang.setText("住房情况: " + "合租");
                    break;
            }
        }
        // This uses the same rule as the housing switch: codes "0" to "2" map to text, and
        // anything else leaves tvHunyin unchanged.
        if (MyUtil.checkIsNotNull(adoptRecordDetailEntity.getMaritalStatus())) {
            switch (adoptRecordDetailEntity.getMaritalStatus()) {
                case "0":
                    tvHunyin.setText("婚姻状况: " + "已婚");
                    break;
                case "1":
                    tvHunyin.setText("婚姻状况: " + "单身");
                    break;
                case "2":
                    tvHunyin.setText("婚姻状况: " + "恋爱中");
                    break;
            }
        }
        tvZhiye.setText("职业状况: " + adoptRecordDetailEntity.getMyJob());
        tvContent.setText(adoptRecordDetailEntity.getRemark());

        // The pet card is filled only when a pet is attached. Otherwise its views keep their
        // layout defaults or values from an earlier load.
        if (adoptRecordDetailEntity.getAdoptPet() != null) {
            if (MyUtil.checkIsNotNull(adoptRecordDetailEntity.getAdoptPet().getImages())) {
                // Images arrive as one comma-separated string, and only the first entry is shown.
                // For example, "a.jpg,b.jpg" loads "a.jpg".
                String[] split = adoptRecordDetailEntity.getAdoptPet().getImages().split(",");
                shareImgUrl = split[0];
                Glide.with(mContext).load(split[0])
                        .error(R.mipmap.img_default_grey2)
                        .placeholder(R.mipmap.img_default_grey2)
                        .centerCrop()
                        .into(img);
            } else {
                img.setImageResource(R.mipmap.img_default_grey2);
            }
            // The line is the title and birthday joined by " | ". A null part is printed as the
            // word "null" by string concatenation.
            tvPetName.setText(adoptRecordDetailEntity.getAdoptPet().getTitle() + " | " + adoptRecordDetailEntity.getAdoptPet().getBirthday());

            // A pet sex of "1" gets the male icon and "0" gets the female icon. Any other value
            // leaves imgSex unchanged.
            String sex = adoptRecordDetailEntity.getAdoptPet().getSex();
            if (MyUtil.checkIsNotNull(sex)) {
                switch (sex) {
                    case "1":
                        imgSex.setImageResource(R.mipmap.pet_man);
                        break;
                    case "0":
                        imgSex.setImageResource(R.mipmap.pet_woman);
                        break;
                }
            }

            // getPetStatus must be non-null here. It is split on commas into label chips. For
            // example, "a,b,c" gives three chips. An empty string gives one empty chip, because
            // String.split returns the whole input when there is no match.
            String[] split = adoptRecordDetailEntity.getAdoptPet().getPetStatus().split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
            // A new adapter and FlowLayoutManager are attached on every load, so a refresh
            // replaces the chips instead of appending to them.
            PetLabelAdapter petLabelAdapter = new PetLabelAdapter(new ArrayList<>());
            rvLabel.setLayoutManager(new FlowLayoutManager());
            rvLabel.setAdapter(petLabelAdapter);
            petLabelAdapter.setNewData(list);
            tvAddress2.setText(adoptRecordDetailEntity.getAdoptPet().getUserAddress());
        }

        // Each timestamp works the same way: a value of 0 means that step has not happened, and
        // its row is hidden. A nonzero value is formatted by TimeUtils.formatTimeDifference4 and
        // the row is shown. So ct=0 hides the apply-time row.
        if (adoptRecordDetailEntity.getCt() != 0) {
            tvApplyTime.setText("申请时间: " + TimeUtils.formatTimeDifference4(adoptRecordDetailEntity.getCt()));
            tvApplyTime.setVisibility(View.VISIBLE);
        } else {
            tvApplyTime.setVisibility(View.GONE);
        }
        if (adoptRecordDetailEntity.getQxTime() != 0) {
            tvApplyCancelTime.setText("申请取消时间: " + TimeUtils.formatTimeDifference4(adoptRecordDetailEntity.getQxTime()));
            tvApplyCancelTime.setVisibility(View.VISIBLE);
        } else {
            tvApplyCancelTime.setVisibility(View.GONE);
        }
        if (adoptRecordDetailEntity.getCsTime() != 0) {
            tvShenheTime.setText("初审通过时间: " + TimeUtils.formatTimeDifference4(adoptRecordDetailEntity.getCsTime()));
            tvShenheTime.setVisibility(View.VISIBLE);
        } else {
            tvShenheTime.setVisibility(View.GONE);
        }
        if (adoptRecordDetailEntity.getQyTime() != 0) {
            tvQianyueTime.setText("签约时间: " + TimeUtils.formatTimeDifference4(adoptRecordDetailEntity.getQyTime()));
            tvQianyueTime.setVisibility(View.VISIBLE);
        } else {
            tvQianyueTime.setVisibility(View.GONE);
        }
        if (adoptRecordDetailEntity.getLyTime() != 0) {
            tvLingyangTime.setText("领养完成时间: " + TimeUtils.formatTimeDifference4(adoptRecordDetailEntity.getLyTime()));
            tvLingyangTime.setVisibility(View.VISIBLE);
        } else {
            tvLingyangTime.setVisibility(View.GONE);
        }


        // Only the status codes "0" to "9" change the layout. Any other value leaves all these
        // views as they were. No branch hides llNotice, so once it has been shown it stays visible
        // across refreshes.
        switch (adoptRecordDetailEntity.getStatus()) {

            //待审核
            case "0":
                // Status "0" shows the step list (llTop) instead of the timestamp block (llTime).
                // The status "1" and "2" branches make the same choice.
                llTop.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReport.setVisibility(View.GONE);
                //进度
                List<AdoptProgressEntity> list = new ArrayList<>();
                list.add(new AdoptProgressEntity("申请已提交，等待送养人审核", adoptRecordDetailEntity.getCt()));
                list.add(new AdoptProgressEntity("初审不通过/初审通过", 0));
                list.add(new AdoptProgressEntity("领养签署协议", 0));
                list.add(new AdoptProgressEntity("终审通过", 0));
                myAdoptDetailProgressAdapter.setShowType(1);
                myAdoptDetailProgressAdapter.setNewData(list);

                //底部
                llBottom.setVisibility(View.VISIBLE);
                //客服
                tvMessage.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                //说明
                llMessage.setVisibility(View.VISIBLE);
                //取消申请
                tvAdopt.setVisibility(View.VISIBLE);
                // This label is also the key onClick uses to decide what tvAdopt does. Changing
                // any tvAdopt text here requires changing the matching case in onClick.
                tvAdopt.setText("取消申请");
                tvAdopt.setSolid(Color.parseColor("#FFFFFF"));
                tvAdopt.setStrokeColor(Color.parseColor("#CDCDCD"));
                tvAdopt.setTextColor(Color.parseColor("#333333"));

                break;
            //待签署
            case "1":
                // Status "1": the first review step has a time, so the step list uses showType 2.
                // The bottom bar offers messaging, a separate cancel button and the signing
                // button.
                llTop.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                llReport.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);

                //进度
                List<AdoptProgressEntity> list2 = new ArrayList<>();
                list2.add(new AdoptProgressEntity("申请已提交，等待送养人审核", adoptRecordDetailEntity.getCt()));
                list2.add(new AdoptProgressEntity("初审通过", adoptRecordDetailEntity.getCsTime()));
                list2.add(new AdoptProgressEntity("签署领养协议", 0));
                list2.add(new AdoptProgressEntity("终审通过", 0));
                myAdoptDetailProgressAdapter.setShowType(2);
                myAdoptDetailProgressAdapter.setNewData(list2);

                //底部
                llBottom.setVisibility(View.VISIBLE);
                //客服
                tvMessage.setVisibility(View.VISIBLE);
                // tvCancel is the only cancel control in this status, because tvAdopt is taken by
                // the signing action.
                tvCancel.setVisibility(View.VISIBLE);
                //说明
                llMessage.setVisibility(View.GONE);
                //签署领养协议
                tvAdopt.setVisibility(View.VISIBLE);
                // This label matches the onClick case that opens AdoptAgreeActivity with request
                // code 100.
                tvAdopt.setText("签署领养协议");
                tvAdopt.setSolid(Color.parseColor("#1BBBAF"));
                tvAdopt.setStrokeColor(Color.parseColor("#1BBBAF"));
                tvAdopt.setTextColor(Color.parseColor("#ffffff"));


                break;
            // Status "2" shows a two-step list whose second step uses csTime, with showType 2. The
            // whole bottom bar is hidden, so no action is offered.
            case "2":
                llTop.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                llReport.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);


                //进度
                List<AdoptProgressEntity> list3 = new ArrayList<>();
                list3.add(new AdoptProgressEntity("申请已提交，等待送养人审核", adoptRecordDetailEntity.getCt()));
                list3.add(new AdoptProgressEntity("初审不通过", adoptRecordDetailEntity.getCsTime()));
                myAdoptDetailProgressAdapter.setShowType(2);
                myAdoptDetailProgressAdapter.setNewData(list3);

                //底部
                llBottom.setVisibility(View.GONE);
                break;
            // Status "3" swaps to the timestamp block and shows the report entry. In the bottom
            // bar only llMessage stays visible; tvAdopt is hidden.
            case "3":
                llTop.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReport.setVisibility(View.VISIBLE);

                //底部
                llBottom.setVisibility(View.VISIBLE);
                //客服
                tvMessage.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                //说明
                llMessage.setVisibility(View.VISIBLE);
                tvAdopt.setVisibility(View.GONE);



                break;
            // Status "4" shows the timestamp block, the report entry and a 查看动态 button. That
            // button's click closes the screen and posts an AdoptTabEvent.
            case "4":
                llTop.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReport.setVisibility(View.VISIBLE);

                //底部
                llBottom.setVisibility(View.VISIBLE);
                //客服
                tvMessage.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                //说明
                llMessage.setVisibility(View.VISIBLE);
                //查看动态
                tvAdopt.setVisibility(View.VISIBLE);
                tvAdopt.setText("查看动态");
                tvAdopt.setSolid(Color.parseColor("#FFFFFF"));
                tvAdopt.setStrokeColor(Color.parseColor("#1BBBAF"));
                tvAdopt.setTextColor(Color.parseColor("#1BBBAF"));
                
                // This runs after the timestamp block, so tvLingyangTime is hidden here even when
                // lyTime is nonzero.
                tvLingyangTime.setVisibility(View.GONE);
                break;
            // Status "5" matches status "4" except that the report entry is hidden and
            // tvLingyangTime keeps the visibility the timestamp block gave it.
            case "5":
                llTop.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReport.setVisibility(View.GONE);

                //底部
                llBottom.setVisibility(View.VISIBLE);
                //客服
                tvMessage.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                //说明
                llMessage.setVisibility(View.VISIBLE);
                //查看动态
                tvAdopt.setVisibility(View.VISIBLE);
                tvAdopt.setText("查看动态");
                tvAdopt.setSolid(Color.parseColor("#FFFFFF"));
                tvAdopt.setStrokeColor(Color.parseColor("#1BBBAF"));
                tvAdopt.setTextColor(Color.parseColor("#1BBBAF"));
                break;
            // Status "6" shows only the timestamp block, with no report entry and no bottom bar.
            case "6":
                llTop.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReport.setVisibility(View.GONE);

                //底部
                llBottom.setVisibility(View.GONE);
                break;
            // Status "7" shows the notice bar only when the record carries a message; a null
            // message leaves llNotice unchanged. It also hides the bottom bar and the report
            // entry.
            case "7":
                if (MyUtil.checkIsNotNull(mAdoptRecordDetailEntity.getMessage())) {
                    llNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(mAdoptRecordDetailEntity.getMessage());
                }

                llTop.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReport.setVisibility(View.GONE);

                //底部
                llBottom.setVisibility(View.GONE);
                break;
            // Status "8" is handled identically to status "7".
            case "8":
                if (MyUtil.checkIsNotNull(mAdoptRecordDetailEntity.getMessage())) {
                    llNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(mAdoptRecordDetailEntity.getMessage());
                }

                llTop.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReport.setVisibility(View.GONE);

                //底部
                llBottom.setVisibility(View.GONE);
                break;
            // Status "9" shows the report entry and a 确认萌宠到家 button. That button's click opens a
            // confirmation popup before calling adoptConfirmBackHome.
            case "9":
                llTop.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.service_phone);
                llReport.setVisibility(View.VISIBLE);

                //底部
                llBottom.setVisibility(View.VISIBLE);
                //客服
                tvMessage.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                //说明
                llMessage.setVisibility(View.VISIBLE);
                //确认萌宠到家
                tvAdopt.setVisibility(View.VISIBLE);
                tvAdopt.setText("确认萌宠到家");
                tvAdopt.setSolid(Color.parseColor("#FFFFFF"));
                tvAdopt.setStrokeColor(Color.parseColor("#1BBBAF"));
                tvAdopt.setTextColor(Color.parseColor("#1BBBAF"));

                break;
        }
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * ButterKnife binds this one handler to all seven listed views. Any other view id falls
     * through without action.
     */
    @OnClick({R.id.iv_back, R.id.tv_adopt, R.id.tv_cancel, R.id.tv_message, R.id.img_right, R.id.ll_report, R.id.ll_message})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_report: {
                //举报
                Intent intent = new Intent(this, ReportAdoptActivity.class);
                // The report screen receives type 0 and the record id as its extras.
                intent.putExtra("type", 0);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            }
            // The header icon, the tip row and the message button all place the same phone call.
            case R.id.img_right:
                UserHelpUtils.callPhone(this);
                break;
            case R.id.ll_message:
            case R.id.tv_message:
                UserHelpUtils.callPhone(this);
                break;
            case R.id.tv_adopt:
                //按底部按钮当前文字分发
                switch (tvAdopt.getText().toString()) {
                    case "取消申请":
                        // The request is sent only when the user confirms in the popup; either
                        // choice dismisses it first. The server reply comes back through
                        // showAdoptOrderCancel.
                        PopDeleteOrderTip popCancelTip = new PopDeleteOrderTip(mContext, "确定取消申请吗？");
                        popCancelTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                popCancelTip.dismiss();
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("id", id);
                                adoptPresenter.adoptOrderCancel(AdoptRecordDetailActivity.this, map);
                            }

                            @Override
                            public void onCancelClicked() {
                                popCancelTip.dismiss();
                            }
                        });
                        popCancelTip.showPopupWindow();
                        break;
                    case "签署领养协议":
                        Intent intent = new Intent(this, AdoptAgreeActivity.class);
                        intent.putExtra("adoptNo", mAdoptRecordDetailEntity.getAdoptNo());
                        intent.putExtra("price", mAdoptRecordDetailEntity.getPrice());
                        intent.putExtra("id", id);
                        // Request code 100 is the value onActivityResult checks before refreshing.
                        startActivityForResult(intent, 100);
                        break;
                    case "查看动态":
                        // RESULT_OK is set before finish so the caller receives it.
                        // AdoptTabEvent(1) is then posted on the default EventBus for any
                        // subscriber.
                        setResult(RESULT_OK);
                        finish();
                        EventBus.getDefault().post(new AdoptTabEvent(1));
                        break;
                    case "确认萌宠到家":
                        // This follows the same confirm-then-request pattern as cancelling, and
                        // the reply arrives through showConfirmBackHome.
                        PopDeleteOrderTip popConfirmTip = new PopDeleteOrderTip(mContext, "确认宠物到家了?");
                        popConfirmTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                popConfirmTip.dismiss();
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("id", id);
                                adoptPresenter.adoptConfirmBackHome(AdoptRecordDetailActivity.this, map);
                            }

                            @Override
                            public void onCancelClicked() {
                                popConfirmTip.dismiss();
                            }
                        });
                        popConfirmTip.showPopupWindow();
                        break;
                }
                break;
            case R.id.tv_cancel:
                //取消申请
                PopDeleteOrderTip popCancelTip = new PopDeleteOrderTip(mContext, "确定取消申请吗？");
                popCancelTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        popCancelTip.dismiss();
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("id", id);
                        adoptPresenter.adoptOrderCancel(AdoptRecordDetailActivity.this, map);
                    }

                    @Override
                    public void onCancelClicked() {
                        popCancelTip.dismiss();
                    }
                });
                popCancelTip.showPopupWindow();
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }


    /**
     * Required by IAdoptDetailNewView but never triggered by the request this screen makes.
     */
    @Override
    public void showAdoptDetail(AdoptDetailEntity adoptDetailEntity) {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void showUpdateImage() {

    }

    @Override
    public void showLoading() {
        // rLoadingDialog is created in initView, so this relies on initView having run before the
        // presenter starts a request.
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showConfirmSend() {

    }

    @Override
    public void showAdoptPayInfo(AdoptPayInfoEntity adoptPayInfoEntity) {

    }

    @Override
    public void showAdoptOrderCancel() {
        // Marks the record as changed for the caller, then reloads so the status switch redraws
        // the screen for the cancelled state.
        setResult(RESULT_OK);
        getData();
    }

    @Override
    public void showAdoptDel() {

    }

    @Override
    public void showConfirmBackHome() {
        // Same pattern as after a cancel: report the change to the caller, then reload the record
        // to get its new status.
        setResult(RESULT_OK);
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 100, from AdoptAgreeActivity, triggers a refresh. A
        // cancelled or unknown result leaves the screen as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    setResult(RESULT_OK);
                    getData();
                    break;
            }
        }
    }
}
