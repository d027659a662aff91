/*
 * Shows one pet listing. initData reads petId and isAdType from the launching Intent and asks
 * PetDetailPresenter for the record, which comes back through showPetResult. That callback stores
 * petInfo and pType, fills the text, shipping and activity-price views, and sorts the images into
 * the banner, the intro list and the health-certificate list. The favourite button goes through
 * FavouritePresenter, and showLikeResult then flips the stored status locally. Click handlers read
 * petInfo, pType, petId and healthList, so most actions depend on a result having arrived; both
 * the back icon and the hardware back key go through myFinish.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ralnezo.adapter.ImageListAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FavouriteEntity;
import com.ralnezo.entity.ImageSelector;
import com.ralnezo.entity.Pet;
import com.ralnezo.mvp.iface.IFavouriteView;
import com.ralnezo.mvp.iface.IPetDetailView;
import com.ralnezo.mvp.presenter.FavouritePresenter;
import com.ralnezo.mvp.presenter.PetDetailPresenter;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.ui.webview.AgreementActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ShareUtils;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.utils.push.ServiceHelper;
import com.ralnezo.widget.PopCall;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.VerticalImageSpan;
import com.ralnezo.widget.banner.BannerBean;
import com.ralnezo.widget.banner.ImageVideoBanner;
import com.ralnezo.widget.countdown.CountDownView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

/**
 * 类的作用：宠物详细详情界面
 **/
public class PetDetailActivity extends BaseFragmentActivity implements IPetDetailView, IFavouriteView {

    /**
     * Views down to the next private field are injected by ButterKnife from the layout returned by
     * getContentViewId, so each id here must be present in that layout.
     */
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_enter_shop)
    SuperTextView tvEnterShop;
    @BindView(R.id.cardview_merchant_info)
    CardView cardviewMerchantInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zhen_chong)
    TextView tvZhenChong;
    /**
     * tvZt, tvQy, tvKy and tvKd are only ever made VISIBLE by showPetInfo, one for each postage
     * code 0, 1, 2 and 3. The matching price views get the paired postage amount followed by 元,
     * and their starting visibility comes from the layout.
     */
    @BindView(R.id.tv_zt)
    TextView tvZt;
    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.tv_qy_price)
    TextView tvQyPrice;
    @BindView(R.id.tv_ky)
    TextView tvKy;
    @BindView(R.id.tv_ky_price)
    TextView tvKyPrice;
    @BindView(R.id.tv_kd)
    TextView tvKd;
    @BindView(R.id.tv_kd_price)
    TextView tvKdPrice;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.img_like)
    ImageView imgLike;
    /**
     * Its text also serves as state: onViewClicked compares it with 已出售 to decide whether the
     * order screen may open.
     */
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Its measured height is the scroll distance over which the title bar fades from transparent
     * to opaque.
     */
    @BindView(R.id.banner)
    ImageVideoBanner banner;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.pet_rl_title)
    RelativeLayout petRlTitle;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    /**
     * Visible only when at least one image of type 2 was received, and clicking it previews
     * healthList.
     */
    @BindView(R.id.ll_health)
    LinearLayout llHealth;

    /**
     * Replaced by a new instance on every showPetImgList call.
     */
    private ImageListAdapter imageListAdapter;
    /**
     * Taken from the Intent extra, defaulting to 0; only the value 2 is checked, in myFinish.
     */
    private int isAdType = 0;
    /**
     * Null until showPetResult runs, which is why the click handlers that read it return early on
     * null.
     */
    private Pet petInfo;
    private PetDetailPresenter petDetailPresenter;
    private FavouritePresenter favouritePresenter;
    private String petId;
    /**
     * Copied from petInfo.ptype. Values 2 and 3 choose the title badge and allow buying, and 2
     * also selects the merchant name and icon over the user's.
     */
    private int pType = 0;
    /**
     * Created in initView; showLoading and closeLoading assume it already exists when the
     * presenter calls them.
     */
    private RLoadingDialog rLoadingDialog;
    @BindView(R.id.tv_active_old_price)
    TextView tvActiveOldPrice;
    @BindView(R.id.tv_active_price)
    TextView tvActivePrice;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.countdownView)
    CountDownView countdownView;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_active_bg)
    LinearLayout llActiveBg;
    @BindView(R.id.view_active_line)
    View viewActiveLine;
    /**
     * llActive and llPrice are toggled as a pair: the activity price block and the plain price
     * block are never set visible together by this class.
     */
    @BindView(R.id.ll_active)
    LinearLayout llActive;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * These three lists are created once and reused; showImg clears them before each fill.
     */
    private List<String> adList = new ArrayList<>();//广告图片（视频）
    private List<String> introList = new ArrayList<>();//介绍图片
    private List<String> healthList = new ArrayList<>();//检疫证书
    private static final int SHARE = 1113;
    /**
     * Request code used when opening the order screen from the buy button.
     */
    private static final int COMMIT_ORDER = 1114;

    @Override
    protected int getContentViewId() {
        // Layout that every @BindView id above refers to.
        return R.layout.activity_pet_detail_new_v2;
    }

    @Override
    protected void initView() {
        rLoadingDialog = new RLoadingDialog(this, false);

        // The status bar is made translucent so the banner runs under it, and the title bar's
        // colour is then driven by scrolling.
        StatusBarCompat.translucentStatusBar(this);
        setImmersiveStatusBar(true);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolled to the top gives a fully transparent title bar. Past the banner height
                // neither branch runs, so the bar keeps the last alpha that was set.
                if (scrollY <= 0) {
                    // 设置标题的背景颜色
                    petRlTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (scrollY > 0 && scrollY <= banner.getMeasuredHeight()) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    // The range check guarantees the measured height is at least scrollY, and so
                    // greater than zero, before dividing. For example, a 600 px banner at scrollY
                    // 300 gives scale 0.5 and alpha 127.5, which is cast to 127.
                    float scale = (float) scrollY / banner.getMeasuredHeight();
                    float alpha = (scale * 255);

                    // 设置标题的背景颜色
                    petRlTitle.setBackgroundColor(Color.argb((int) alpha, 27, 187, 175));

                }
            }
        });
    }

    /**
     * Left empty; the Intent extras are read in initData instead.
     */
    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initData() {
        // petId may be null if the extra is absent. It goes to the presenter here and later to the
        // order screen.
        petId = getIntent().getStringExtra("petId");
        isAdType = getIntent().getIntExtra("isAdType", 0);

        // The presenter gets this activity both as context and as its view, so the detail arrives
        // through showPetResult and loading state through showLoading and closeLoading.
        petDetailPresenter = new PetDetailPresenter(this, this);
        petDetailPresenter.getPetDetailV2(this, petId);
        // Used only by the favourite button, which sends it a doLike request.
        favouritePresenter = new FavouritePresenter(this, this);

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void showPetResult(Pet result) {
        // The field is stored before rendering because showLikeResult and the click handlers read
        // it later. showImg iterates petImgs directly, so that list must not be null.
        petInfo = result;
        showPetInfo(petInfo);
        showImg(petInfo.petImgs);

    }

    @Override
    public void showLikeResult() {

        // The new state is derived by inverting the locally held status, not from a server value.
        // For example, 0 becomes 1 with a toast and the liked icon, while 1 becomes 0 silently
        // with the unliked icon. petInfo is non-null here because doLike is only sent after a null
        // check.
        if (petInfo.favouriteStatus == 0) {//收藏成功
            ToastUtils.showToast(this, "收藏成功");
            petInfo.favouriteStatus = 1;
            imgLike.setImageResource(R.mipmap.icon_pet_like);

        } else {//取消收藏
            petInfo.favouriteStatus = 0;
            imgLike.setImageResource(R.mipmap.icon_pet_unlike);
        }


    }


    /**
     * This screen only calls doLike on FavouritePresenter, so the list and delete callbacks have
     * nothing to do.
     */
    @Override
    public void showListResult(List<FavouriteEntity> result) {

    }

    @Override
    public void showDelResult(int result) {

    }

    @Override
    public void showLoading() {
        LogUtils.d("yang", "showLoading");
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        LogUtils.d("yang", "closeLoading");
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * 功能描述：显示宠物详情内容
     **/
    private void showPetInfo(Pet petInfo) {
        // The initial icon reflects the server-provided status; only status 1 shows the liked
        // icon.
        if (petInfo.favouriteStatus == 1) {
            imgLike.setImageResource(R.mipmap.icon_pet_like);
        } else {
            imgLike.setImageResource(R.mipmap.icon_pet_unlike);

        }

        String title = petInfo.title;
        String type = petInfo.type;
        pType = petInfo.ptype;

        // For type "1" the title gets two placeholder characters. Index 0 is covered by the
        // icon_jp2 image and index 1 by the pType badge, when pType is 2 or 3.
        if (MyUtil.checkIsNotNull(type) && type.equals("1")) {
            SpannableString ss = new SpannableString("图图  " + title);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_jp2);
            // An ImageSpan draws its drawable at the drawable's bounds, so these are set to the
            // drawable's minimum size before the span is created.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ImageSpan span = new VerticalImageSpan(drawable);
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            Drawable drawable1 = null;
            if (pType == 3) {
                drawable1 = getResources().getDrawable(R.mipmap.icon_ss);
            } else if (pType == 2) {
                drawable1 = getResources().getDrawable(R.mipmap.icon_merchant);
            }
            if (drawable1 != null) {
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                ImageSpan span1 = new VerticalImageSpan(drawable1);
                ss.setSpan(span1, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            tvTitle.setText(ss);
        } else {
            // Without type "1" there is one placeholder, which receives the pType badge. When
            // there is no badge the plain title is shown instead of the spannable.
            SpannableString ss = new SpannableString("图  " + title);
            Drawable drawable1 = null;
            if (pType == 3) {
                drawable1 = getResources().getDrawable(R.mipmap.icon_ss);
            } else if (pType == 2) {
                drawable1 = getResources().getDrawable(R.mipmap.icon_merchant);
            }
            if (drawable1 != null) {
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                ImageSpan span1 = new VerticalImageSpan(drawable1);
                ss.setSpan(span1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                tvTitle.setText(ss);
            } else {
                tvTitle.setText(title);
            }

        }

        // For example, vaccineCount 2 and killWormCount 3 render as "[疫苗驱虫] 2针疫苗,3次驱虫".
        tvZhenChong.setText("[疫苗驱虫] " + petInfo.vaccineCount + "针疫苗," + petInfo.killWormCount + "次驱虫");
        tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(petInfo.price)));

        tvViewCount.setText("浏览量:" + petInfo.browser);
        tvCity.setText(petInfo.cityName);
        tvType.setText("[品种] " + petInfo.petTypeName);
        int sex = petInfo.sex;//0，母；1公
        // Any sex value other than 0 or 1 shows 未知.
        switch (sex) {
            case 0://0，母；1公
                tvSex.setText("[性别] 母");
                break;
            case 1:
                tvSex.setText("[性别] 公");

                break;
            default:
                tvSex.setText("[性别] 未知");
                break;
        }

        int level = petInfo.level;//0=宠物,1种公母,2赛级
        // An unlisted level matches no case and leaves tvLevel with whatever text it already had.
        switch (level) {
            case 0:
                tvLevel.setText("[级别] 宠物级");

                break;
            case 1:
                tvLevel.setText("[级别] 繁育级");

                break;
            case 2:
                tvLevel.setText("[级别] 赛级");

                break;
            default:
                break;
        }

        tvTx.setText("[宠物体型]  " + petInfo.petSizeName);

        // A non-empty birthday without '-' goes straight to DateUtil.getTimeBetween. One
        // containing '-' is converted by DateUtil.strToTime first. A null or empty value shows 未知.
        if (MyUtil.checkIsNotNull(petInfo.birthday) && !petInfo.birthday.contains("-")) {
            tvAge.setText("[宠物年龄] " + DateUtil.getTimeBetween(petInfo.birthday));
        } else if (MyUtil.checkIsNotNull(petInfo.birthday) && petInfo.birthday.contains("-")) {
            tvAge.setText("[宠物年龄] " + DateUtil.getTimeBetween(DateUtil.strToTime(petInfo.birthday)));
        } else {
            tvAge.setText("[宠物年龄] 未知");
        }

        // Both branches make the shop button visible; only the name, the icon source and the score
        // differ.
        if (pType == 2) {//商家商品
            tvEnterShop.setVisibility(View.VISIBLE);

            tvMerchantName.setText(petInfo.merchantName);
            Glide.with(this)
                    .load(petInfo.merchantIcon)
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .centerCrop()
                    .transform(new MyBitmapTransformation(mContext))
                    .into(imgHeader);
            // Html.fromHtml renders the font tag, so the score appears in red after the label. An
            // empty merchantScore falls back to "5.0"; for example, "4.8" shows as 综合评分4.8.
            String score = "综合评分" + "<font color='#FF0303'>" + (MyUtil.checkIsNotNull(petInfo.merchantScore) ? petInfo.merchantScore : "5.0") + "</font>";
            tvRating.setText(Html.fromHtml(score));
        } else {//用户
            tvEnterShop.setVisibility(View.VISIBLE);
            tvMerchantName.setText(petInfo.userName);
            Glide.with(this)
                    .load(petInfo.userIcon)
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .centerCrop()
                    .transform(new MyBitmapTransformation(mContext))
                    .into(imgHeader);

            // User listings have no score field here and always show a red 5.0.
            String score = "综合评分" + "<font color='#FF0303'>" + "5.0" + "</font>";
            tvRating.setText(Html.fromHtml(score));
        }

        // Only pType 2 or 3 with a non-zero num shows 立即购买. Every other case shows the grey 已出售
        // label that the buy handler checks for.
        if (pType == 2 || pType == 3) {
            if (petInfo.num != 0) {
                tvBuy.setText("立即购买");
                tvBuy.setBackgroundColor(getResources().getColor(com.mobile.auth.R.color.colorAccent));
            } else {
                tvBuy.setText("已出售");
                tvBuy.setBackgroundColor(getResources().getColor(R.color.colorAFABA7));
            }

        } else {
            tvBuy.setText("已出售");
            tvBuy.setBackgroundColor(getResources().getColor(R.color.colorAFABA7));
        }
        tvDes.setText(petInfo.content);

        //0 自提；1 全国邮费；2 跨邮；3 快递；
        String postageType = petInfo.postageType;
        String postage = petInfo.postage;
        // Entry i of postage pairs with entry i of postageType, so both strings must be non-null
        // and postage needs at least as many comma-separated entries. For example, postageType
        // "0,3" with postage "0,12" shows tvZt and shows tvKd with "12元". An empty postageType
        // splits to one empty entry and matches no code.
        String[] strings = postageType.split(",");
        String[] strings1 = postage.split(",");
        // Each branch checks every position independently against codes 0 to 3. Other codes are
        // ignored, and a list of more than four entries matches no branch. Views are only made
        // visible, never hidden, by this method.
        if (strings.length == 1) {
            if (strings[0].equals("0")) {
                tvZt.setVisibility(View.VISIBLE);
            }
            if (strings[0].equals("1")) {
                tvQy.setVisibility(View.VISIBLE);
                tvQyPrice.setText(strings1[0] + "元");
            }
            if (strings[0].equals("2")) {
                tvKy.setVisibility(View.VISIBLE);
                tvKyPrice.setText(strings1[0] + "元");
            }
            if (strings[0].equals("3")) {
                tvKd.setVisibility(View.VISIBLE);
                tvKdPrice.setText(strings1[0] + "元");
            }

        } else if (strings.length == 2) {
            if (strings[0].equals("0")) {
                tvZt.setVisibility(View.VISIBLE);
            }
            if (strings[0].equals("1")) {
                tvQy.setVisibility(View.VISIBLE);
                tvQyPrice.setText(strings1[0] + "元");
            }
            if (strings[0].equals("2")) {
                tvKy.setVisibility(View.VISIBLE);
                tvKyPrice.setText(strings1[0] + "元");
            }
            if (strings[0].equals("3")) {
                tvKd.setVisibility(View.VISIBLE);
                tvKdPrice.setText(strings1[0] + "元");
            }


            if (strings[1].equals("0")) {
                tvZt.setVisibility(View.VISIBLE);
            }
            if (strings[1].equals("1")) {
                tvQy.setVisibility(View.VISIBLE);
                tvQyPrice.setText(strings1[1] + "元");
            }
            if (strings[1].equals("2")) {
                tvKy.setVisibility(View.VISIBLE);
                tvKyPrice.setText(strings1[1] + "元");
            }
            if (strings[1].equals("3")) {
                tvKd.setVisibility(View.VISIBLE);
                tvKdPrice.setText(strings1[1] + "元");
            }

        } else if (strings.length == 3) {
            if (strings[0].equals("0")) {
                tvZt.setVisibility(View.VISIBLE);
            }
            if (strings[0].equals("1")) {
                tvQy.setVisibility(View.VISIBLE);
                tvQyPrice.setText(strings1[0] + "元");
            }
            if (strings[0].equals("2")) {
                tvKy.setVisibility(View.VISIBLE);
                tvKyPrice.setText(strings1[0] + "元");
            }
            if (strings[0].equals("3")) {
                tvKd.setVisibility(View.VISIBLE);
                tvKdPrice.setText(strings1[0] + "元");
            }


            if (strings[1].equals("0")) {
                tvZt.setVisibility(View.VISIBLE);
            }
            if (strings[1].equals("1")) {
                tvQy.setVisibility(View.VISIBLE);
                tvQyPrice.setText(strings1[1] + "元");
            }
            if (strings[1].equals("2")) {
                tvKy.setVisibility(View.VISIBLE);
                tvKyPrice.setText(strings1[1] + "元");
            }
            if (strings[1].equals("3")) {
                tvKd.setVisibility(View.VISIBLE);
                tvKdPrice.setText(strings1[1] + "元");
            }


            if (strings[2].equals("0")) {
                tvZt.setVisibility(View.VISIBLE);
            }
            if (strings[2].equals("1")) {
                tvQy.setVisibility(View.VISIBLE);
                tvQyPrice.setText(strings1[2] + "元");
            }
            if (strings[2].equals("2")) {
                tvKy.setVisibility(View.VISIBLE);
                tvKyPrice.setText(strings1[2] + "元");
            }
            if (strings[2].equals("3")) {
                tvKd.setVisibility(View.VISIBLE);
                tvKdPrice.setText(strings1[2] + "元");
            }

        } else if (strings.length == 4) {
            if (strings[0].equals("0")) {
                tvZt.setVisibility(View.VISIBLE);
            }
            if (strings[0].equals("1")) {
                tvQy.setVisibility(View.VISIBLE);
                tvQyPrice.setText(strings1[0] + "元");
            }
            if (strings[0].equals("2")) {
                tvKy.setVisibility(View.VISIBLE);
                tvKyPrice.setText(strings1[0] + "元");
            }
            if (strings[0].equals("3")) {
                tvKd.setVisibility(View.VISIBLE);
                tvKdPrice.setText(strings1[0] + "元");
            }


            if (strings[1].equals("0")) {
                tvZt.setVisibility(View.VISIBLE);
            }
            if (strings[1].equals("1")) {
                tvQy.setVisibility(View.VISIBLE);
                tvQyPrice.setText(strings1[1] + "元");
            }
            if (strings[1].equals("2")) {
                tvKy.setVisibility(View.VISIBLE);
                tvKyPrice.setText(strings1[1] + "元");
            }
            if (strings[1].equals("3")) {
                tvKd.setVisibility(View.VISIBLE);
                tvKdPrice.setText(strings1[1] + "元");
            }


            if (strings[2].equals("0")) {
                tvZt.setVisibility(View.VISIBLE);
            }
            if (strings[2].equals("1")) {
                tvQy.setVisibility(View.VISIBLE);
                tvQyPrice.setText(strings1[2] + "元");
            }
            if (strings[2].equals("2")) {
                tvKy.setVisibility(View.VISIBLE);
                tvKyPrice.setText(strings1[2] + "元");
            }
            if (strings[2].equals("3")) {
                tvKd.setVisibility(View.VISIBLE);
                tvKdPrice.setText(strings1[2] + "元");
            }


            if (strings[3].equals("0")) {
                tvZt.setVisibility(View.VISIBLE);
            }
            if (strings[3].equals("1")) {
                tvQy.setVisibility(View.VISIBLE);
                tvQyPrice.setText(strings1[3] + "元");
            }
            if (strings[3].equals("2")) {
                tvKy.setVisibility(View.VISIBLE);
                tvKyPrice.setText(strings1[3] + "元");
            }
            if (strings[3].equals("3")) {
                tvKd.setVisibility(View.VISIBLE);
                tvKdPrice.setText(strings1[3] + "元");
            }

        }


        // An activity replaces the plain price block with the activity block. The original price
        // is formatted to two decimals and struck through.
        if (petInfo.getActivityVO() != null) {
            llActive.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);

            tvActiveOldPrice.setText("¥" + String.format("%.2f", petInfo.price));
            // setPaintFlags replaces the whole flag set, so the view ends up with exactly
            // strike-through plus anti-aliasing.
            tvActiveOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The discount must parse as a double and is used as a multiplier. For example, price
            // 100 with discount "0.8" shows 80.00. An empty discount leaves tvActivePrice with its
            // existing text.
            if (MyUtil.checkIsNotNull(petInfo.getActivityVO().getDiscount())) {
                double discount = Double.parseDouble(petInfo.getActivityVO().getDiscount());
                double price = petInfo.price;
                tvActivePrice.setText("" + String.format("%.2f", discount * price));

            }

            // Type "0" shows the seckill title and background with no time range or countdown. Any
            // other non-empty type shows the limited-time layout with a countdown. A null or empty
            // type hides the activity block again.
            String activeType = petInfo.getActivityVO().getType();
            if (MyUtil.checkIsNotNull(activeType)) {
                if (activeType.equals("0")) {
                    tvActiveTitle.setText("活动秒杀");
                    llActiveBg.setBackgroundResource(R.mipmap.active_bg2);
                    viewActiveLine.setVisibility(View.GONE);

                } else {
                    tvActiveTitle.setText("限时抢购");
                    llActiveBg.setBackgroundResource(R.mipmap.active_bg);
                    viewActiveLine.setVisibility(View.VISIBLE);

                    long startTime = petInfo.getActivityVO().getStartTime();
                    long endTime = petInfo.getActivityVO().getEndTime();
                    // The remaining time is measured against the server-supplied systemTime rather
                    // than the device clock.
                    long systemTime = petInfo.getActivityVO().getSystemTime();
                    tvActiveTime.setText(TimeUtils.formatTimeDifference2(startTime) + "-" + TimeUtils.formatTimeDifference2(endTime));

                    // The difference is divided by 1000 before reaching the countdown, so these
                    // times are treated as milliseconds. For example, end 1,000,000 and system
                    // 400,000 give 600,000, which counts down 600 seconds.
                    long timeDiff = endTime - systemTime;//时间倒计时
                    if (timeDiff > 0) {
                        tvEnd.setVisibility(View.GONE);
                        countdownView.setVisibility(View.VISIBLE);
                        countdownView.setCountTime(timeDiff / 1000)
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
                                    @Override
                                    public void onCountDownEnd() {
                                        // When the countdown finishes, the activity block is
                                        // hidden and the plain price block is shown again,
                                        // matching the no-activity state.
                                        tvEnd.setText("已结束");
                                        tvEnd.setVisibility(View.VISIBLE);
                                        countdownView.setVisibility(View.GONE);
                                        llActive.setVisibility(View.GONE);
                                        llPrice.setVisibility(View.VISIBLE);
                                    }
                                });
                    } else {
                        // An activity already past its end keeps the activity block visible,
                        // showing tvEnd with its existing text in place of the countdown.
                        tvEnd.setVisibility(View.VISIBLE);
                        countdownView.setVisibility(View.GONE);
                    }

                }


            } else {
                llActive.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
            }
        } else {
            llActive.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 功能描述： 显示图片
     **/
    private void showImg(List<ImageSelector> imgList) {
        // The lists are cleared first so a repeated result does not append duplicate URLs.
        if (adList != null) {
            adList.clear();
        }
        if (introList != null) {
            introList.clear();
        }
        if (healthList != null) {
            healthList.clear();
        }
        // Type 0 goes to the banner, 1 to the intro list and 2 to the health certificates. Any
        // other type matches no case and is skipped.
        for (ImageSelector item : imgList) {
            switch (item.type) {
                case 0:
                    adList.add(item.url);

                    break;
                case 1:
                    introList.add(item.url);
                    break;
                case 2:
                    healthList.add(item.url);
                    break;
            }
        }
        showAdImgList(adList);
        showPetImgList(introList);

        // The certificate entry shows only when at least one type-2 image exists, which also means
        // its click handler only sees a non-empty healthList.
        if (healthList != null && healthList.size() > 0) {
            llHealth.setVisibility(View.VISIBLE);
        } else {
            llHealth.setVisibility(View.GONE);
        }
    }

    private void showAdImgList(List<String> imgList) {
        if (imgList == null) {
            return;
        }
        List<BannerBean> dataList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            BannerBean model = new BannerBean();
            model.setUrl(imgList.get(i));
            // Any URL containing ".mp4" anywhere is treated as a video with an empty icon; for
            // example, "x/clip.mp4?t=1" counts as a video. Everything else is an image.
            if (imgList.get(i).contains(".mp4")) {
                model.setType(1);
                model.icon = "";

            } else {
                model.setType(0);
            }
            dataList.add(model);
        }
        // Data is replaced before starting. If the first item is a video, rotation is stopped
        // straight away so the banner stays on it; an empty list is started and left running.
        banner.replaceData(dataList);
        banner.startBanner();
        if (dataList.size() > 0 && dataList.get(0).getType() == 1) {

            banner.stopBanner();

        }

    }

    private void showPetImgList(List<String> imgList) {
        if (imgList == null) {
            return;
        }
        // The intro images get a fresh adapter and a default vertical LinearLayoutManager on each
        // call.
        imageListAdapter = new ImageListAdapter(this, imgList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvImg.setLayoutManager(layoutManager);

        rvImg.setAdapter(imageListAdapter);
        imageListAdapter.notifyDataSetChanged();
    }


    // 2131297462 and 2131297474 are two more layout views bound here without a case of their own
    @OnClick({R.id.img_back, R.id.img_like, R.id.tv_enter_shop, R.id.ll_user_info,
            R.id.ll_report, R.id.ll_health, R.id.tv_chat, R.id.tv_buy, R.id.tv_service, R.id.tv_share, R.id.ll_db,
            2131297462, 2131297474})
    public void onViewClicked(View view) {
        // Shared by the cases below that start an Activity, each assigning it before use.
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                myFinish();
                break;
            case R.id.img_like:
                // Runs only when UserHelpUtils.checkLogin returns true. The TreeMap keeps the
                // parameter keys in sorted order, and the outcome arrives in showLikeResult.
                if (UserHelpUtils.checkLogin(this)) {
                    if (petInfo == null) {
                        return;
                    }
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("relateType", 1);
                    params.put("relateId", petInfo.id);
                    favouritePresenter.doLike(this, params);

                }


                break;
            case R.id.ll_health:
                Intent intent1 = new Intent(this, PreviewPicActivity.class);
                // The live healthList field is passed as the Serializable extra, and the preview
                // opens at its first image.
                intent1.putExtra("urls", (Serializable) healthList);
                intent1.putExtra("currentPosition", 0);
                startActivity(intent1);
                break;
            // Both the shop button and the user info row open StoreDetailActivity with
            // petInfo.merchantId, for user listings as well as merchant ones.
            case R.id.tv_enter_shop:
            case R.id.ll_user_info:
                if (petInfo == null) {
                    return;
                }
                intent = new Intent(this, StoreDetailActivity.class);
                intent.putExtra("merchantId", petInfo.merchantId);
                startActivity(intent);

                break;
            case R.id.ll_db:
                intent = new Intent(this, AgreementActivity.class);
                // Opens AgreementActivity with the agreement extra set to 4.
                intent.putExtra("agreement", 4);
                startActivity(intent);

                break;
            case R.id.ll_report:
                ToastUtils.showToast(this, "开发中");

                break;
            case R.id.tv_buy:
                // Ordering needs a login, pType 2 or 3 and a buy button not labelled 已出售. The
                // order screen gets the petId from the launching Intent and is started with the
                // COMMIT_ORDER request code.
                if (UserHelpUtils.checkLogin(this)) {
                    if (pType == 2 || pType == 3) {
                        if (!tvBuy.getText().toString().equals("已出售")) {
                            intent = new Intent(this, PetCommitOrderActivity.class);
                            intent.putExtra("petId", petId);
                            startActivityForResult(intent, COMMIT_ORDER);

                        } else {
                            ToastUtils.showToast(this, "已出售");
                        }
                    } else {
                        ToastUtils.showToast(this, "已出售");
                    }
                }

                break;

            case R.id.tv_chat:
                UserHelpUtils.callPhone(this);

                break;
            case R.id.tv_service://客服
                if (petInfo == null) {
                    return;
                }
                // A missing or empty phone number stops here with a toast, before any permission
                // request.
                if (!MyUtil.checkIsNotNull(petInfo.phone)) {
                    ToastUtils.showToast(this, "暂无联系方式");
                    return;
                }

                // The dialer popup is built only after XXPermissions grants CALL_PHONE, and it is
                // handed a tel: URI for the listing's phone.
                XXPermissions.with(this)
                        // 申请单个权限
                        .permission(Permission.CALL_PHONE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                PopCall popCall = new PopCall(PetDetailActivity.this, "tel:" + petInfo.phone, "呼叫宠小二?");
                                popCall.showPopupWindow();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // A permanent denial cannot be asked again in-app, so the user is
                                // sent to the app's system permission settings instead.
                                if (never) {
                                    ToastUtils.showToast(PetDetailActivity.this, "被永久拒绝授权，请手动授予打电话权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(PetDetailActivity.this);
                                } else {
                                    ToastUtils.showToast(PetDetailActivity.this, "获取打电话权限失败");
                                }
                            }
                        });


                break;
            case R.id.tv_share:
                if (petInfo == null) {
                    return;
                }
                ShareUtils shareUtils = new ShareUtils();
                // Shares using fixed type 1 together with the pet's id, icon, title and content.
                shareUtils.share(this, 1, petInfo.id, petInfo.icon, petInfo.title, petInfo.content);

                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled entirely by myFinish, and super is skipped so the default back handling
        // does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void myFinish() {
        // When the screen was opened with isAdType 2 and ServiceHelper reports no MainActivity,
        // MainActivity is started before this screen finishes.
        if (isAdType == 2 && !ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }

        finish();
    }
}
