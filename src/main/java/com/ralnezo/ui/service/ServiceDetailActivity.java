/*
 * Shows one service's detail and drives booking it. initData creates the two presenters and asks
 * for the detail. The answer arrives in showServiceResult, which stores it in mService and fills
 * the text fields, the store block, the latest comment and the images. The click handler reads
 * mService for favouriting, sharing, calling and entering the store and booking, so those taps do
 * nothing until the detail has arrived. Booking may first ask for a time slot, then opens the
 * order screen for a result; RESULT_OK there reloads the detail, and the back key and the back
 * button both leave through myFinish.
 */
package com.ralnezo.ui.service;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.ImageListAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CommentListEntity;
import com.ralnezo.entity.FavouriteEntity;
import com.ralnezo.entity.ImageSelector;
import com.ralnezo.entity.Service;
import com.ralnezo.mvp.iface.IFavouriteView;
import com.ralnezo.mvp.iface.IServiceDetailView;
import com.ralnezo.mvp.presenter.FavouritePresenter;
import com.ralnezo.mvp.presenter.ServiceDetailPresenter;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.myorder.CommentActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.GetDistanceUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ShareUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.utils.push.ServiceHelper;
import com.ralnezo.widget.PopAppointmentTime;
import com.ralnezo.widget.PopCall;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.banner.BannerBean;
import com.ralnezo.widget.banner.ImageVideoBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

/**
 * 服务详情: images, price, sales, booking rules, the store, the latest comment and the
 * description; favourite, share, call the store, enter the store, and book (立即预约) into
 * ServiceCommitOrderActivity2. Opened with the "serviceId" extra; "isAdType" 2 (from an ad or a
 * link) makes closing start MainActivity when it is not running.
 */
public class ServiceDetailActivity extends BaseFragmentActivity implements IServiceDetailView, IFavouriteView {

    /**
     * Request code of ServiceCommitOrderActivity2; it answers RESULT_OK once the order exists, and
     * the detail is then loaded again (sales count).
     */
    public static final int COMMIT_ORDER = 10025;

    @BindView(R.id.pet_rl_title)
    RelativeLayout petRlTitle;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.banner)
    ImageVideoBanner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_use_type)
    TextView tvUseType;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.card_comment)
    CardView cardComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.img_comment_header)
    ImageView imgCommentHeader;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Read once from the "serviceId" extra. It is used for the detail request, the favourite,
     * sharing and the comment list, and those requests still go out when it is missing.
     */
    private String serviceId;
    /**
     * 0 by default; 2 when opened from an ad or a shared link (see myFinish).
     */
    private int isAdType = 0;
    /**
     * Null until the detail answers; the actions that need it do nothing before.
     */
    private Service mService;
    private ServiceDetailPresenter serviceDetailPresenter;
    private FavouritePresenter favouritePresenter;
    private RLoadingDialog rLoadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initBundleData() {
        serviceId = getIntent().getStringExtra("serviceId");
        // A missing extra gives 0, so closing then simply finishes.
        isAdType = getIntent().getIntExtra("isAdType", 0);
    }

    @Override
    protected void initView() {
        // Created before the presenters exist, so showLoading and closeLoading always have a
        // dialog to work on.
        rLoadingDialog = new RLoadingDialog(this, true);
        StatusBarCompat.translucentStatusBar(this);
        this.setImmersiveStatusBar(true);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar fades in over the banner's height, as on the goods detail.
                if (scrollY <= 0) {
                    petRlTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (scrollY <= banner.getMeasuredHeight()) {
                    // The alpha grows linearly with the scroll. With a 600 px banner, scrollY 300
                    // gives 255 × 300 / 600 = 127.5, cast to 127, about half-opaque in the title
                    // colour (27, 187, 175). Past the banner height neither branch runs and the
                    // last colour set stays. A banner measured at 0 never reaches this division,
                    // because any scrollY above 0 fails the test.
                    float alpha = 255f * scrollY / banner.getMeasuredHeight();
                    petRlTitle.setBackgroundColor(Color.argb((int) alpha, 27, 187, 175));
                }
            }
        });
        // With nested scrolling off, the image list moves with the outer NestedScrollView instead
        // of scrolling on its own.
        rvImg.setNestedScrollingEnabled(false);
        rvImg.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The presenters are built here, after initView has bound the views, and the detail
        // request goes out at once; every later call to getServiceDetail reuses them.
        serviceDetailPresenter = new ServiceDetailPresenter(this, this);
        favouritePresenter = new FavouritePresenter(this, this);
        getServiceDetail();
    }

    /**
     * The user id goes along so that the answer says whether this user has favourited it.
     */
    private void getServiceDetail() {
        serviceDetailPresenter.getServiceInfoDetail(this, serviceId, UserHelpUtils.getInstance().getUserId());
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    public void showServiceResult(Service service) {
        // A null answer only shows a toast. mService keeps its previous value, so on the first
        // load every action that needs it stays inert.
        if (service == null) {
            ToastUtils.showToast(this, "服务不存在");
            return;
        }
        mService = service;
        tvTitle.setText(service.title);
        // The price goes through setCostDefaultValue as text, while null sale and browser counts
        // show as 0.
        tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(service.price)));
        tvSale.setText("已售" + (service.sale == null ? 0 : service.sale));
        tvViewCount.setText("浏览量:" + (service.browser == null ? 0 : service.browser));
        tvTypeName.setText(MyUtil.checkIsNotNull(service.serviceTypeName) ? service.serviceTypeName : "");
        tvDes.setText(service.content);
        // A service with opening hours is booked for a time slot; one without is used directly.
        if (TextUtils.isEmpty(service.starttime) && TextUtils.isEmpty(service.endtime)) {
            tvUseType.setText("免预约  购买后直接到店使用");
        } else {
            // This branch runs when either starttime or endtime is set, and it formats both.
            tvUseType.setText("需预约  可约时段 " + DateUtil.time2TimeStr(service.starttime) + "-" + DateUtil.time2TimeStr(service.endtime));
        }
        // The validity range shows only when both ends are present; otherwise the service reads as
        // valid for the long term.
        if (MyUtil.checkIsNotNull(service.effectiveStartTime) && MyUtil.checkIsNotNull(service.effectiveEndTime)) {
            tvValidTime.setText("有效期  " + DateUtil.time2Str(service.effectiveStartTime) + "-" + DateUtil.time2Str(service.effectiveEndTime));
        } else {
            tvValidTime.setText("有效期  长期有效");
        }
        // isNoReturn "1" means no refund at any time; anything else allows it.
        tvReturn.setText("1".equals(service.isNoReturn) ? "不支持随时退" : "支持随时退");
        // Only isCollect 1 shows the filled heart; null or any other value shows it empty, and
        // showLikeResult flips from this state.
        imgLike.setImageResource(service.isCollect != null && service.isCollect == 1
                ? R.mipmap.icon_pet_like : R.mipmap.icon_pet_unlike);
        // Status 5 is taken off the shelf and 0/2 not (yet) approved: such a service cannot be booked.
        if (service.status != null && service.status != 1) {
            tvBuy.setEnabled(false);
            tvBuy.setText(service.status == 5 ? "已下架" : "审核中");
        } else {
            // Status 1, or a null status, leaves booking enabled.
            tvBuy.setEnabled(true);
            tvBuy.setText("立即预约");
        }
        showMerchant(service);
        showComment(service);
        // showImg falls back to mService.icon, which is why mService is assigned before these
        // calls.
        showImg(service.serviceImgs);
    }

    private void showMerchant(Service service) {
        // Without a merchant object only the flat merchantName is set; the address, logo, rating
        // and distance keep whatever they showed before.
        if (service.merchant == null) {
            tvMerchantName.setText(service.merchantName);
            return;
        }
        tvMerchantName.setText(service.merchant.name);
        tvAddress.setText(service.merchant.address);
        Glide.with(this).load(service.merchant.icon)
                .error(R.mipmap.default_avatar)
                .centerCrop()
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        // A missing star count shows "5.0"; the number is coloured red through Html.fromHtml.
        String textComStar = "综合评分<font color='#FF0303'>" + (MyUtil.checkIsNotNull(service.merchant.starNum) ? service.merchant.starNum : "5.0") + "</font>";
        tvRating.setText(Html.fromHtml(textComStar));
        // Longitude first, as StoreDetailActivity does; no saved position gives "未知".
        String distance = GetDistanceUtils.getInstance().getDistance(Hawk.get("longitude", "0.00"), Hawk.get("latitude", "0.00"),
                service.merchant.longitude, service.merchant.latitude);
        tvDistance.setText("距您:" + distance);
    }

    /**
     * Only the comment that comes with the detail is shown; the header gives the total.
     */
    private void showComment(Service service) {
        CommentListEntity comment = service.comment;
        if (comment == null) {
            cardComment.setVisibility(View.GONE);
            return;
        }
        cardComment.setVisibility(View.VISIBLE);
        tvCommentNum.setText("服务评论(" + (service.totalComment == null ? 0 : service.totalComment) + ")");
        // Anonymity "1" hides the commenter's name; any other value shows it.
        tvCommentName.setText("1".equals(comment.getAnonymity()) ? "匿名用户" : comment.getUserName());
        tvCommentContent.setText(comment.getContent());
        tvCommentTime.setText(comment.getCt());
        Glide.with(this).load(comment.getUserIcon())
                .error(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(this))
                .into(imgCommentHeader);
    }

    /**
     * Type 0 images go to the banner, type 1 to the description list.
     */
    private void showImg(List<ImageSelector> list) {
        List<BannerBean> bannerList = new ArrayList<>();
        List<String> introList = new ArrayList<>();
        if (list != null) {
            for (ImageSelector imageSelector : list) {
                // Images with types other than 0 and 1 are dropped.
                if (imageSelector.type == 0) {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setUrl(imageSelector.url);
                    // Any URL containing ".mp4" becomes a video slide (type 1) with an empty icon;
                    // all other URLs become image slides.
                    if (imageSelector.url != null && imageSelector.url.contains(".mp4")) {
                        bannerBean.setType(1);
                        bannerBean.icon = "";
                    } else {
                        bannerBean.setType(0);
                    }
                    bannerList.add(bannerBean);
                } else if (imageSelector.type == 1) {
                    introList.add(imageSelector.url);
                }
            }
        }
        // Without banner images the service icon is shown.
        if (bannerList.isEmpty() && MyUtil.checkIsNotNull(mService.icon)) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setUrl(mService.icon);
            bannerBean.setType(0);
            bannerList.add(bannerBean);
        }
        banner.replaceData(bannerList);
        banner.startBanner();
        // Autoplay starts and then stops again when the first slide is a video, so the banner
        // stays on that video.
        if (bannerList.size() > 0 && bannerList.get(0).getType() == 1) {
            banner.stopBanner();
        }
        // Each load builds a new adapter, replacing the earlier description list rather than
        // adding to it.
        rvImg.setAdapter(new ImageListAdapter(this, introList));
    }

    @Override
    public void showLikeResult() {
        // The answer to doLike is taken as a flip of the local state. A null or 0 isCollect
        // becomes 1 with a toast; 1 becomes 0 silently. No reload follows.
        if (mService.isCollect == null || mService.isCollect == 0) {
            ToastUtils.showToast(this, "收藏成功");
            mService.isCollect = 1;
            imgLike.setImageResource(R.mipmap.icon_pet_like);
        } else {
            mService.isCollect = 0;
            imgLike.setImageResource(R.mipmap.icon_pet_unlike);
        }
    }

    @Override
    public void showDelResult(int type) {
    }

    @Override
    public void showListResult(List<FavouriteEntity> t) {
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

    @OnClick({R.id.img_back, R.id.img_like, R.id.tv_share, R.id.tv_all_comment, R.id.ll_user_info, R.id.tv_enter_shop,
            R.id.tv_chat, R.id.tv_service, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                myFinish();
                break;
            case R.id.img_like:
                // relateType 3 marks the favourite as a service (see CollectionFragment).
                if (mService != null && UserHelpUtils.checkLogin(this)) {
                    TreeMap<String, Object> paramMap = new TreeMap<>();
                    paramMap.put("relateType", 3);
                    paramMap.put("relateId", serviceId);
                    // The same doLike call serves both favouriting and unfavouriting; the
                    // direction comes from the local isCollect flip in showLikeResult.
                    favouritePresenter.doLike(this, paramMap);
                }
                break;
            case R.id.tv_share:
                // Before the detail arrives there is no icon, title or content to share, so the
                // tap is ignored.
                if (mService == null) return;
                // Share type 3 opens the service detail page of the mini program.
                new ShareUtils().share(this, 3, serviceId, mService.icon, mService.title, mService.content);
                break;
            case R.id.tv_all_comment:
                // Any type other than 1 lists service comments.
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("id", serviceId);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_user_info:
            case R.id.tv_enter_shop:
                if (mService == null) return;
                Intent intent2 = new Intent(this, StoreDetailActivity.class);
                // The store is opened by the merchantId from the detail, not by anything in the
                // merchant object, so it works even when merchant is null.
                intent2.putExtra("merchantId", mService.merchantId);
                startActivity(intent2);
                break;
            case R.id.tv_chat:
                // This calls through UserHelpUtils, not the store; the store's own number is
                // reached through tv_service.
                UserHelpUtils.callPhone(this);
                break;
            case R.id.tv_service:
                if (mService == null) return;
                callMerchant();
                break;
            case R.id.tv_buy:
                if (mService == null) return;
                // Login is checked only after the detail is known; checkLogin decides itself what
                // happens for a logged-out user.
                if (UserHelpUtils.checkLogin(this)) {
                    book();
                }
                break;
        }
    }

    private void callMerchant() {
        // A missing merchant or an empty tel ends in the "暂无联系方式" toast before any permission is
        // asked.
        final String tel = mService.merchant == null ? null : mService.merchant.tel;
        if (!MyUtil.checkIsNotNull(tel)) {
            ToastUtils.showToast(this, "暂无联系方式");
            return;
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The confirm popup appears only after CALL_PHONE is granted, and the
                        // number is passed as a tel: URI.
                        new PopCall(ServiceDetailActivity.this, "tel:" + tel, "是否确定联系商家?").showPopupWindow();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial sends the user to the app's permission settings; an
                        // ordinary denial only shows a toast.
                        if (never) {
                            ToastUtils.showToast(ServiceDetailActivity.this, "被永久拒绝授权，请手动授予打电话权限");
                            XXPermissions.startPermissionActivity(ServiceDetailActivity.this);
                        } else {
                            ToastUtils.showToast(ServiceDetailActivity.this, "获取打电话权限失败");
                        }
                    }
                });
    }

    /**
     * A service with opening hours asks for the date and time slot first (PopAppointmentTime,
     * which itself refuses a service outside its validity); the order screen then shows that time
     * and may change it. A service without hours goes straight to the order screen.
     */
    private void book() {
        // This is the same test showServiceResult uses for "免预约". Clearing myBookTime keeps a slot
        // picked in an earlier booking out of a slotless order.
        if (TextUtils.isEmpty(mService.starttime) && TextUtils.isEmpty(mService.endtime)) {
            mService.myBookTime = null;
            toCommitOrder();
            return;
        }
        PopAppointmentTime popAppointmentTime = new PopAppointmentTime(this, mService);
        popAppointmentTime.setOnDateSelected(new PopAppointmentTime.OnDateSelected() {
            @Override
            public void onDateSelected(int year, String date, String time) {
                // Same form as ServiceCommitOrderActivity2 builds: "2023.05.01 10:30".
                mService.myBookTime = year + "." + date.replace("/", ".") + " " + time;
                toCommitOrder();
            }
        });
        // When isShowPop says no, nothing opens and the order screen is not reached from here.
        if (popAppointmentTime.isShowPop()) {
            popAppointmentTime.showPopupWindow();
        }
    }

    private void toCommitOrder() {
        Intent intent = new Intent(this, ServiceCommitOrderActivity2.class);
        // The whole Service, including myBookTime, travels as the "service" extra.
        intent.putExtra("service", mService);
        startActivityForResult(intent, COMMIT_ORDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves the page as it is.
        if (requestCode == COMMIT_ORDER && resultCode == RESULT_OK) {
            getServiceDetail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through myFinish and bypasses the default handling in super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void myFinish() {
        // Opened from an ad or a link with no main screen behind it: start the main screen.
        if (isAdType == 2) {
            // MainActivity is started only when it is not already running, so an existing main
            // screen is not opened twice.
            if (!ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        // The activity finishes in every case, after MainActivity has been started where needed.
        this.finish();
    }
}
