/*
 * Shows the detail page of one of the user's own adoption postings and lets them delete it, view
 * its applicants or flip its favourite state. The intent extras from initBundleData drive the
 * request: initData builds both presenters, getData sends the posting id, and showAdoptDetail
 * fills the banner, labels, publisher block and favourite icon. The type and failStatus extras
 * then choose which bottom bar, view count and rejection block are visible. The loaded
 * mAdoptDetailEntity is shared state: the delete, applicant-list and favourite actions all read
 * it, so they depend on showAdoptDetail having run first.
 */
package com.ralnezo.ui.adoptapp.mine.release;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.utils.push.ServiceHelper;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.banner.BannerBean;
import com.ralnezo.widget.banner.ImageVideoBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ReleaseAdoptDetailActivity extends BaseFragmentActivity implements IAdoptDetailNewView, AdoptCollectionView {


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
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_songyang_info)
    LinearLayout llSongyangInfo;
    /**
     * Read from the intent; only the values 0, 1 and 4 change visibility in showAdoptDetail, and
     * failStatus is only consulted when type is 4.
     */
    private int type;
    private String id;
    private String failStatus;
    private AdoptDetailEntity mAdoptDetailEntity;
    private PetLabelAdapter petLabelAdapter;
    private AdoptDetailPresenter adoptPresenter;
    private AdoptCollectionPresenter adoptCollectionPresenter;
    private AdoptTjAdapter adoptTjAdapter;
    /**
     * Count of banner items, set in showAdoptDetail and read by the page listener to build the
     * "n/total" counter; it stays 0 until the detail arrives.
     */
    private int imgSize;
    /**
     * Holds the first entry of the comma-separated image list.
     */
    private String shareImgUrl;
    private RLoadingDialog rLoadingDialog;
    /**
     * Defaults to 0; only the value 2 changes how myFinish leaves the screen.
     */
    private int isAdType = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_adopt_detail;
    }

    @Override
    protected void initBundleData() {
        // A missing "id" extra leaves id null, and getData still sends it as the request
        // parameter.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        failStatus = getIntent().getStringExtra("failStatus");
        isAdType = getIntent().getIntExtra("isAdType", 0);
    }

    @Override
    protected void initView() {
        tvTitle.setText("查看详情");
        rLoadingDialog = new RLoadingDialog(this, true);
        petLabelAdapter = new PetLabelAdapter(new ArrayList<>());
        rvLabel.setLayoutManager(new FlowLayoutManager());
        rvLabel.setAdapter(petLabelAdapter);
        adoptTjAdapter = new AdoptTjAdapter(new ArrayList<>());
        rvYq.setLayoutManager(new LinearLayoutManager(this));
        rvYq.setAdapter(adoptTjAdapter);

        // Keeps the counter in step with manual or automatic page changes, since showAdoptDetail
        // only sets the initial "1/n".
        banner.getmViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so the third of five pages shows "3/5".
                tvBannerNum.setText((position + 1) + "/" + imgSize);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Both presenters get this activity as context and as view, and they must exist before
        // getData, which uses adoptPresenter at once.
        adoptPresenter = new AdoptDetailPresenter(this, this);
        adoptCollectionPresenter = new AdoptCollectionPresenter(this, this);
        getData();
    }

    private void getData() {
        // A TreeMap keeps request parameters in key order; here it carries only the posting id
        // taken from the intent.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        adoptPresenter.adoptDetail(this, treeMap);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick({R.id.iv_back, R.id.img_right, R.id.img_collection,R.id.tv_look_list,R.id.tv_cancel_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_release:
                // Deletion is two-step: the request goes out only from onSureClicked, it uses the
                // id of the loaded entity, and success comes back through showAdoptDel.
                PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "确认删除发布?");
                popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        popDeleteOrderTip.dismiss();
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        treeMap.put("id", mAdoptDetailEntity.getId());
                        adoptPresenter.adoptDel(ReleaseAdoptDetailActivity.this, treeMap);
                    }

                    @Override
                    public void onCancelClicked() {
                        popDeleteOrderTip.dismiss();
                    }
                });
                popDeleteOrderTip.showPopupWindow();
                break;
            case R.id.tv_look_list:
                // Request code 100 is matched in onActivityResult, which moves on to the record
                // detail when the applicant screen returns RESULT_OK.
                Intent intent=new Intent(this,MyAdoptReleaseApplyActivity.class);
                intent.putExtra("id",mAdoptDetailEntity.getId());
                startActivityForResult(intent,100);
                break;
            case R.id.img_right:
                UserHelpUtils.callPhone(this);
                break;
            case R.id.img_collection:
                // Clicks before the detail has loaded are ignored here, unlike the delete and
                // applicant-list branches, which read the entity directly.
                if (mAdoptDetailEntity == null) {
                    return;
                }
                // When isCollect fails the MyUtil.checkIsNotNull check, no request is sent, so the
                // icon stays as the layout set it.
                if (MyUtil.checkIsNotNull(mAdoptDetailEntity.getIsCollect())) {
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    // Sends the intent id under the key "adoptId", not the entity id;
                    // adoptCollection then flips the local state.
                    treeMap.put("adoptId", id);
                    adoptCollectionPresenter.getAdoptCollection(this, treeMap);
                }
                break;
            case R.id.iv_back:
                myFinish();
                break;
        }
    }




    @Override
    public void adoptCollection() {
        // Only "0" counts as not collected: "0" becomes "1" with the filled icon, and any other
        // value becomes "0" with the empty icon.
        if (mAdoptDetailEntity.getIsCollect().equals("0")) {
            mAdoptDetailEntity.setIsCollect("1");
            imgCollection.setImageResource(R.mipmap.pet_collection);
        } else {
            mAdoptDetailEntity.setIsCollect("0");
            imgCollection.setImageResource(R.mipmap.pet_uncollection);
        }
    }

    @Override
    public void adoptCollectionList(List<AdoptListEntity> list) {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity mAdoptDetailEntity) {
        this.mAdoptDetailEntity = mAdoptDetailEntity;
        // Example: "a.jpg,b.mp4" yields two entries, so shareImgUrl is "a.jpg", the banner gets
        // one image and one video, and the counter starts at "1/2".
        String[] images = mAdoptDetailEntity.getImages().split(",");
        List<String> list = new ArrayList<>();//图片数组
        for (int i = 0; i < images.length; i++) {
            if (i == 0) {
                shareImgUrl = images[i];//分享出去的图片，是第一张banner
            }
            list.add(images[i]);
        }
        showAdImgList(list);
        // Set from the full list, including video entries, so the counter counts videos as pages.
        imgSize = list.size();
        tvBannerNum.setText("1/" + imgSize);


        // Title and birthday are joined with a full-width bar, for example "Coco｜2 months".
        tvPetName.setText(mAdoptDetailEntity.getTitle() + "｜" + mAdoptDetailEntity.getBirthday());
        String sex = mAdoptDetailEntity.getSex();
        if (MyUtil.checkIsNotNull(sex)) {
            // Values other than "0" or "1" leave the sex icon as it was.
            switch (sex) {
                case "0": //0雌 1雄
                    imgSex.setImageResource(R.mipmap.pet_woman);
                    break;
                case "1": //0雌 1雄
                    imgSex.setImageResource(R.mipmap.pet_man);
                    break;
            }
        }
        // Each known flag adds a fixed phrase, and the first two end in two spaces as separators:
        // vaccine "1", killWorm "0", birth "1" gives "已免疫  未驱虫  已绝育"; unknown or empty flags add
        // nothing.
        StringBuilder sb = new StringBuilder();
        String vaccine = mAdoptDetailEntity.getVaccine();
        String killWorm = mAdoptDetailEntity.getKillWorm();
        String birth = mAdoptDetailEntity.getBirth();
        if (MyUtil.checkIsNotNull(vaccine)) {
            switch (vaccine) {
                case "0": //0未免疫 1已免疫
                    sb.append("未免疫  ");
                    break;
                case "1": //0未免疫 1已免疫
                    sb.append("已免疫  ");
                    break;
            }
        }
        if (MyUtil.checkIsNotNull(killWorm)) {
            switch (killWorm) {
                case "0": //是否驱虫（0未驱虫 1已驱虫)
                    sb.append("未驱虫  ");
                    break;
                case "1": //是否驱虫（0未驱虫 1已驱虫)
                    sb.append("已驱虫  ");
                    break;
            }
        }
        if (MyUtil.checkIsNotNull(birth)) {
            switch (birth) {
                case "0": //绝育（0未绝育 1已绝育）
                    sb.append("未绝育");
                    break;
                case "1": //绝育（0未绝育 1已绝育）
                    sb.append("已绝育");
                    break;
            }
        }
        tvYm.setText(sb.toString());
        tvHome.setText(mAdoptDetailEntity.getContent());
        tvAddress.setText(mAdoptDetailEntity.getUserAddress());
        tvTime.setText("发布:" + TimeUtils.formatTimeDifference4(mAdoptDetailEntity.getCt()));
        // Joining with an empty string turns the count into text, so setText never treats it as a
        // resource id.
        tvViews.setText(mAdoptDetailEntity.getBrowser() + "");

        String petStatus = this.mAdoptDetailEntity.getPetStatus();
        // Each comma-separated status becomes one label in the flow-layout list; an empty string
        // still yields one empty label.
        String[] split = petStatus.split(",");
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            list1.add(split[i]);
        }

        petLabelAdapter.setNewData(list1);

        // The adoption requirements are shown one per row in the vertical list.
        adoptTjAdapter.setNewData(mAdoptDetailEntity.getAdoptTypeNameList());
        // Loads the publisher avatar, falls back to the default avatar on error, then applies
        // centerCrop and MyBitmapTransformation in that order.
        Glide.with(this)
                .load(mAdoptDetailEntity.getUserIcon())
                .error(R.mipmap.default_avatar)
                .centerCrop()
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        tvName.setText(mAdoptDetailEntity.getUserName());
        tvNum.setText("待送养数: " + mAdoptDetailEntity.getWaitGetCount() + "   已送养数: " + mAdoptDetailEntity.getAlreadyGiveCount());

        String isCollect = this.mAdoptDetailEntity.getIsCollect();//是否收藏（0未收藏 1已收藏）
        // The icon is only changed when isCollect is present; "1" shows the filled icon and every
        // other value shows the empty one.
        if (MyUtil.checkIsNotNull(isCollect)) {
            if (isCollect.equals("1")) {
                imgCollection.setImageResource(R.mipmap.pet_collection);
            } else {
                imgCollection.setImageResource(R.mipmap.pet_uncollection);
            }
        }

        // Type 0 hides the view count and bottom actions, 1 shows both, and 4 hides the bottom
        // actions; any other type keeps the layout's own visibility.
        switch (type) {
            case 0:
                tvViews.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                break;
            case 1:
                tvViews.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                break;
            case 4:
                llBottom.setVisibility(View.GONE);
                // Only failStatus "5" shows the rejection block: it hides the view count, shows
                // the phone icon at img_right (which onClick turns into a call), and fills in the
                // publish time from ct and the review time from mt.
                if (MyUtil.checkIsNotNull(failStatus)) {
                    switch (failStatus) {
                        case "5":
                            tvViews.setVisibility(View.GONE);
                            imgRight.setVisibility(View.VISIBLE);
                            imgRight.setImageResource(R.mipmap.service_phone);
                            llSongyangInfo.setVisibility(View.VISIBLE);
                            tvReleaseTime.setText("发布时间: " + TimeUtils.formatTimeDifference4(mAdoptDetailEntity.getCt()));
                            tvRefuseTime.setText("审核驳回: " + TimeUtils.formatTimeDifference4(mAdoptDetailEntity.getMt()));
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void showConfirmSend() {

    }

    @Override
    public void showConfirmBackHome() {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void showUpdateImage() {

    }

    @Override
    public void showAdoptPayInfo(AdoptPayInfoEntity mAdoptPayInfoEntity) {

    }

    @Override
    public void showAdoptRecordDetail(AdoptRecordDetailEntity mAdoptRecordDetailEntity) {

    }

    @Override
    public void showAdoptOrderCancel() {

    }

    @Override
    public void showAdoptDel() {
        // Returning RESULT_OK lets the caller react to the deletion.
        ToastUtils.showToast(this, "删除成功");
        setResult(RESULT_OK);
        finish();
        // These run after finish(), because finish only schedules the close and does not stop this
        // method.
        llBottom.setVisibility(View.GONE);
        tvViews.setVisibility(View.GONE);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 100 is handled; a cancelled applicant screen leaves this
        // page open.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 100:
                    // Opens the record detail for the same posting and passes RESULT_OK up before
                    // closing, so this page does not stay on the back stack.
                    Intent intent=new Intent(this,ReleaseAdoptRecordDetailActivity.class);
                    intent.putExtra("id",mAdoptDetailEntity.getId());
                    startActivity(intent);
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }


    /**
     * Builds banner items from URLs: an entry containing ".mp4" anywhere becomes a video (type 1)
     * with an empty icon, and everything else becomes an image (type 0).
     */
    private void showAdImgList(List<String> imgList) {
        if (imgList == null) {
            return;
        }
        List<BannerBean> mAdImageBeanList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            BannerBean adImageBean = new BannerBean();
            adImageBean.setUrl(imgList.get(i));
            if (imgList.get(i).contains(".mp4")) {
                adImageBean.setType(1);
                adImageBean.icon = "";
            } else {
                adImageBean.setType(0);
            }
            mAdImageBeanList.add(adImageBean);
        }

        // The banner is started and then stopped again when the first item is a video, so a
        // leading video is not scrolled past; an empty list just starts it.
        banner.replaceData(mAdImageBeanList);
        banner.startBanner();
        if (mAdImageBeanList.size() > 0) {
            if (mAdImageBeanList.get(0).getType() == 1) {
                banner.stopBanner();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through myFinish, the same as the back arrow, so the MainActivity
        // check also applies here; false is returned instead of calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Called by the back arrow and the back key; finish always runs, whether or not MainActivity
     * is started first.
     */
    public void myFinish() {
        //回退栈中没有MainActivity的情况下，另起一个MainActivity返回首页
        if (isAdType == 2) {
            if (!ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        finish();

    }
}
