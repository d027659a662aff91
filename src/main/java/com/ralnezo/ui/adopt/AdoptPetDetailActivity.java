/*
 * Shows the detail page of one adoption post and routes the user's actions from it. The post id
 * comes from the launching intent's "id" extra, and initData sends it to AdoptPresenter inside a
 * TreeMap. showAdoptDetail, the IAdoptView callback, keeps the returned entity in
 * mAdoptDetailEntity and fills the views from it. onViewClicked reads that stored entity for the
 * profile, adopt, share and chat actions, and it also reuses shareImgUrl, the first image found
 * while filling the banner. An adoption application is started for result, and a successful result
 * closes this page.
 */
package com.ralnezo.ui.adopt;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.AdoptTjAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.entity.PetAdoptTJEntity;
import com.ralnezo.mvp.iface.IAdoptView;
import com.ralnezo.mvp.presenter.AdoptPresenter;
import com.ralnezo.ui.adoptapp.mine.user.ApplyPetAdoptActivity;
import com.ralnezo.ui.chat.customer.ChatExtraEntity;
import com.ralnezo.ui.chat.imconfig.ImManager;
import com.ralnezo.ui.share.ShareDialogActivity;
import com.ralnezo.ui.user.UserPageActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.banner.BannerBean;
import com.ralnezo.widget.banner.ImageVideoBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

public class AdoptPetDetailActivity extends BaseFragmentActivity implements IAdoptView {
    @BindView(R.id.banner)
    ImageVideoBanner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_tj)
    RecyclerView rvTj;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_wait_adopt)
    TextView tvWaitAdopt;
    @BindView(R.id.tv_already_adopt)
    TextView tvAlreadyAdopt;
    @BindView(R.id.tv_real_name)
    SuperTextView tvRealName;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.pet_rl_title)
    RelativeLayout petRlTitle;
    @BindView(R.id.tv_adopt)
    TextView tvAdopt;

    /**
     * Post id from the intent, sent as the only entry of the detail request map.
     */
    private String id;
    private AdoptPresenter adoptPresenter;
    private RLoadingDialog rLoadingDialog;

    /**
     * Null until showAdoptDetail runs. Every click branch that reads it checks for null first and
     * returns early.
     */
    private AdoptDetailEntity mAdoptDetailEntity;
    private AdoptTjAdapter adoptTjAdapter;
    /**
     * First entry of the comma-separated image list, used both as the share icon and as the chat
     * card image.
     */
    private String shareImgUrl;
    /**
     * Request code for the apply screen. onActivityResult matches it to close this page after a
     * successful application.
     */
    private static final int APPLY = 256;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adopt_pet_detail;
    }

    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        rLoadingDialog = new RLoadingDialog(this, true);
        StatusBarCompat.translucentStatusBar(this);
        setImmersiveStatusBar(true);

        // Fades the title bar in over the banner: it is transparent at the top, and its alpha then
        // grows linearly with scroll up to the banner's measured height. For example, with a 400
        // px banner and scrollY 100 the scale is 0.25 and alpha 63.75, cast to 63. Past the banner
        // height neither branch runs, so the colour from the last in-range scroll stays.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {
                    petRlTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (scrollY > 0 && scrollY <= banner.getMeasuredHeight()) {
                    float scale = (float) scrollY / banner.getMeasuredHeight();
                    float alpha = (255 * scale);
                    petRlTitle.setBackgroundColor(Color.argb((int) alpha, 27, 187, 175));
                }
            }
        });
        // The adapter starts empty and gets its rows in showAdoptDetail through setNewData.
        adoptTjAdapter = new AdoptTjAdapter(new ArrayList<>());
        rvTj.setLayoutManager(new LinearLayoutManager(this));
        rvTj.setAdapter(adoptTjAdapter);
    }

    @Override
    protected void initData() {
        adoptPresenter = new AdoptPresenter(this, this);
        // The request map holds only the post id, under the key "id".
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        adoptPresenter.adoptDetail(this, map);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * These IAdoptView callbacks have no body on this screen. Only showAdoptDetail, the loading
     * pair and showToast do anything here.
     */
    @Override
    public void showAddAdoptPet() {

    }

    @Override
    public void showAdoptList(List<AdoptListEntity> adoptListEntityList, String classificationId) {

    }

    @Override
    public void applyAdopt() {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity adoptDetailEntity) {
        mAdoptDetailEntity = adoptDetailEntity;
        // Status "0" shows the apply label on the accent colour and "1" the adopted label on grey.
        // Any other status changes neither text nor colour, so the button keeps what it already
        // had.
        switch (mAdoptDetailEntity.getStatus()) {
            case "0":
                //未被领养
                tvAdopt.setText("申请领养");
                tvAdopt.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                break;
            case "1":
                //已被领养
                tvAdopt.setBackgroundColor(getResources().getColor(R.color.colorAFABA7));
                tvAdopt.setText("已领养");
                break;
            default:
                //其他表示已经下架
                break;
        }

        tvTitle.setText(adoptDetailEntity.getTitle());
        String images = adoptDetailEntity.getImages();
        // Images are comma-separated: "a.jpg,b.mp4" gives two banner entries, and the first,
        // "a.jpg", is kept as shareImgUrl.
        String[] split = images.split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                shareImgUrl = split[i];
            }
            list.add(split[i]);
        }
        showAdImgList(list);

        // Builds one summary line from sex, birthday, vaccine, killWorm and birth, in that order.
        // A field that MyUtil.checkIsNotNull rejects adds an unknown label. A "1" or "0" adds the
        // matching label, and any other value adds nothing, separator included. Segments are
        // joined by "  |  ", and the last one, for birth, has no trailing separator. For example,
        // sex "1", a set birthday and "0" for the rest give five segments with four separators.
        StringBuilder desStr = new StringBuilder();
        String sex = adoptDetailEntity.getSex();
        String birthday = adoptDetailEntity.getBirthday();
        String vaccine = adoptDetailEntity.getVaccine();
        String killWorm = adoptDetailEntity.getKillWorm();
        String birth = adoptDetailEntity.getBirth();

        if (MyUtil.checkIsNotNull(sex)) {
            switch (sex) {
                case "1":
                    desStr.append("公  |  ");
                    break;
                case "0":
                    desStr.append("母  |  ");
                    break;
                default:
                    break;
            }
        } else {
            desStr.append("未知  |");
        }
        if (MyUtil.checkIsNotNull(birthday)) {
            desStr.append(birthday + "  |  ");
        } else {
            desStr.append("未知  |  ");
        }
        if (MyUtil.checkIsNotNull(vaccine)) {
            switch (vaccine) {
                case "1":
                    desStr.append("已免疫  |  ");
                    break;
                case "0":
                    desStr.append("未免疫  |  ");
                    break;
                default:
                    break;
            }
        } else {
            desStr.append("未知  |  ");
        }
        if (MyUtil.checkIsNotNull(killWorm)) {
            switch (killWorm) {
                case "1":
                    desStr.append("已驱虫  |  ");
                    break;
                case "0":
                    desStr.append("未驱虫  |  ");
                    break;
                default:
                    break;
            }
        } else {
            desStr.append("未知  |  ");
        }
        if (MyUtil.checkIsNotNull(birth)) {
            switch (birth) {
                case "1":
                    desStr.append("已绝育");
                    break;
                case "0":
                    desStr.append("未绝育");
                    break;
                default:
                    break;
            }
        } else {
            desStr.append("未知");
        }
        tvDes.setText(desStr.toString());
        tvViewCount.setText("浏览量: " + adoptDetailEntity.getBrowser());
        tvCity.setText(adoptDetailEntity.getUserCityName());
        // ct is turned into text with String.valueOf before DateUtil.timeToStr formats it.
        tvRelease.setText("发布: " + DateUtil.timeToStr(String.valueOf(adoptDetailEntity.getCt())));
        tvContent.setText(adoptDetailEntity.getContent());

        // The poster's avatar falls back to default_avatar when loading fails; it is
        // center-cropped and then run through MyBitmapTransformation.
        Glide.with(this).load(adoptDetailEntity.getUserIcon())
                .error(R.mipmap.default_avatar)
                .centerCrop()
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        tvName.setText(adoptDetailEntity.getUserName());
        tvWaitAdopt.setText(adoptDetailEntity.getWaitGetCount());
        tvAlreadyAdopt.setText(adoptDetailEntity.getAlreadyGiveCount());
        // Only a userIsReal of exactly "1" counts as verified. A value that checkIsNotNull
        // rejects, or any other value, shows the unverified label.
        if (MyUtil.checkIsNotNull(adoptDetailEntity.getUserIsReal())) {
            if (adoptDetailEntity.getUserIsReal().equals("1")) {
                tvRealName.setText("已实名");
            } else {
                tvRealName.setText("未实名");
            }
        } else {
            tvRealName.setText("未实名");
        }

        // Fills the list below the post with getAdoptTypeNameList.
        adoptTjAdapter.setNewData(adoptDetailEntity.getAdoptTypeNameList());
    }

    @Override
    public void delAdopt() {

    }

    @Override
    public void showAdoptTypeList(List<PetAdoptTJEntity> petAdoptTJEntityList) {

    }

    @Override
    public void showMyAdoptList(List<MyAdoptListEntity> myAdoptListEntityList) {

    }

    @Override
    public void showMyAdoptReleaseList(List<AdoptListEntity> adoptListEntityList) {

    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> adoptApplyEntityList) {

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
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * One handler serves six views and dispatches by view id; the generated bindings attach it to
     * each view.
     */
    @OnClick({R.id.ll_user_info, R.id.tv_adopt, R.id.img_back, R.id.img_share, R.id.tv_collection, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                // Opening the poster's profile needs a login first, and the null check then covers
                // a tap made before the detail has loaded. The profile screen gets the user id,
                // nickname and icon as extras.
                if (UserHelpUtils.checkLogin(this)) {
                    if (mAdoptDetailEntity == null) {
                        return;
                    }
                    Intent intent = new Intent(mContext, UserPageActivity.class);
                    intent.putExtra("userId", mAdoptDetailEntity.getUserId());
                    intent.putExtra("nickname", mAdoptDetailEntity.getUserName());
                    intent.putExtra("icon", mAdoptDetailEntity.getUserIcon());
                    startActivity(intent);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_adopt:
                if (mAdoptDetailEntity == null) {
                    return;
                }
                // Mirrors the status switch in showAdoptDetail. "0" opens the application screen
                // for result after a login check, while "1" and any other status only show a
                // toast.
                switch (mAdoptDetailEntity.getStatus()) {
                    case "0":
                        //未被领养
                        if (UserHelpUtils.checkLogin(this)) {
                            Intent intent = new Intent(this, ApplyPetAdoptActivity.class);
                            intent.putExtra("id", mAdoptDetailEntity.getId());
                            startActivityForResult(intent, APPLY);
                        }
                        break;
                    case "1":
                        //已被领养
                        ToastUtils.showToast(this, "宠物已被领养");
                        break;
                    default:
                        //其他表示已经下架
                        ToastUtils.showToast(this, "宠物已下架");
                        break;
                }
                break;
            case R.id.img_share:
                if (mAdoptDetailEntity == null) {
                    return;
                }
                // Sharing passes the title, the content, the first image as iconUrl, type 1001 and
                // the post id to ShareDialogActivity.
                Intent intent = new Intent(this, ShareDialogActivity.class);
                intent.putExtra("title", mAdoptDetailEntity.getTitle());
                intent.putExtra("content", mAdoptDetailEntity.getContent());
                intent.putExtra("iconUrl", shareImgUrl);
                //领养该类型
                intent.putExtra("type", 1001);
                intent.putExtra("id", mAdoptDetailEntity.getId());
                startActivity(intent);
                break;
            case R.id.tv_collection:
                // Collection only shows a toast here.
                ToastUtils.showToast(this, "开发中");
                break;
            case R.id.tv_chat:
                // Chat needs a login and then the loaded detail. It opens a conversation with the
                // poster's id, name and icon, carrying a card for this post: type "4", its id, the
                // first image, price "0" and its title.
                if (UserHelpUtils.checkLogin(this)) {
                    if (mAdoptDetailEntity == null) {
                        return;
                    }
                    //领养该类型
                    ChatExtraEntity chatExtraEntity = new ChatExtraEntity();
                    chatExtraEntity.setType("4");
                    chatExtraEntity.setId(mAdoptDetailEntity.getId());
                    chatExtraEntity.setImgUrl(shareImgUrl);
                    chatExtraEntity.setPrice("0");
                    chatExtraEntity.setTitle(mAdoptDetailEntity.getTitle());
                    ImManager.toChat(this, mAdoptDetailEntity.getUserId(), mAdoptDetailEntity.getUserName(), mAdoptDetailEntity.getUserIcon(), chatExtraEntity);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for APPLY closes this page; canceled results and other request codes
        // keep it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case APPLY:
                    finish();
                    break;
                default:
            }
        }
    }

    /**
     * 数据轮播图
     */
    private void showAdImgList(List<String> list) {
        // A null list shows nothing and leaves the banner as it was.
        if (list == null) {
            return;
        }
        List<BannerBean> bannerList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setUrl(list.get(i));
            // Any URL containing ".mp4" becomes a video entry (type 1, with an empty icon); every
            // other URL becomes an image entry (type 0).
            if (list.get(i).contains(".mp4")) {
                bannerBean.setType(1);
                bannerBean.icon = "";
            } else {
                bannerBean.setType(0);
            }
            bannerList.add(bannerBean);
        }
        // The banner's data is replaced, not appended to. Rotation is started and then stopped
        // again when the first entry is a video, so a leading video is not rotated away
        // automatically.
        banner.replaceData(bannerList);
        banner.startBanner();
        if (bannerList.size() > 0 && bannerList.get(0).getType() == 1) {
            banner.stopBanner();
        }
    }
}
