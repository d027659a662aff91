/*
 * Runs the profile tab. It shows the avatar, nickname, account number and auth badge, the social
 * counts, a five-cell order grid and one of two shortcut grids. When onStart finds a logged-in
 * user, refreshUserInfo starts presenter requests whose callbacks fill these views; a logged-out
 * user gets reset placeholders instead. saveUserInfo sets the type field from the user's
 * authentication state, which then picks the visible grid and where the shop and wallet cells
 * lead. A scan result comes back through onActivityResult and is sent either as an inviter binding
 * or as an order-code validation, and the success callbacks show a toast or a popup.
 */
package com.ralnezo.ui.bottom;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralnezo.adapter.MyManagerAdapter;
import com.ralnezo.adapter.ShopManagerAdapter;
import com.ralnezo.badges.BadgeIntentService;
import com.ralnezo.badges.ShortcutBadger;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyCountEntity;
import com.ralnezo.entity.MyOrderCountEntity;
import com.ralnezo.entity.ShopManagerEntity;
import com.ralnezo.entity.ShowMessageEvent;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.AppPv;
import com.ralnezo.mvp.iface.IMyOrderCountView;
import com.ralnezo.mvp.iface.IPetServiceCodeView;
import com.ralnezo.mvp.iface.IScanCodeView;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.AppPvPresenter;
import com.ralnezo.mvp.presenter.MyOrderCountPresenter;
import com.ralnezo.mvp.presenter.PetServiceCheckPresenter;
import com.ralnezo.mvp.presenter.ScanCodePresenter;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.ui.address.AddressListActivity;
import com.ralnezo.ui.auth.MerchantToAuthActivity;
import com.ralnezo.ui.coupons.CouponsUserActivity;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.merchant.MerchantManagerActivity;
import com.ralnezo.ui.message.MsgActivity;
import com.ralnezo.ui.my.CollectionActivity;
import com.ralnezo.ui.my.FansActivity;
import com.ralnezo.ui.my.FollowActivity;
import com.ralnezo.ui.my.MyCircleActivity;
import com.ralnezo.ui.my.MyLikeActivity;
import com.ralnezo.ui.my.SettingActivity;
import com.ralnezo.ui.my.qrcode.MyCaptureActivity;
import com.ralnezo.ui.my.qrcode.MyQRCodeActivity;
import com.ralnezo.ui.my.user.EditUserInfoActivity;
import com.ralnezo.ui.my.wallet.WalletActivity;
import com.ralnezo.ui.my.wallet.WithDrawMoneyActivity2;
import com.ralnezo.ui.myorder.MyOrderV2Activity;
import com.ralnezo.ui.myorder.salse.MyReturnOrderActivity;
import com.ralnezo.ui.user.FeedbackActivity;
import com.ralnezo.ui.user.StandardActivity;
import com.ralnezo.utils.JsonUtil;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.PopCodeValidTip;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

/**
 * Implements four presenter view interfaces plus AppPv, so every presenter built in initData can
 * pass its results back to this fragment through the matching callbacks.
 */
public class MineFragment2 extends LazyBaseFragment implements IUserView, IMyOrderCountView, IScanCodeView, IPetServiceCodeView, AppPv {

    @BindView(R.id.img_top_avatar)
    ImageView imgTopAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.img_auth_flag)
    ImageView imgAuthFlag;
    @BindView(R.id.tv_cd_number)
    TextView tvCdNumber;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_unread_msg)
    TextView tvUnreadMsg;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_dongtai_num)
    TextView tvDongtaiNum;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.rv_personal)
    RecyclerView rvPersonal;

    private ShopManagerAdapter orderAdapter;
    private MyManagerAdapter myShopManagerAdapter;
    private MyManagerAdapter myPersonalManagerAdapter;

    /**
     * orderImg and orderName are parallel arrays of five entries; index i of each forms grid cell
     * i. The click switch and showMyOrderCountResult both address the cells by these fixed
     * positions 0 to 4, so reordering one array needs matching changes in both places.
     */
    private int[] orderImg = {R.mipmap.icon_dfk2, R.mipmap.icon_dfh2,
            R.mipmap.icon_dsh2, R.mipmap.icon_dpj2, R.mipmap.icon_sh2};
    private String[] orderName = {"待付款", "待发货/使用", "待收货", "待评价", "售后/退换"};
    /**
     * shopImg and shopName are parallel arrays of six entries for the verified-user grid; the
     * click switch maps positions 0 to 5. showMyOrderCountResult writes the merchant count into
     * cell 0, so the shop management entry must stay first.
     */
    private int[] shopImg = {R.mipmap.my_shop, R.mipmap.my_wallet,
            R.mipmap.my_address, R.mipmap.my_shop_gf, R.mipmap.my_feedback, R.mipmap.my_service};
    private String[] shopName = {"店铺管理", "我的钱包", "地址管理", "商家规范", "意见反馈", "在线客服"};
    /**
     * Four parallel entries for the grid shown to users without a verified badge and to logged-out
     * users; the click switch handles positions 0 to 3.
     */
    private int[] personalImg = {R.mipmap.my_ruzhu, R.mipmap.my_address, R.mipmap.my_feedback, R.mipmap.my_service};
    private String[] personalName = {"我要入住", "地址管理", "意见反馈", "在线客服"};

    /**
     * Request code passed to startActivityForResult for the capture screen and matched again in
     * onActivityResult.
     */
    public static final int SCAN_CODE = 1009;
    /**
     * Holds "-1" until saveUserInfo sets "2" for a verified company or "3" for a verified person.
     * The shop grid click handler reads it, and it keeps the last value until the next
     * saveUserInfo call.
     */
    private String type = "-1";
    /**
     * Copied from the UserBean in showResult and forwarded to MerchantManagerActivity only when
     * type is "2".
     */
    private String businessType = "";

    private UserPresenter mUserPresenter;
    private MyOrderCountPresenter myOrderCountPresenter;
    private ScanCodePresenter scanCodePresenter;
    private PetServiceCheckPresenter petServiceCheckPresenter;
    /**
     * Set to "0" or "1" in onActivityResult just before a validation request, and read by
     * qrCodeValidate to pick the popup text, so the popup reflects the most recent scan.
     */
    private String codeType = "0";
    private AppPvPresenter appPvPresenter;

    /**
     * onStart refreshes the profile with the presenters made in initData, so the tab loads at once
     * rather than when it is first shown.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_my_v3, null);
    }

    @Override
    protected void initView() {

        // Each grid is built the same way: an adapter over an empty list, then setNewData with
        // entities that all start with the count string "0", the same value onStart writes back on
        // logout.
        orderAdapter = new ShopManagerAdapter(new ArrayList<ShopManagerEntity>(), getActivity());
        rvOrder.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvOrder.setAdapter(orderAdapter);
        List<ShopManagerEntity> mlist = new ArrayList<>();
        for (int i = 0; i < orderImg.length; i++) {
            mlist.add(new ShopManagerEntity(i, "0", orderImg[i], orderName[i]));
        }
        orderAdapter.setNewData(mlist);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 3 open the order list with tab indexes 1 to 4, and tv_all uses
                // index 0 for all orders. For example, tapping the third cell at position 2 opens
                // tab 3. The fifth cell opens the return-order list.
                switch (position) {
                    case 0:
                        intentOrder(1);
                        break;
                    case 1:
                        intentOrder(2);
                        break;
                    case 2:
                        intentOrder(3);
                        break;
                    case 3:
                        intentOrder(4);
                        break;
                    case 4:
                        // Cases 0 to 3 need no check here because intentOrder runs its own
                        // checkLogin; only this case starts an activity directly.
                        if (UserHelpUtils.checkLogin(getActivity())) {
                            Intent salesIntent = new Intent(getActivity(), MyReturnOrderActivity.class);
                            startActivity(salesIntent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        myShopManagerAdapter = new MyManagerAdapter(new ArrayList<ShopManagerEntity>());
        rvShop.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvShop.setAdapter(myShopManagerAdapter);
        List<ShopManagerEntity> shopList = new ArrayList<>();
        for (int i = 0; i < shopImg.length; i++) {
            shopList.add(new ShopManagerEntity(i, "0", shopImg[i], shopName[i]));
        }
        myShopManagerAdapter.setNewData(shopList);
        myShopManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        if (UserHelpUtils.checkLogin(getActivity())) {
                            // Only a type of "2" counts as a merchant and also passes businessType
                            // along. Type "3", a verified person, falls into the else branch and
                            // opens the same screen with isMerchant false.
                            if (type.equals("2")) {//商家
                                Intent intent = new Intent(getMContext(), MerchantManagerActivity.class);
                                intent.putExtra("isMerchant", true);
                                intent.putExtra("businessType", businessType);
                                startActivity(intent);
                            } else {//个人用户
                                Intent intent = new Intent(getMContext(), MerchantManagerActivity.class);
                                intent.putExtra("isMerchant", false);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 1:
                        if (UserHelpUtils.checkLogin(getActivity())) {
                            // A type of "-1", meaning no verified badge, leads to the withdraw
                            // screen with isMerchant false, while both "2" and "3" open the wallet
                            // screen.
                            if (type.equals("-1")) {
                                Intent intent = new Intent(getMContext(), WithDrawMoneyActivity2.class);
                                intent.putExtra("isMerchant", false);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getMContext(), WalletActivity.class);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 2:
                        if (UserHelpUtils.checkLogin(getMContext()))
                            startActivity(new Intent(getActivity(), AddressListActivity.class));
                        break;
                    case 3:
                        // The standards page and the phone-call entry below are reachable without
                        // a login check.
                        startActivity(new Intent(getActivity(), StandardActivity.class));
                        break;
                    case 4:
                        if (UserHelpUtils.checkLogin(getMContext()))
                            startActivity(new Intent(getMContext(), FeedbackActivity.class));
                        break;
                    case 5:
                        UserHelpUtils.callPhone(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });

        // Shows the same address, feedback and service actions as the shop grid but at different
        // positions. Its first cell opens merchant onboarding without a login check.
        myPersonalManagerAdapter = new MyManagerAdapter(new ArrayList<ShopManagerEntity>());
        rvPersonal.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPersonal.setAdapter(myPersonalManagerAdapter);
        List<ShopManagerEntity> personalList = new ArrayList<>();
        for (int i = 0; i < personalImg.length; i++) {
            personalList.add(new ShopManagerEntity(i, "0", personalImg[i], personalName[i]));
        }
        myPersonalManagerAdapter.setNewData(personalList);
        myPersonalManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                switch (i) {
                    case 0:
                        startActivity(new Intent(getMContext(), MerchantToAuthActivity.class));
                        break;
                    case 1:
                        if (UserHelpUtils.checkLogin(getMContext()))
                            startActivity(new Intent(getActivity(), AddressListActivity.class));
                        break;
                    case 2:
                        if (UserHelpUtils.checkLogin(getMContext()))
                            startActivity(new Intent(getMContext(), FeedbackActivity.class));
                        break;
                    case 3:
                        UserHelpUtils.callPhone(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible, it sets a white status bar with immersive mode. The
        // getActivity null check covers a visibility hint that arrives while the fragment has no
        // host activity.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
                setImmersiveStatusBar(true);
            }
        }
    }

    @Override
    protected void initData() {
        // Each presenter receives this fragment twice, as the host and as its view callback.
        // refreshUserInfo dereferences these fields, so they must be assigned before onStart runs
        // for a logged-in user.
        mUserPresenter = new UserPresenter(this, this);
        myOrderCountPresenter = new MyOrderCountPresenter(this, this);
        petServiceCheckPresenter = new PetServiceCheckPresenter(this, this);
        scanCodePresenter = new ScanCodePresenter(this, this);
        appPvPresenter = new AppPvPresenter(this, this);
    }

    /**
     * Fires three requests: the user profile, answered in showResult; the social counts, answered
     * in showMyCountResult; and, 1000 ms later on a Handler, the order counts, answered in
     * showMyOrderCountResult. The empty TreeMaps send no extra parameters.
     */
    private void refreshUserInfo() {
        mUserPresenter.refreshUserInfo(UserHelpUtils.getInstance().getUserId(), getMContext());
        myOrderCountPresenter.myCount(getMContext(), new TreeMap<String, Object>());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myOrderCountPresenter.myOrderCount(getMContext(), new TreeMap<String, Object>());
            }
        }, 1000);
    }

    @Override
    public void showResult(UserBean dataBean) {
        // businessType is stored before saveUserInfo updates type, because the shop click handler
        // reads the two together.
        businessType = dataBean.getBusinessType();
        saveUserInfo(dataBean);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The logged-out branch resets every view that the refresh callbacks fill, so counts and
        // the avatar from an earlier session do not stay on screen. It also forces the personal
        // grid in place of the shop grid.
        if (UserHelpUtils.checkLogin2(getActivity())) {
            refreshUserInfo();
            tvCdNumber.setVisibility(View.VISIBLE);
        } else {
            tvNickname.setText("立即登录");
            tvCdNumber.setVisibility(View.GONE);
            imgTopAvatar.setImageResource(R.mipmap.default_avatar);
            tvUnreadMsg.setVisibility(View.GONE);
            tvDongtaiNum.setText("0");
            tvLikeNum.setText("0");
            tvCollectionNum.setText("0");
            tvFollowNum.setText("0");
            tvFansNum.setText("0");
            // One setCount per order cell, matching the five entries of orderName.
            orderAdapter.getData().get(0).setCount("0");
            orderAdapter.getData().get(1).setCount("0");
            orderAdapter.getData().get(2).setCount("0");
            orderAdapter.getData().get(3).setCount("0");
            orderAdapter.getData().get(4).setCount("0");
            orderAdapter.notifyDataSetChanged();
            rvPersonal.setVisibility(View.VISIBLE);
            rvShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMyCountResult(MyCountEntity myCountEntity) {
        // Each count is shown exactly as the entity returns it, with no formatting or defaulting
        // here.
        tvDongtaiNum.setText(myCountEntity.getMomentCount());
        tvLikeNum.setText(myCountEntity.getMomentLikeCount());
        tvCollectionNum.setText(myCountEntity.getFavoritesCount());
        tvFollowNum.setText(myCountEntity.getFollowCount());
        tvFansNum.setText(myCountEntity.getFansCount());
    }

    @Override
    public void showMyOrderCountResult(MyOrderCountEntity myOrderCountEntity) {
        String waitPay = myOrderCountEntity.getWaitPay();
        String waitSend = myOrderCountEntity.getWaitSend();
        String waitGet = myOrderCountEntity.getWaitGet();
        String waitComment = myOrderCountEntity.getWaitComment();
        String afterSalesCount = myOrderCountEntity.getAfterSalesCount();
        String myMerchant = myOrderCountEntity.getMyMerchant();
        String myMessage = myOrderCountEntity.getMyMessage();//未读消息
        String myTip = myOrderCountEntity.getMyTip();
        // The order of these calls follows orderName: waiting payment, waiting shipment, waiting
        // receipt, waiting review and after-sales.
        orderAdapter.getData().get(0).setCount(waitPay);
        orderAdapter.getData().get(1).setCount(waitSend);
        orderAdapter.getData().get(2).setCount(waitGet);
        orderAdapter.getData().get(3).setCount(waitComment);
        orderAdapter.getData().get(4).setCount(afterSalesCount);
        orderAdapter.notifyDataSetChanged();
        // A null or empty myTip becomes the string "0". Otherwise the value is parsed and turned
        // back into text, so "3" posts "3" and "03" posts "3" on the EventBus default bus.
        EventBus.getDefault().post(new ShowMessageEvent(MyUtil.checkIsNotNull(myTip) ? Integer.parseInt(myTip) + "" : 0 + ""));
        if (MyUtil.checkIsNotNull(myMessage)) {
            // The unread label appears only for a nonzero count. For example, "5" shows "5", while
            // "0" or an empty value hides the label.
            int i = Integer.parseInt(myMessage);
            if (i != 0) {
                tvUnreadMsg.setVisibility(View.VISIBLE);
                tvUnreadMsg.setText("" + i);
            } else {
                tvUnreadMsg.setVisibility(View.GONE);
            }
        } else {
            tvUnreadMsg.setVisibility(View.GONE);
        }
        // Shop cell 0 gets the merchant count. Both a null value and "0" give "0", so the cell
        // never holds null.
        if (MyUtil.checkIsNotNull(myMerchant) && !myMerchant.equals("0")) {
            myShopManagerAdapter.getData().get(0).setCount("" + myMerchant);
        } else {
            myShopManagerAdapter.getData().get(0).setCount("0");
        }
        myShopManagerAdapter.notifyDataSetChanged();
        // Sets the launcher icon badge to the unread count. When the device manufacturer string
        // contains that name, the count goes to BadgeIntentService in the badgeCount extra;
        // otherwise ShortcutBadger applies it. Any exception is ignored, so the views updated
        // above stay as set. A zero or missing count removes the badge.
        if (MyUtil.checkIsNotNull(myMessage) && !myMessage.equals("0")) {
            try {
                int count = Integer.valueOf(myMessage);
                if (Build.MANUFACTURER.toLowerCase().contains("xiaomi")) {
                    getActivity().startService(new Intent(getActivity(), BadgeIntentService.class)
                            .putExtra("badgeCount", count));
                } else {
                    ShortcutBadger.applyCountOrThrow(getActivity(), count);
                }
            } catch (Exception e) {
            }
        } else {
            ShortcutBadger.removeCount(getActivity());
        }
    }

    /**
     * ButterKnife routes clicks from the thirteen listed view ids to this one method, which
     * dispatches on the clicked id.
     */
    @OnClick({R.id.rl_msg, R.id.tv_edit, R.id.tv_all, R.id.ll_my_like, R.id.ll_my_collection,
            R.id.ll_my_follow, R.id.ll_my_fans, R.id.ll_my_dongtai, R.id.img_setting, R.id.img_scan,
            R.id.img_yaoqing, R.id.img_coupons, R.id.ll_user_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_msg:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), MsgActivity.class));
                }
                break;
            // The edit label and the whole user-info row both open the profile editor.
            case R.id.tv_edit:
            case R.id.ll_user_info:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), EditUserInfoActivity.class));
                }
                break;
            case R.id.ll_my_like:
                //点赞
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), MyLikeActivity.class));
                }
                break;
            case R.id.ll_my_collection:
                //收藏
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), CollectionActivity.class));
                }
                break;
            case R.id.ll_my_follow:
                //关注
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), FollowActivity.class));
                }
                break;
            case R.id.ll_my_fans:
                //粉丝
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), FansActivity.class));
                }
                break;
            case R.id.ll_my_dongtai:
                //动态
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), MyCircleActivity.class));
                }
                break;
            case R.id.img_setting:
                // Settings is the only header action here that opens without a login check.
                startActivity(new Intent(getMContext(), SettingActivity.class));
                break;
            case R.id.img_scan:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    // Asks for the camera permission first. Once it is granted, the capture screen
                    // starts for a result under SCAN_CODE. A permanent denial shows a toast and
                    // opens the app's permission settings, while a one-time denial only shows a
                    // toast.
                    XXPermissions.with(getActivity())
                            // 申请单个权限
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    startActivityForResult(new Intent(getActivity(), MyCaptureActivity.class), SCAN_CODE);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        ToastUtils.showToast(getActivity(), "被永久拒绝授权，请手动授予相机权限");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getActivity());
                                    } else {
                                        ToastUtils.showToast(getActivity(), "获取打开相机权限失败");
                                    }
                                }
                            });
                }
                break;
            case R.id.img_yaoqing:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    // The invite QR code also requires a bound phone number; checkPhone redirects
                    // to binding when it is absent.
                    if (checkPhone())
                        startActivity(new Intent(getMContext(), MyQRCodeActivity.class));
                }
                break;
            case R.id.img_coupons:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    // Starts the coupon screen at once, while a page-view report of type "9" is
                    // sent 1000 ms later. Its result reaches appPv, which does nothing with it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TreeMap<String, Object> map = new TreeMap<>();
                            map.put("type", "9");
                            appPvPresenter.getAppPv(getActivity(), map, "9");
                        }
                    }, 1000);
                    startActivity(new Intent(getMContext(), CouponsUserActivity.class));
                }
                break;
            case R.id.tv_all:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    // Index 0 opens the order list on its all-orders tab, unlike the grid cells,
                    // which use 1 to 4.
                    intentOrder(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only a successful result for SCAN_CODE is handled. The scanned text is read from the
        // "SCAN_RESULT" extra, and an empty result does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCAN_CODE) {
                String result = data.getStringExtra("SCAN_RESULT");
                LogUtils.d("mine", "result==" + result);
                if (MyUtil.checkIsNotNull(result)) {
                    // Text containing the fixed address prefix is treated as an invite. Splitting
                    // on "=" must give exactly two parts, and the second is sent as the phone:
                    // "x=y" sends "y", while "x=y=z" gives three parts and is dropped.
                    if (result.contains("https://www.petapp.example")) {
                        //邀请好友
                        LogUtils.d("mine", "新人");
                        String[] resultArray = result.split("=");
                        if (resultArray.length == 2) {
                            LogUtils.d("mine", "resultArray[0]==" + resultArray[0]);
                            LogUtils.d("mine", "resultArray[1]==" + resultArray[1]);
                            TreeMap<String, Object> map = new TreeMap<>();
                            map.put("phone", resultArray[1]);
                            scanCodePresenter.getScanCode(getActivity(), map);
                        }
                    } else {
                        //订单
                        LogUtils.d("mine", "订单");
                        // Any other text is read as JSON. A petorderSn value wins and sets
                        // codeType "0"; otherwise an orderSn value sets codeType "1". userId is
                        // always added. If neither key is present, only userId is sent and
                        // codeType keeps its previous value.
                        String orderSn = JsonUtil.getJsonValuesString(result, "petorderSn");
                        String merchantOrderSn = JsonUtil.getJsonValuesString(result, "orderSn");
                        String userId = JsonUtil.getJsonValuesString(result, "userId");
                        TreeMap<String, Object> map = new TreeMap<>();
                        if (MyUtil.checkIsNotNull(orderSn)) {
                            map.put("orderSn", orderSn);
                            codeType = "0";
                        } else if (MyUtil.checkIsNotNull(merchantOrderSn)) {
                            map.put("orderSn", merchantOrderSn);
                            codeType = "1";
                        }
                        map.put("userId", userId);
                        petServiceCheckPresenter.qrCodeValidate(getActivity(), map);
                    }
                }
            }
        }
    }

    /**
     * The parameter is the order tab index and shadows the type field, so the user type is not
     * read here.
     */
    private void intentOrder(int type) {
        if (UserHelpUtils.checkLogin(getActivity())) {
            Intent intent = new Intent(getMContext(), MyOrderV2Activity.class);
            intent.putExtra("index", type);
            startActivity(intent);
        }
    }

    /**
     * Persists the bean first, then reads the nickname and icon back from the UserHelpUtils
     * singleton rather than from the argument. The avatar is loaded only on the main thread, with
     * the default avatar as both the placeholder and the error image.
     */
    private void saveUserInfo(UserBean dataBean) {
        UserHelpUtils.getInstance().saveUserBean(dataBean);
        tvNickname.setText(UserHelpUtils.getInstance().getUserBean().getNickname());
        tvCdNumber.setText("宠都号:" + dataBean.getUsername());
        if (Util.isOnMainThread()) {
            Glide.with(getMContext())
                    .load(UserHelpUtils.getInstance().getUserBean().getIcon())
                    .placeholder(R.mipmap.default_avatar)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.default_avatar)
                    .transform(new MyBitmapTransformation(getMContext()))
                    .into(imgTopAvatar);
        }

        // Company verification wins over personal verification. For example, type "2" with company
        // status 0 fails the first test and also fails the second, which needs type "3", so the
        // user ends with type "-1", no badge and the personal grid.
        if (dataBean.getCompanyAuthentStatus() == 1 && dataBean.getType().equals("2")) {//商家
            imgAuthFlag.setImageResource(R.mipmap.icon_sj2);
            imgAuthFlag.setVisibility(View.VISIBLE);
            type = "2";
            rvShop.setVisibility(View.VISIBLE);
            rvPersonal.setVisibility(View.GONE);
        } else {
            if (dataBean.getUserAuthentPlusStatus() == 1 && dataBean.getType().equals("3")) {//个人认证
                imgAuthFlag.setImageResource(R.mipmap.icon_ss2);
                imgAuthFlag.setVisibility(View.VISIBLE);
                type = "3";
                rvShop.setVisibility(View.VISIBLE);
                rvPersonal.setVisibility(View.GONE);
            } else {
                imgAuthFlag.setVisibility(View.GONE);
                type = "-1";
                rvShop.setVisibility(View.GONE);
                rvPersonal.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The integer result from the user presenter is ignored.
     */
    @Override
    public void showResult(int i) {

    }

    @Override
    public void qrCodeValidate() {
        // codeType "0" selects the pet pickup message and any other value selects the service
        // message. The confirm button only dismisses the popup.
        final PopCodeValidTip popCodeValidTip = new PopCodeValidTip(getActivity(), codeType.equals("0") ? "宠物自提已核销成功" : "服务已核销成功");
        popCodeValidTip.setOnItemClicked(new PopCodeValidTip.OnItemClicked() {
            @Override
            public void onSureClicked() {
                popCodeValidTip.dismiss();
            }
        });
        popCodeValidTip.showPopupWindow();
    }

    @Override
    public void scanCode() {
        // Called after the inviter phone from an invite scan has been accepted.
        ToastUtils.showToast(getActivity(), "绑定邀请人成功");
    }

    @Override
    public void showToast(String msg) {
        // Presenters report their messages, errors included, through this toast.
        ToastUtils.showToast(getMContext(), msg);
    }

    @Override
    public void closeLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void appPv(String value) {

    }

    /**
     * Returns true when the stored user has a phone; TextUtils.isEmpty treats null and "" alike.
     * Otherwise it shows a toast, opens BindingPhoneActivity with isBinding true and returns
     * false, so the caller skips its own action.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(UserHelpUtils.getInstance().getUserBean().getPhone())) {
            ToastUtils.showToast(getMContext(), "请先绑定手机号码");
            Intent intent = new Intent(getMContext(), BindingPhoneActivity.class);
            intent.putExtra("isBinding", true);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }
}
