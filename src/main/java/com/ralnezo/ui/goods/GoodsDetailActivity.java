/*
 * Shows one product's detail screen: it loads the product by the "goodsId" extra, then fills in
 * the title, merchant, rating, image banner, intro images, one preview comment, spec summary and
 * either the normal price or an activity price with a countdown. For a logged-in user it also
 * loads the address list to pick a delivery address. Presenters call back into the view-interface
 * methods (showProductDetailResult, showResult with addresses, showLikeResult, showAddResult), and
 * those callbacks update the fields the click handler reads later. The key fields are
 * mProductDetailEntity, mKey0 and addressId, plus popTrolley, which is reused for both add-to-cart
 * and buy-now. initBundleData must run before initData, because goodsId is sent as the productId
 * request parameter.
 */
package com.ralnezo.ui.goods;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralnezo.adapter.CommentAdapter;
import com.ralnezo.adapter.ImageListAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.CartList;
import com.ralnezo.entity.CommentListEntity;
import com.ralnezo.entity.FavouriteEntity;
import com.ralnezo.entity.ImageSelector;
import com.ralnezo.entity.ProductDetailEntity;
import com.ralnezo.mvp.iface.IAddressView;
import com.ralnezo.mvp.iface.IFavouriteView;
import com.ralnezo.mvp.iface.IGoodsTrolleyView;
import com.ralnezo.mvp.iface.IProductDetailView;
import com.ralnezo.mvp.presenter.AddressPresenter;
import com.ralnezo.mvp.presenter.FavouritePresenter;
import com.ralnezo.mvp.presenter.GoodsTrolleyPresenter;
import com.ralnezo.mvp.presenter.ProductDetailPresenter;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.address.AddressListActivity;
import com.ralnezo.ui.myorder.CommentActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ShareUtils;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.utils.push.ServiceHelper;
import com.ralnezo.widget.PopCall;
import com.ralnezo.widget.PopProductParameter;
import com.ralnezo.widget.PopTrolleyV2;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.banner.BannerBean;
import com.ralnezo.widget.banner.ImageVideoBanner;
import com.ralnezo.widget.countdown.CountDownView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseFragmentActivity implements IProductDetailView, IFavouriteView, IGoodsTrolleyView, IAddressView {
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.pet_rl_title)
    RelativeLayout petRlTitle;
    @BindView(R.id.banner)
    ImageVideoBanner banner;

    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.countdownView)
    CountDownView countdownView;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_active_price)
    TextView tvActivePrice;
    @BindView(R.id.tv_active_old_price)
    TextView tvActiveOldPrice;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;

    @BindView(R.id.ll_active_bg)
    LinearLayout llActiveBg;
    @BindView(R.id.view_active_line)
    View viewActiveLine;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    @BindView(R.id.tv_parameter)
    TextView tvParameter;

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;

    @BindView(R.id.tv_all_spec)
    SuperTextView tvAllSpec;
    @BindView(R.id.tv_had_select_spec)
    TextView tvHadSelectSpec;
    @BindView(R.id.ll_had_select_spec)
    LinearLayout llHadSelectSpec;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_old_price_title)
    TextView tvOldPriceTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.card_comment)
    CardView cardComment;
    @BindView(R.id.ll_parameter)
    LinearLayout llParameter;
    @BindView(R.id.ll_active)
    LinearLayout llActive;

    private ImageListAdapter imageListAdapter;
    private ProductDetailPresenter productDetailPresenter;
    private GoodsTrolleyPresenter trolleyPresenter;
    private RLoadingDialog rLoadingDialog;
    private CommentAdapter commentAdapter;
    private FavouritePresenter favouritePresenter;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;


    private ProductDetailEntity mProductDetailEntity;
    private String goodsId;

    /**
     * Request code for opening the address list. onActivityResult compares the returned result
     * code against this same value before reading the picked address.
     */
    private final int ACTIVITY_CODE = 10023;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Read from the "isAdType" extra with a default of 0. Only the value 2 changes behaviour: in
     * that case myFinish starts MainActivity when it is not already running.
     */
    private int isAdType = 0;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Built lazily on the first add-to-cart or buy click from the product loaded at that moment
     * and the spec key in mKey0. After that the same popup is reused, and only its type and
     * listeners change.
     */
    private PopTrolleyV2 popTrolley = null;
    private PopProductParameter popProductParameter = null;
    private AddressPresenter addressPresenter = null;
    /**
     * Set to true once showResult finds an address flagged as default. If none is flagged it stays
     * false and the first address is used instead.
     */
    private boolean isDefault = false;
    /**
     * Stays -1 until the address list or the address picker supplies an id. It is passed unchanged
     * to the order screen when buying.
     */
    private long addressId = -1;
    /**
     * Key of the spec that counts as selected at first: the first key that skuMaps' key iteration
     * yields. It remains empty when the product has no specs.
     */
    private String mKey0 = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_detail_new_v2;
    }

    @Override
    protected void initBundleData() {
        goodsId = getIntent().getStringExtra("goodsId");
        isAdType = getIntent().getIntExtra("isAdType", 0);
    }

    @Override
    protected void initView() {
        rLoadingDialog = new RLoadingDialog(this, true);
        StatusBarCompat.translucentStatusBar(this);
        this.setImmersiveStatusBar(true);
        // Fades the title bar in as the page scrolls over the banner. Alpha is 255 times the
        // fraction of the banner height scrolled: with a 600px banner and scrollY 150, scale is
        // 0.25 and alpha is 63. Past the banner height nothing is set, so the bar keeps the last
        // colour applied.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY <= 0) {   //设置标题的背景颜色
                    petRlTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (scrollY > 0 && scrollY <= banner.getMeasuredHeight()) { //滑动距离小于banner图的高度时，背景透明度渐变
                    float scale = (float) scrollY / banner.getMeasuredHeight();
                    float alpha = (255 * scale);
                    petRlTitle.setBackgroundColor(Color.argb((int) alpha, 27, 187, 175));
                }
            }
        });


        commentAdapter = new CommentAdapter(R.layout.item_comment2, new ArrayList<>(), 1);
        // Holds at most the one preview comment that showProductDetailResult supplies.
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {
        trolleyPresenter = new GoodsTrolleyPresenter(this, this);
        productDetailPresenter = new ProductDetailPresenter(this, this);
        favouritePresenter = new FavouritePresenter(this, this);
        // Request parameters for the detail call, keyed by name. The product id comes from the
        // launching intent.
        TreeMap<String, Object> paramMap = new TreeMap<>();
        paramMap.put("productId", goodsId);
        productDetailPresenter.productDetail(this, paramMap);
        //获取用户默认地址
        addressPresenter = new AddressPresenter(this, this);
        // The address list is requested only for a logged-in user. Otherwise llAddress keeps its
        // layout state and addressId stays -1.
        if (UserHelpUtils.checkLogin2(this)) {
            addressPresenter.getAddressList(this, UserHelpUtils.getInstance().getUserId(), 1);
        }
    }

    @Override
    protected void initEvents() {


    }

    @Override
    protected void initImageLoad() {


    }

    @Override
    public void showResult(int count) {


    }

    @Override
    public void showListResult(List<FavouriteEntity> mList) {

    }

    @Override
    public void showDelResult(int index) {


    }

    @Override
    public void showEditNumResult() {

    }

    @Override
    public void showTrolleyResult(List<CartList> cartListList, int num) {


    }

    /**
     * Fills every detail section from the loaded entity and keeps it in mProductDetailEntity for
     * later clicks. The merchant block reads getMerchant() several times, so the response must
     * carry a merchant.
     */
    @Override
    public void showProductDetailResult(ProductDetailEntity productDetailEntity) {
        mProductDetailEntity = productDetailEntity;
        tvTitle.setText(mProductDetailEntity.getTitle());
        tvDes.setText(mProductDetailEntity.getContent());
        tvViewCount.setText("浏览量:" + mProductDetailEntity.getBrowser());
        tvCity.setText(mProductDetailEntity.getMerchant().getCity());
        tvMerchantName.setText(mProductDetailEntity.getMerchant().getName());


        Glide.with(this)
                .load(mProductDetailEntity.getMerchant().getIcon())
                .error(R.mipmap.default_avatar)
                .centerCrop()
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        // Shows the merchant's star number in red inside an HTML snippet, falling back to "5.0"
        // when the value is empty.
        String textComStar = "综合评分<font color='#FF0303'>" + (MyUtil.checkIsNotNull(mProductDetailEntity.getMerchant().getStarNum()) ? mProductDetailEntity.getMerchant().getStarNum() : "5.0") + "</font>";
        tvRating.setText(Html.fromHtml(textComStar));
        showImg(mProductDetailEntity.getProductImgs());
        // The string "1" marks the product as already collected. Any other value shows the unliked
        // icon.
        if (mProductDetailEntity.getIsCollect().equals("1")) {
            imgLike.setImageResource(R.mipmap.icon_pet_like);
        } else {
            imgLike.setImageResource(R.mipmap.icon_pet_unlike);
        }


        // The entity carries a single comment, so it is wrapped in a one-item list for the
        // adapter. The header shows the total comment count separately.
        if (mProductDetailEntity.getComment() != null) {
            cardComment.setVisibility(View.VISIBLE);
            List<CommentListEntity> list = new ArrayList<>();
            list.add(mProductDetailEntity.getComment());
            tvCommentNum.setText("商品评论(" + mProductDetailEntity.getTotalComment() + ")");
            commentAdapter.setNewData(list);
        } else {
            cardComment.setVisibility(View.GONE);
        }

        // When specs exist, the first key returned by the key iteration becomes mKey0. Its spec
        // name is shown as the current selection, and the spec count is shown beside it.
        if (mProductDetailEntity.getSkuMaps() != null && mProductDetailEntity.getSkuMaps().size() > 0) {
            llHadSelectSpec.setVisibility(View.VISIBLE);
            tvAllSpec.setVisibility(View.VISIBLE);

            Iterator<String> iterator = mProductDetailEntity.getSkuMaps().keySet().iterator();
            if (iterator.hasNext()) {
                mKey0 = iterator.next();
            }
            tvHadSelectSpec.setText("已选择:" + mProductDetailEntity.getSkuMaps().get(mKey0).getSpecName());
            tvAllSpec.setText("共有" + mProductDetailEntity.getSkuMaps().size() + "种规格");
        } else {
            llHadSelectSpec.setVisibility(View.GONE);
            tvAllSpec.setVisibility(View.GONE);
        }


        tvParameter.setText(mProductDetailEntity.getProductTypeName() + "  " + mProductDetailEntity.getBrandName());
        // An activity hides the normal price row and shows showPrice as the activity price, with
        // price struck through as the old price. tvPrice is also set to price, so the normal row
        // is correct if it is revealed later.
        if (mProductDetailEntity.getActivityVO() != null) {
            llActive.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            tvActivePrice.setText(mProductDetailEntity.getShowPrice());
            tvActiveOldPrice.setText(mProductDetailEntity.getPrice());
            tvPrice.setText(mProductDetailEntity.getPrice());
            tvActiveOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String type = mProductDetailEntity.getActivityVO().getType();
            if (MyUtil.checkIsNotNull(type)) {
                // Type "0" shows the flash-sale title and background with no time range or
                // countdown. Any other non-empty type is a timed sale that gets a time range and a
                // countdown.
                if (type.equals("0")) {
                    tvActiveTitle.setText("活动秒杀");
                    llActiveBg.setBackgroundResource(R.mipmap.active_bg2);
                    viewActiveLine.setVisibility(View.GONE);
                } else {
                    tvActiveTitle.setText("限时抢购");
                    llActiveBg.setBackgroundResource(R.mipmap.active_bg);
                    viewActiveLine.setVisibility(View.VISIBLE);

                    long startTime = mProductDetailEntity.getActivityVO().getStartTime();
                    long endTime = mProductDetailEntity.getActivityVO().getEndTime();
                    long systemTime = mProductDetailEntity.getActivityVO().getSystemTime();
                    tvActiveTime.setText(TimeUtils.formatTimeDifference2(startTime) + "-" + TimeUtils.formatTimeDifference2(endTime));
                    // The remaining time is measured against the server-supplied system time, not
                    // the device clock, and is converted to seconds for the countdown. For
                    // example, endTime minus systemTime = 90500 ms gives 90 seconds.
                    long diff = endTime - systemTime;
                    if (diff > 0) {
                        tvEnd.setVisibility(View.GONE);
                        countdownView.setVisibility(View.VISIBLE);
                        countdownView.setCountTime(diff / 1000)
                                .setHourTvBackgroundRes(R.drawable.shape_countdown_item_bg2)
                                .setHourTvTextColorHex("#ffffff")
                                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                                .setHourTvTextSize(14)
                                .setHourColonTvSize(12, 0)
                                .setHourColonTvTextColorHex("#000000")
                                .setHourColonTvTextSize(14)
                                .setMinuteTvBackgroundRes(R.drawable.shape_countdown_item_bg2)
                                .setMinuteTvTextColorHex("#ffffff")
                                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                                .setMinuteTvTextSize(14)
                                .setMinuteColonTvSize(12, 0)
                                .setMinuteColonTvTextColorHex("#000000")
                                .setMinuteColonTvTextSize(14)
                                .setSecondTvBackgroundRes(R.drawable.shape_countdown_item_bg2)
                                .setSecondTvTextColorHex("#ffffff")
                                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                                .setSecondTvTextSize(14)
                                .startCountDown()
                                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                                    // When the countdown reaches zero the activity block is hidden
                                    // and the normal price row, already holding price, is shown
                                    // instead.
                                    @Override
                                    public void onCountDownEnd() {
                                        tvEnd.setText("已结束");
                                        tvEnd.setVisibility(View.VISIBLE);
                                        countdownView.setVisibility(View.GONE);
                                        llActive.setVisibility(View.GONE);
                                        llPrice.setVisibility(View.VISIBLE);
                                    }
                                });
                    } else {
                        tvEnd.setVisibility(View.VISIBLE);
                        countdownView.setVisibility(View.GONE);
                    }
                }
            } else {
                // An activity with an empty type is treated like no activity for display. tvPrice
                // still shows price from the activity branch above.
                llActive.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
            }
        } else {
            llActive.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            // Without an activity, showPrice wins unless it is empty or the literal "0", in which
            // case price is shown.
            if (MyUtil.checkIsNotNull(mProductDetailEntity.getShowPrice()) && !mProductDetailEntity.getShowPrice().equals("0")) {
                tvPrice.setText(mProductDetailEntity.getShowPrice());
            } else {
                tvPrice.setText(mProductDetailEntity.getPrice());
            }
        }
    }

    /**
     * Flips the local collect flag after the favourite call succeeds, assuming the server toggled
     * it as well. A toast appears only when the item becomes collected.
     */
    @Override
    public void showLikeResult() {
        if (mProductDetailEntity.getIsCollect().equals("0")) {
            ToastUtils.showToast(this, "收藏成功");
            mProductDetailEntity.setIsCollect("1");
            imgLike.setImageResource(R.mipmap.icon_pet_like);
        } else {
            mProductDetailEntity.setIsCollect("0");
            imgLike.setImageResource(R.mipmap.icon_pet_unlike);
        }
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
     * Handles every tappable control in the screen. Share, call and store clicks return early if
     * the product detail has not arrived yet.
     */
    @OnClick({R.id.img_back, R.id.tv_add_car, R.id.tv_buy, R.id.tv_all_comment, R.id.tv_share, R.id.tv_chat, R.id.tv_service, R.id.img_like, R.id.tv_enter_shop, R.id.tv_all_spec, R.id.ll_parameter, R.id.ll_had_select_spec, R.id.ll_address, R.id.ll_user_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                myFinish();
                break;
            case R.id.img_like:
                if (UserHelpUtils.checkLogin(this)) {
                    TreeMap<String, Object> paramMap = new TreeMap<>();
                    // relateType 2 is sent together with the product id as the relateId of the
                    // like toggle.
                    paramMap.put("relateType", 2);
                    paramMap.put("relateId", goodsId);
                    favouritePresenter.doLike(this, paramMap);
                }
                break;
            case R.id.tv_all_comment://查看所有评论
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("id", goodsId);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_chat://拨打客服电话
                UserHelpUtils.callPhone(this);
                break;
            case R.id.tv_share://分享
                if (mProductDetailEntity == null) return;
                new ShareUtils().share(this, 2, goodsId, mProductDetailEntity.getIcon(), mProductDetailEntity.getTitle(), mProductDetailEntity.getContent());

                break;
            case R.id.tv_service://拨打电话
                if (mProductDetailEntity == null) return;
                if (MyUtil.checkIsNotNull(mProductDetailEntity.getPhone())) {
                    // The call popup opens only after the CALL_PHONE permission is granted. A
                    // permanent denial sends the user to the app's permission settings.
                    XXPermissions.with(this)
                            .permission(Manifest.permission.CALL_PHONE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    new PopCall(GoodsDetailActivity.this, "tel:" + mProductDetailEntity.getPhone(), "呼叫宠小二?").showPopupWindow();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        ToastUtils.showToast(GoodsDetailActivity.this, "被永久拒绝授权，请手动授予打电话权限");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(GoodsDetailActivity.this);
                                    } else {
                                        ToastUtils.showToast(GoodsDetailActivity.this, "获取打电话权限失败");
                                    }
                                }
                            });

                } else {
                    ToastUtils.showToast(this, "暂无联系方式");
                }
                break;
            // Tapping the merchant header and tapping the enter-shop button both open the
            // merchant's store page.
            case R.id.ll_user_info:
            case R.id.tv_enter_shop://进入店铺
                if (mProductDetailEntity == null) return;
                Intent intent2 = new Intent(this, StoreDetailActivity.class);
                intent2.putExtra("merchantId", mProductDetailEntity.getMerchantId());
                startActivity(intent2);
                break;
            case R.id.tv_add_car:
                if (UserHelpUtils.checkLogin(this)) {
                    if (popTrolley == null) {
                        popTrolley = new PopTrolleyV2(this, mProductDetailEntity, mKey0);
                    }
                    // Type 0 puts the popup in add-to-cart mode. Its confirm listener is set again
                    // on every click, right after the popup is shown, and sends the chosen sku and
                    // count to the cart.
                    popTrolley.setType(0);
                    popTrolley.showPopupWindow();

                    popTrolley.setOnConfirmClick(new PopTrolleyV2.OnConfirmClick() {
                        @Override
                        public void onConfirmClick(String goodsBeanId, int count, double amount, ProductDetailEntity.FindSkuListVo findSkuListVo) {
                            TreeMap<String, Object> paramMap = new TreeMap<>();
                            paramMap.put("productId", goodsId);
                            paramMap.put("skuId", goodsBeanId);
                            paramMap.put("num", count);
                            trolleyPresenter.addTrolley(GoodsDetailActivity.this, paramMap, UserHelpUtils.getInstance().getUserId());
                        }
                    });

                    // On close, the popup's description text is copied into the selected-spec
                    // label, so the page shows whatever spec the user last chose.
                    popTrolley.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tvHadSelectSpec.setText(popTrolley.getTvDec().getText().toString());
                        }
                    });
                }
                break;
            case R.id.tv_buy://立即购买
            case R.id.tv_all_spec:
            case R.id.ll_had_select_spec:
                if (UserHelpUtils.checkLogin(this)) {
                    if (popTrolley == null) {
                        popTrolley = new PopTrolleyV2(this, mProductDetailEntity, mKey0);
                    }
                    // Buy-now, the spec summary and the spec row all open the same popup in type 1
                    // mode. In this mode, confirming opens the order screen instead of adding to
                    // the cart.
                    popTrolley.setType(1);
                    popTrolley.showPopupWindow();

                    popTrolley.setOnConfirmClick(new PopTrolleyV2.OnConfirmClick() {
                        @Override
                        public void onConfirmClick(String goodsBeanId, int count, double amount, ProductDetailEntity.FindSkuListVo findSkuListVo) {
                            // The order screen receives a one-element sku list, the count, type 0
                            // and the current addressId. addressId may still be -1.
                            List<String> goodsIdList = new ArrayList<>();
                            goodsIdList.add(goodsBeanId);
                            Intent intent = new Intent(GoodsDetailActivity.this, GoodsCommitOrderActivity.class);
                            intent.putStringArrayListExtra("skuIdList", (ArrayList<String>) goodsIdList);
                            intent.putExtra("type", 0);
                            intent.putExtra("num", count);
                            intent.putExtra("addressId", addressId);
                            startActivity(intent);
                        }
                    });

                    popTrolley.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tvHadSelectSpec.setText(popTrolley.getTvDec().getText().toString());
                        }
                    });
                }
                break;
            case R.id.ll_parameter:
                if (popProductParameter == null) {
                    // The parameter popup is full screen width, and its height is three quarters
                    // of that width using integer division: 1080 / 4 * 3 = 810. It is built once
                    // from the product loaded at the time of the first click.
                    popProductParameter = new PopProductParameter(this, ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenWidth(this) / 4 * 3, false, mProductDetailEntity);
                }
                popProductParameter.showPopupWindow();
                break;
            case R.id.ll_address:
                Intent intent3 = new Intent(this, AddressListActivity.class);
                // The picked address comes back through onActivityResult.
                startActivityForResult(intent3, ACTIVITY_CODE);
                break;
        }
    }

    /**
     * Address-list callback from AddressPresenter. An empty or null list hides the address row.
     */
    @Override
    public void showResult(List<AddressBean> list) {
        if (list != null && list.size() > 0) {
            llAddress.setVisibility(View.VISIBLE);
            // The first address flagged isDefault == 1 is shown and its id is kept. If none is
            // flagged, the check below falls back to the first address in the list.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isDefault == 1) {
                    tvAddress.setText(list.get(i).province + list.get(i).city + list.get(i).region + list.get(i).street);
                    // The id is narrowed to int before it is stored in the long field.
                    addressId = (int) list.get(i).id;
                    isDefault = true;
                    break;
                }
            }
            if (!isDefault && list.size() > 0) {
                tvAddress.setText(list.get(0).province + list.get(0).city + list.get(0).region + list.get(0).street);
                addressId = (int) list.get(0).id;
                isDefault = false;
            }

        } else {
            llAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddResult() {
        ToastUtils.showToast(this, "添加购物车成功~");
    }

    private List<String> adList = new ArrayList<>();
    private List<String> introList = new ArrayList<>();

    /**
     * 显示商品详情图片
     */
    private void showImg(List<ImageSelector> list) {
        adList.clear();
        introList.clear();
        for (ImageSelector imageSelector : list) {
            switch (imageSelector.type) {
                case 0:
                    adList.add(imageSelector.url);
                    break;
                case 1:
                    introList.add(imageSelector.url);
                    break;
            }
        }

        showAdImgList(adList);
        showPetImgList(introList);
    }

    private void showAdImgList(List<String> adList) {
        if (adList == null) return;
        List<BannerBean> bannerList = new ArrayList<>();
        for (int i = 0; i < adList.size(); i++) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setUrl(adList.get(i));
            // A URL containing ".mp4" becomes a video slide (type 1) with an empty icon. Every
            // other URL becomes an image slide (type 0).
            if (adList.get(i).contains(".mp4")) {
                bannerBean.setType(1);
                bannerBean.icon = "";
            } else {
                bannerBean.setType(0);
            }
            bannerList.add(bannerBean);
        }

        // The banner is given the new data and started. It is then stopped again when the first
        // slide is a video, so auto-rotation stays off for that case.
        banner.replaceData(bannerList);
        banner.startBanner();
        if (bannerList.size() > 0) {
            if (bannerList.get(0).getType() == 1) {
                banner.stopBanner();
            }
        }
    }


    /**
     * 宠物详情图片列表
     */
    private void showPetImgList(List<String> adList) {
        if (adList == null) return;
        // A new adapter is built on each call around the list passed in, which is the introList
        // field.
        imageListAdapter = new ImageListAdapter(this, adList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Nested scrolling is turned off so the image list moves with the outer scroll view, and
        // the title-bar fade keeps tracking the scroll.
        rvImg.setNestedScrollingEnabled(false);
        rvImg.setLayoutManager(manager);
        rvImg.setAdapter(imageListAdapter);
        imageListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked address arrives as a serializable "address" extra. Its parts are joined for
        // the label and its id replaces addressId.
        if (resultCode == ACTIVITY_CODE) {
            if (data == null)
                return;


            AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
            tvAddress.setText(addressBean.province + addressBean.city + addressBean.region + addressBean.street);
            addressId = (int) addressBean.id;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through myFinish, so a screen opened from an ad can restore
        // the main screen before closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void myFinish() {
        // With isAdType 2, MainActivity is started before finishing if it is not already running,
        // so closing this screen leaves the user on the main screen.
        if (isAdType == 2) {//没有启动主页，跳转主页
            if (!ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        this.finish();
    }
}
