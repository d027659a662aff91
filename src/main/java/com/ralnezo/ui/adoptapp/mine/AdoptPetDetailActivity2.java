/*
 * Shows one adoptable pet's listing. It reads the listing id from the launching intent, asks
 * AdoptDetailPresenter for the details, and fills the banner, labels, owner card and buttons when
 * showAdoptDetail receives the entity. The stored mAdoptDetailEntity is the shared state that the
 * share, collect and adopt clicks read, so those three clicks do nothing until the detail has
 * arrived. Collecting goes through AdoptCollectionPresenter, whose adoptCollection callback flips
 * the local collect flag and icon and sets RESULT_OK. Applying opens ApplyPetAdoptActivity for a
 * result, and a successful result closes this screen.
 */
package com.ralnezo.ui.adoptapp.mine;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.library.flowlayout.FlowLayoutManager;
import com.ralnezo.adapter.AdoptTjAdapter;
import com.ralnezo.adapter.PetLabelAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.AdoptPayInfoEntity;
import com.ralnezo.entity.AdoptRecordDetailEntity;
import com.ralnezo.mvp.iface.AdoptCollectionView;
import com.ralnezo.mvp.iface.IAdoptDetailNewView;
import com.ralnezo.mvp.presenter.AdoptCollectionPresenter;
import com.ralnezo.mvp.presenter.AdoptDetailPresenter;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.adoptapp.mine.user.ApplyPetAdoptActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ShareUtils;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.utils.push.ServiceHelper;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.banner.BannerBean;
import com.ralnezo.widget.banner.ImageVideoBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AdoptPetDetailActivity2 extends BaseFragmentActivity implements IAdoptDetailNewView, AdoptCollectionView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.banner)
    ImageVideoBanner banner;
    @BindView(R.id.tv_banner_num)
    SuperTextView tvBannerNum;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.tv_ym)
    TextView tvYm;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.rv_yq)
    RecyclerView rvYq;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_adopt)
    SuperTextView tvAdopt;
    @BindView(R.id.img_collection)
    ImageView imgCollection;

    private RLoadingDialog rLoadingDialog;
    private PetLabelAdapter petLabelAdapter;
    private AdoptTjAdapter adoptTjAdapter;
    private AdoptDetailPresenter adoptPresenter;
    private AdoptCollectionPresenter adoptCollectionPresenter;
    /**
     * Stays null until showAdoptDetail runs, which is why the share, collect and adopt branches of
     * onClick check it first.
     */
    private AdoptDetailEntity mAdoptDetailEntity;
    private String id;
    /**
     * Number of banner items, set in showAdoptDetail and read by the page listener to build the
     * "n/total" counter.
     */
    private int imgSize;
    /**
     * First entry of the comma-separated images string, handed to the share call as its picture.
     */
    private String shareImgUrl;
    /**
     * Request code for the apply screen; onActivityResult only finishes this page when a result
     * comes back with this code and RESULT_OK.
     */
    private static final int APPLY=0x100;
    /**
     * Taken from the "isAdType" extra with a default of 0; only the value 2 changes what myFinish
     * does.
     */
    private int isAdType=0;

    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("id");
        isAdType=getIntent().getIntExtra("isAdType",0);
    }

    @Override
    protected void initView() {
        tvTitle.setText("宠物详情");
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.mipmap.pet_share);

        rLoadingDialog = new RLoadingDialog(this, true);

        petLabelAdapter = new PetLabelAdapter(new ArrayList<>());
        rvLabel.setLayoutManager(new FlowLayoutManager());
        rvLabel.setAdapter(petLabelAdapter);

        adoptTjAdapter = new AdoptTjAdapter(new ArrayList<>());
        rvYq.setLayoutManager(new LinearLayoutManager(this));
        rvYq.setAdapter(adoptTjAdapter);

        // Keeps the counter in step with the banner: pages are zero-based, so selecting page 0 of
        // 3 images shows "1/3".
        banner.getmViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tvBannerNum.setText((i + 1) + "/" + imgSize);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {
        // Both presenters get this activity as the view they report back to, through
        // showAdoptDetail and adoptCollection respectively.
        adoptPresenter = new AdoptDetailPresenter(this, this);
        adoptCollectionPresenter = new AdoptCollectionPresenter(this, this);
        //请求接口
        TreeMap<String, Object> map = new TreeMap<>();
        // The request carries only the listing id, which initBundleData must already have read
        // from the intent; the reply arrives in showAdoptDetail.
        map.put("id", id);
        adoptPresenter.adoptDetail(this, map);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adopt_detail2;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    public void adoptCollection() {
        // Runs after the server reports the collect call succeeded and flips only the local copy
        // without re-fetching: "0" becomes "1" with the pet_uncollection icon, anything else
        // becomes "0" with pet_collection, matching the mapping at the end of showAdoptDetail.
        if (mAdoptDetailEntity.getIsCollect().equals("0")) {
            mAdoptDetailEntity.setIsCollect("1");
            imgCollection.setImageResource(R.mipmap.pet_uncollection);
        } else {
            mAdoptDetailEntity.setIsCollect("0");
            imgCollection.setImageResource(R.mipmap.pet_collection);
        }
        // Tells the screen that opened this one that the collect state may have changed.
        setResult(RESULT_OK);
    }

    @Override
    public void adoptCollectionList(List<AdoptListEntity> adoptListEntityList) {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity adoptDetailEntity) {
        mAdoptDetailEntity = adoptDetailEntity;

        String img = mAdoptDetailEntity.getImages();
        // Images come as one comma-separated string, e.g. "a.jpg,b.mp4" gives two banner items and
        // keeps "a.jpg" for sharing; an empty string still yields one empty item, because split
        // returns a single element.
        String[] sortArray = img.split(",");
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < sortArray.length; i++) {
            if (i == 0) {
                shareImgUrl = sortArray[i];
            }
            mlist.add(sortArray[i]);
        }
        showAdImgList(mlist);
        imgSize = mlist.size();
        // The counter is set to "1/n" here because no page-change event fires for the first page
        // shown.
        tvBannerNum.setText("1/" + imgSize);


        String status = mAdoptDetailEntity.getStatus();
        // Status "0" shows the apply text on the accent colour and "1" shows the adopted text in
        // grey; any other value leaves the button as the layout drew it, while onClick reports
        // such a listing as taken down.
        switch (status) {
            case "0":
                tvAdopt.setText("申请领养");
                tvAdopt.setSolid(getResources().getColor(com.mobile.auth.R.color.colorAccent));
                break;
            case "1":
                tvAdopt.setSolid(getResources().getColor(R.color.colorAFABA7));
                tvAdopt.setText("已领养");
                break;
        }
        tvPetName.setText(mAdoptDetailEntity.getTitle() + "｜" + mAdoptDetailEntity.getBirthday());

        String sex = mAdoptDetailEntity.getSex();
        if (MyUtil.checkIsNotNull(sex)) {
            switch (sex) {
                case "0":
                    imgSex.setImageResource(R.mipmap.pet_woman);
                    break;
                case "1":
                    imgSex.setImageResource(R.mipmap.pet_man);
                    break;
            }
        }
        // Builds one status line from three "0"/"1" flags; e.g. vaccine "1", killWorm "0" and
        // birth missing give "已免疫  未驱虫  ". A flag that fails MyUtil.checkIsNotNull or holds
        // another value adds nothing.
        StringBuilder stringBuilder = new StringBuilder();
        String vaccine = mAdoptDetailEntity.getVaccine();
        String killWorm = mAdoptDetailEntity.getKillWorm();
        String birth = mAdoptDetailEntity.getBirth();
        if (MyUtil.checkIsNotNull(vaccine)) {
            switch (vaccine) {
                case "0":
                    stringBuilder.append("未免疫").append("  ");
                    break;
                case "1":
                    stringBuilder.append("已免疫").append("  ");
                    break;
            }
        }
        if (MyUtil.checkIsNotNull(killWorm)) {
            switch (killWorm) {
                case "0":
                    stringBuilder.append("未驱虫").append("  ");
                    break;
                case "1":
                    stringBuilder.append("已驱虫").append("  ");
                    break;
            }
        }
        if (MyUtil.checkIsNotNull(birth)) {
            switch (birth) {
                case "0":
                    stringBuilder.append("未绝育");
                    break;
                case "1":
                    stringBuilder.append("已绝育");
                    break;
            }
        }
        tvYm.setText(stringBuilder.toString());
        //家庭条件
        tvHome.setText(mAdoptDetailEntity.getContent());
        tvAddress.setText(mAdoptDetailEntity.getUserAddress());
        tvTime.setText("发布:" + TimeUtils.formatTimeDifference4(mAdoptDetailEntity.getCt()));
        // Concatenating with "" turns the count into a String, so the CharSequence overload of
        // setText is used whatever type getBrowser returns.
        tvViews.setText(mAdoptDetailEntity.getBrowser() + "");

        //宠物标签
        String mPetStatus = mAdoptDetailEntity.getPetStatus();
        // Pet labels are also comma-separated; each piece becomes one chip in the flow-laid-out
        // list.
        String[] labels = mPetStatus.split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            list.add(labels[i]);
        }
        petLabelAdapter.setNewData(list);

        adoptTjAdapter.setNewData(mAdoptDetailEntity.getAdoptTypeNameList());


        // Owner avatar is centre-cropped, then passed through MyBitmapTransformation;
        // default_avatar is shown if loading fails.
        Glide.with(this)
                .load(mAdoptDetailEntity.getUserIcon())
                .error(R.mipmap.default_avatar)
                .centerCrop()
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);

        tvName.setText(mAdoptDetailEntity.getUserName());
        tvNum.setText("待送养数: " + mAdoptDetailEntity.getWaitGetCount() + "   已送养数: " + mAdoptDetailEntity.getAlreadyGiveCount());

        // Sets the first collect icon: "0" shows pet_collection and any other value that passes
        // the check shows pet_uncollection; otherwise the layout's icon stays.
        String collect = mAdoptDetailEntity.getIsCollect();
        if (MyUtil.checkIsNotNull(collect)) {
            if (collect.equals("0")) {
                imgCollection.setImageResource(R.mipmap.pet_collection);
            } else {
                imgCollection.setImageResource(R.mipmap.pet_uncollection);
            }
        }
    }

    @Override
    public void showAdoptRecordDetail(AdoptRecordDetailEntity adoptRecordDetailEntity) {

    }

    @Override
    public void showAdoptDel() {

    }

    @Override
    public void showUpdateImage() {

    }

    @Override
    public void showAdoptPayInfo(AdoptPayInfoEntity adoptPayInfoEntity) {

    }

    @Override
    public void showConfirmSend() {

    }

    @Override
    public void showConfirmBackHome() {

    }

    @Override
    public void showAdoptOrderCancel() {

    }

    @Override
    public void confirmAdopt() {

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
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * One handler serves all five views; the binding class attaches it to each of them.
     */
    @OnClick({R.id.img_collection, R.id.tv_adopt, R.id.tv_message,R.id.img_right,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_right://分享
                if (mAdoptDetailEntity == null) {
                    return;
                }
                ShareUtils shareUtils = new ShareUtils();
                shareUtils.share(this, 4, mAdoptDetailEntity.getId(), shareImgUrl, mAdoptDetailEntity.getTitle(), mAdoptDetailEntity.getContent());
                break;
            case R.id.img_collection://收藏
                // Collecting requires a logged-in user as decided by UserHelpUtils.checkLogin.
                if (UserHelpUtils.checkLogin(this)) {
                    if (mAdoptDetailEntity == null) {
                        return;
                    }

                    String collect = mAdoptDetailEntity.getIsCollect();
                    if (MyUtil.checkIsNotNull(collect)) {
                        // The request uses the id from the intent; the icon and flag only change
                        // later, in adoptCollection, once the presenter reports success.
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("adoptId", id);
                        adoptCollectionPresenter.getAdoptCollection(this, map);
                    }
                }
                break;
            case R.id.tv_adopt://领养
                if (UserHelpUtils.checkLogin(this)) {
                    if (mAdoptDetailEntity == null) {
                        return;
                    }
                    String status = mAdoptDetailEntity.getStatus();
                    // Only status "0" opens the application screen; "1" shows an already-adopted
                    // toast and every other value, including unexpected ones, shows a taken-down
                    // toast.
                    switch (status) {
                        case "0":
                            if (UserHelpUtils.checkLogin(this)) {
                                Intent intent = new Intent(this, ApplyPetAdoptActivity.class);
                                intent.putExtra("id",mAdoptDetailEntity.getId());
                                // Started for a result with APPLY so that a successful application
                                // closes this page in onActivityResult.
                                startActivityForResult(intent,APPLY);
                            }
                            break;
                        case "1":
                            ToastUtils.showToast(this, "宠物已被领养");
                            break;
                        default:
                            ToastUtils.showToast(this, "宠物已下架");
                            break;
                    }
                }
                break;
            case R.id.tv_message://留言
                    // Needs no loaded detail; the call is left entirely to
                    // UserHelpUtils.callPhone.
                    UserHelpUtils.callPhone(this);
                break;
            case R.id.iv_back:
                // The back arrow goes through myFinish, the same path as the hardware back key.
                myFinish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled application or another request code leaves the
        // page open.
        if (resultCode==RESULT_OK&&requestCode==APPLY){
            finish();
        }
    }

    /**
     * Turns URLs into banner items: any URL containing ".mp4" becomes type 1 with an empty icon,
     * every other URL becomes type 0.
     */
    private void showAdImgList(List<String> urls) {
        if (urls == null) {
            return;
        }
        ArrayList<BannerBean> beans = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setUrl(urls.get(i));
            // 轮播的图片或视频地址
            if (urls.get(i).contains(".mp4")) {//视频
                bannerBean.setType(1);
                bannerBean.icon = "";
            } else {
                bannerBean.setType(0);
            }
            beans.add(bannerBean);
        }
        banner.replaceData(beans);
        banner.startBanner();
        // When the first item is a video the banner is stopped right after starting, so it does
        // not advance on its own from that item.
        if (beans.size() > 0) {
            if (beans.get(0).getType() == 1) {
                banner.stopBanner();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through myFinish instead of the superclass handling, so the
        // isAdType check also applies here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With isAdType 2, starts MainActivity first if ServiceHelper reports it is not running; every
     * path then finishes this activity.
     */
    public void myFinish(){

        if (isAdType==2){
            if (!ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
                Intent intent=new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }
}
