/*
 * Renders the "mine" tab, which shows the signed-in user's profile, stats, order-status counts and
 * shortcuts, using a local "loginToken" SharedPreferences cache as the shared source for display
 * and login checks. On each onStart, showUserInfo first draws from the cache and stores the prefs
 * handle in the pref field, which onStart then reads. If a userId is cached, UserPresenter is then
 * asked to refresh. The refreshed UserBean arrives in showResult, which writes it back to the
 * cache with saveUserInfo, redraws, and requests order counts whose callback fills the five-cell
 * grid, the unread badges and the launcher icon badge. Scan results from the camera activity come
 * back through onActivityResult and go either to ScanCodePresenter (invite binding) or to
 * OrderV2Presenter (order code check), whose callbacks show a toast or popup.
 */
package com.ralnezo.ui.bottom;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.ralnezo.adapter.ShopManagerAdapter;
import com.ralnezo.badges.BadgeIntentService;
import com.ralnezo.badges.ShortcutBadger;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.MyCountEntity;
import com.ralnezo.entity.MyOrderCountEntity;
import com.ralnezo.entity.MyQZCount;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.entity.ShopManagerEntity;
import com.ralnezo.entity.ShowMessageEvent;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.AppPv;
import com.ralnezo.mvp.iface.IMyOrderCountView;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.iface.IScanCodeView;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.AppPvPresenter;
import com.ralnezo.mvp.presenter.MyOrderCountPresenter;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.mvp.presenter.ScanCodePresenter;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.ui.auth.MyAuthActivity;
import com.ralnezo.ui.circle.MyCircleActivity;
import com.ralnezo.ui.coupons.CouponsUserActivity;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.merchant.MerchantManagerActivity;
import com.ralnezo.ui.message.MsgActivity;
import com.ralnezo.ui.myorder.MyOrderV2Activity;
import com.ralnezo.ui.my.CollectionActivity;
import com.ralnezo.ui.my.SettingActivity;
import com.ralnezo.ui.my.user.EditUserInfoActivity;
import com.ralnezo.ui.my.wallet.WalletActivity;
import com.ralnezo.ui.my.wallet.WithDrawMoneyActivity2;
import com.ralnezo.ui.myorder.salse.MyReturnOrderActivity;
import com.ralnezo.ui.pet.MyPetListActivity;
import com.ralnezo.ui.user.FansActivity;
import com.ralnezo.ui.user.FollowActivity;
import com.ralnezo.ui.user.MyCaptureActivity;
import com.ralnezo.ui.user.MyQRCodeActivity;
import com.ralnezo.ui.user.StandardActivity;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.JsonUtil;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.MyScrollView;
import com.ralnezo.widget.PopCodeValidTip;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

/**
 * Acts as the view for five presenters, so their callbacks all land here; several of the interface
 * methods below have nothing to do on this screen and are left empty.
 */
public class MineFragment extends LazyBaseFragment implements IUserView, IMyOrderCountView, IScanCodeView, IOrderV2View, AppPv {

    /**
     * Request code for the scanner activity; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int SCAN_CODE = 1009;
    @BindView(R.id.img_auth)
    ImageView imgAuth;
    @BindView(R.id.tv_fensi_num)
    TextView tvFensiNum;
    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_quanzi_num)
    TextView tvQuanziNum;
    @BindView(R.id.tv_huozan_num)
    TextView tvHuozanNum;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_auth)
    TextView tvAuth;

    @BindView(R.id.img_top_avatar)
    ImageView imgTopHeader;
    @BindView(R.id.tv_top_username)
    TextView tvTopUserName;
    @BindView(R.id.ll_actionbar)
    RelativeLayout llActionbar;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.tv_shop_message)
    TextView tvShopMessage;

    @BindView(R.id.tv_unread_msg)
    TextView tvUnreadMsg;

    /**
     * Created lazily on the first refreshUserInfo call and reused after that.
     */
    private UserPresenter mUserPresenter;
    /**
     * Assigned by showUserInfo; onStart reads it right after calling showUserInfo, so that call
     * must stay first or this would still be null on the first start.
     */
    private SharedPreferences pref = null;
    @BindView(R.id.rel_my_store)
    RelativeLayout relMyStore;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Holds exactly five entries built in initView; showMyOrderCountResult and the item click
     * handler both address them by fixed positions 0 to 4.
     */
    private ShopManagerAdapter orderAdapter;
    private MyOrderCountPresenter myOrderCountPresenter;

    /**
     * Parallel to orderName: index i pairs an icon with its label, and initView loops over this
     * array's length, so both must stay the same size.
     */
    private int[] orderImg2 = {R.mipmap.icon_dfk2, R.mipmap.icon_dfh2, R.mipmap.icon_dsh2, R.mipmap.icon_dpj2, R.mipmap.icon_sh2};
    private String[] orderName = {"待付款", "待发货/使用", "待收货", "待评价", "售后/退换"};
    /**
     * Account kind derived in saveUserInfo: "2" for a certified merchant, "3" for the second
     * certified kind, "-1" otherwise; the wallet and store clicks branch on it.
     */
    private String type = "-1";
    private ScanCodePresenter scanCodePresenter;
    private OrderV2Presenter orderV2Presenter;
    private AppPvPresenter appPvPresenter;
    /**
     * Kept from the last refreshed user so the store click can pass it to MerchantManagerActivity.
     */
    private String businessType = "";

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_my_v2, null);
    }

    @Override
    protected void initView() {
        // Starts empty; the five placeholder entries are set a few lines below.
        orderAdapter = new ShopManagerAdapter(new ArrayList(), getActivity());
        // Five columns, so the five order-status cells fill exactly one row.
        rvOrder.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvOrder.setAdapter(orderAdapter);
        List<ShopManagerEntity> list = new ArrayList<>();
        for (int i = 0; i < orderImg2.length; i++) {
            // Each cell starts with count "0" until showMyOrderCountResult supplies real values.
            list.add(new ShopManagerEntity(i, "0", orderImg2[i], orderName[i]));
        }
        orderAdapter.setNewData(list);

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid positions 0 to 3 open the order list at tab position+1, because tab 0 is
                // the full list opened by tv_all; position 4 opens the return-order screen
                // instead.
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
                        Intent intent = new Intent(getActivity(), MyReturnOrderActivity.class);
                        startActivity(intent);
                        break;
                }

            }
        });

        // 根据滑动距离调整标题栏背景透明度
        scrollView
                .setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
                    // Used only to detect that the scroll has reached the bottom of the content.
                    View contentView = scrollView.getChildAt(0); //ScrollView下唯一的一个子ViewGroup
                    // At rest the bar is opaque white; once scrolling starts it drops to
                    // near-transparent and fades back in over the first 200 px.
                    if (y <= 0) {   //设置标题的背景颜色
                        llActionbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    } else if (y > 0 && y <= 200) { //滑动距离在200以内时，背景透明度渐变
                        // Alpha grows linearly with scroll: y = 50 gives scale 0.25 and alpha
                        // 63.75, cast to 63; y = 200 gives 255, fully opaque.
                        float scale = (float) y / 200;
                        float alpha = 255 * scale;
                        llActionbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    } else {    //超出200后设置不透明背景
                        if ((scrollView.getHeight() + scrollView.getScrollY()) == contentView.getHeight()) {
                            llActionbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                        // Past 200 px the bar stays fully opaque white whether or not the bottom
                        // is reached.
                        llActionbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                });

    }

    /**
     * Called when a pager shows or hides this page; only on becoming visible while attached does
     * it switch the status bar to white and enable the base class's immersive mode.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
                setImmersiveStatusBar(true);
            }
        }
    }

    /**
     * Returns true when a phone number is cached; otherwise it shows a toast, opens the binding
     * screen with isBinding=true and returns false, so callers skip their own navigation.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(getMContext().getSharedPreferences("loginToken",
                0).getString("phone", ""))) {
            ToastUtils.showToast(getMContext(), "请先绑定手机号码");
            Intent intent = new Intent(getMContext(), BindingPhoneActivity.class);
            intent.putExtra("isBinding", true);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Draws only from the local cache with no network request, so it can run before any refresh
     * and shows the logged-out state when no userId is stored.
     */
    private void showUserInfo() {
        pref = getMContext().getSharedPreferences("loginToken",
                0);
        String userId = pref.getString("userId", "");
        String phone = pref.getString("phone", "");

        // Masks the middle digits, for example "13812345678" becomes "138****5678"; numbers not
        // exactly 11 characters long leave tvMobile with its previous text.
        if (MyUtil.checkIsNotNull(phone) && phone.length() == 11) {
            String substring = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            tvMobile.setText(substring);
        }

        String name;
        // An empty userId is treated as logged out: placeholder name, default avatar, and the
        // store row and auth label hidden.
        if (TextUtils.isEmpty(userId)) {
            name = "立即登录";
            tvTopUserName.setText(name);
            imgTopHeader.setImageResource(R.mipmap.default_avatar);
            relMyStore.setVisibility(View.GONE);
            tvAuth.setVisibility(View.GONE);
        } else {
            name = pref.getString("nickname", "");
            tvTopUserName.setText(name);
            // Glide is started only on the main thread; off it, the avatar is left as it was.
            if (Util.isOnMainThread()) {
                String iconPath = pref.getString("icon", "null");
                // The default avatar shows while loading and again if the load fails, and
                // MyBitmapTransformation is applied after the centre crop.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.default_avatar)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.default_avatar)
                        .transform(new MyBitmapTransformation(getMContext()));
                Glide.with(getMContext())
                        .load(iconPath)
                        .apply(requestOptions)
                        .into(imgTopHeader);
            }
        }
    }


    /**
     * Issues two requests for the cached userId; their results come back through this fragment's
     * view callbacks, and showResult is where the refreshed user is handled.
     */
    private void refreshUserInfo(SharedPreferences pref) {
        if (mUserPresenter == null) {
            mUserPresenter = new UserPresenter(this, this);
        }
        String userId = pref.getString("userId", "");
        mUserPresenter.RefreshUserInfo(userId, getMContext());
        mUserPresenter.getUserCommon(getMContext(), pref.getString("userId", ""));
    }

    @Override
    protected void initData() {
        // The page-view presenter exists from initData onward; the coupon click relies on it.
        appPvPresenter = new AppPvPresenter(this, this);
    }

    @Override
    public void appPv(String appType) {
        // Page-view report result is only logged.
        LogUtils.d("devlog", "type==" + appType);
    }

    /**
     * The scan and order presenters are created here, or on demand by the scan result handling in
     * onActivityResult if no user refresh has completed yet. businessType is kept
     * in a field because the store click passes it on.
     */
    @Override
    public void showResult(UserBean user) {
        // Runs after a successful refresh. The cache is written before showUserInfo reads it, so
        // the redraw shows the fresh values.
        businessType = user.getBusinessType();
        saveUserInfo(user);
        showUserInfo();
        if (myOrderCountPresenter == null) {
            myOrderCountPresenter = new MyOrderCountPresenter(this, this);
        }

        // The order-count request takes no parameters; its result arrives in
        // showMyOrderCountResult.
        TreeMap<String, Object> params = new TreeMap<>();
        myOrderCountPresenter.myOrderCount(getMContext(), params);
        if (scanCodePresenter == null) {
            scanCodePresenter = new ScanCodePresenter(this, this);
        }

        if (orderV2Presenter == null) {
            orderV2Presenter = new OrderV2Presenter(this, this);
        }
    }

    @Override
    public void showMyCountResult(MyCountEntity entity) {
    }

    /**
     * Fills the grid counts, the in-page message badge, the merchant badge and the launcher badge,
     * and posts a total for other subscribers.
     */
    @Override
    public void showMyOrderCountResult(MyOrderCountEntity entity) {
        LogUtils.d("devlog", "mine===" + entity.getMyMessage());
        String waitPay = entity.getWaitPay();
        String waitSend = entity.getWaitSend();
        String waitGet = entity.getWaitGet();
        String waitComment = entity.getWaitComment();
        String afterSalesCount = entity.getAfterSalesCount();

        String myMerchant = entity.getMyMerchant();
        String myMessage = entity.getMyMessage();
        String myTip = entity.getMyTip();

        // Positions follow the order built in initView: pay, send/use, receive, comment,
        // after-sales.
        orderAdapter.getData().get(0).setCount(waitPay);
        orderAdapter.getData().get(1).setCount(waitSend);
        orderAdapter.getData().get(2).setCount(waitGet);
        orderAdapter.getData().get(3).setCount(waitComment);
        orderAdapter.getData().get(4).setCount(afterSalesCount);
        orderAdapter.notifyDataSetChanged();
        //环信未读数量
        int unreadMsgCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        // Posted total is myTip plus chat unread: myTip "3" with 2 unread posts "5"; an absent
        // myTip counts as 0.
        EventBus.getDefault().post(new ShowMessageEvent(((MyUtil.checkIsNotNull(myTip) ? Integer.parseInt(myTip) : 0) + unreadMsgCount) + ""));

        // The in-page badge uses myMessage instead of myTip: myMessage "4" with 1 unread shows 5,
        // and a sum of 0 hides it.
        if (MyUtil.checkIsNotNull(myMessage)) {

            int mum = unreadMsgCount + Integer.parseInt(myMessage);


            if (mum != 0) {
                tvUnreadMsg.setVisibility(View.VISIBLE);
                tvUnreadMsg.setText(mum + "");
            } else {
                tvUnreadMsg.setVisibility(View.GONE);
            }

        } else {
            tvUnreadMsg.setVisibility(View.GONE);

        }

        // The merchant message badge is hidden when the value is absent or "0" and otherwise shows
        // the raw string.
        if (!MyUtil.checkIsNotNull(myMerchant)|| myMerchant.equals("0")) {
            tvShopMessage.setVisibility(View.GONE);
        } else {
            tvShopMessage.setVisibility(View.VISIBLE);
            tvShopMessage.setText(myMerchant + "");
        }


        // The launcher icon badge counts only myMessage, not chat unread, and is cleared when that
        // is absent or "0".
        if (!MyUtil.checkIsNotNull(myMessage) || myMessage.equals("0")) {

            ShortcutBadger.removeCount(getActivity());

        } else {
            // Any failure here, including a non-numeric count or an unsupported launcher, is
            // swallowed and the icon badge is left unchanged.
            try {
                int badgeCount = Integer.valueOf(myMessage);

                // Devices whose manufacturer string contains the checked name get the count
                // through BadgeIntentService; all others use ShortcutBadger directly.
                if (Build.MANUFACTURER.toLowerCase().contains("xiaomi")) {
                    getActivity().startService(new Intent(getActivity(), BadgeIntentService.class).putExtra("badgeCount", badgeCount));
                } else {
                    ShortcutBadger.applyCountOrThrow(getActivity(), badgeCount);
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Errors from any presenter are only logged, so the screen keeps whatever it showed before.
     */
    @Override
    public void showError(int errCode, String e) {
        LogUtils.i(MineFragment.class.getSimpleName(), "showError.code = " + errCode);
    }

    @Override
    public void showCountResult(MyQZCount count) {
        // A null result is ignored; otherwise the four profile statistics are shown as plain
        // numbers.
        if (count != null) {
            tvQuanziNum.setText(count.worldStatistics + "");
            tvGuanzhuNum.setText(count.attentionStatistics + "");
            tvFensiNum.setText(count.fansStatistics + "");
            tvHuozanNum.setText(count.praiseStatistics + "");
        }
    }

    /**
     * Writes to the same "loginToken" store that showUserInfo, checkPhone and onStart read;
     * commit() is synchronous, so the showUserInfo call that follows sees the new values.
     */
    private void saveUserInfo(UserBean user) {
        SharedPreferences pref = getMContext().getSharedPreferences("loginToken",
                0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("mail", user.getMail());
        editor.putString("icon", user.getIcon());
        editor.putString("phone", user.getPhone());
        editor.putString("address", user.getAdress());
        // For third-party logins the nickname goes through DefaultValue.parseName before being
        // cached; otherwise it is stored as received.
        if (1 == user.getIsOtherLogin()) {
            editor.putString("nickname", DefaultValue.parseName(user.nickname));
        } else {
            editor.putString("nickname", user.nickname);
        }
        editor.putString("username", user.getUsername());
        editor.putInt("authState", user.getAuthState());
        editor.putString("isaudit", user.getIsaudit());
        editor.putString("userId", user.getUserid());
        editor.putInt("companyAutnent", user.getCompanyAutnent());
        editor.putString("businessType", user.getBusinessType());

        editor.putInt("sumBrowser", user.getSumBrowser());
        editor.putInt("sumCount", user.getSumCount());
        editor.putString("balance", String.valueOf(user.getBalance()));
        editor.putString("ct", user.getCt());
        editor.putString("fullname", user.getFullname());
        editor.putString("imgId", user.getImgId());
        editor.putString("type", user.getType());


        // Replaces the authState put earlier, so the saved value is the authent-plus status;
        // companyAutnent is written again with the same value.
        editor.putInt("authState", user.getUserAuthentPlusStatus());
        editor.putInt("companyAutnent", user.getCompanyAutnent());
        editor.commit();

        // The merchant case is checked first: companyAutnent 1 with type "2" gives merchant,
        // authent-plus 1 with type "3" gives the second kind, and anything else gives personal.
        // The store row is shown only in the first two cases, and the auth icon only in the last.
        if (user.getCompanyAutnent() == 1 && user.getType().equals("2")) {
            tvAuth.setText("商家认证");
            tvAuth.setVisibility(View.VISIBLE);
            relMyStore.setVisibility(View.VISIBLE);
            imgAuth.setVisibility(View.GONE);
            type = "2";
        } else if (user.getUserAuthentPlusStatus() == 1 && user.getType().equals("3")) {
            tvAuth.setText("私舍认证");
            tvAuth.setVisibility(View.VISIBLE);
            relMyStore.setVisibility(View.VISIBLE);
            imgAuth.setVisibility(View.GONE);
            type = "3";
        } else {
            tvAuth.setText("个人认证");
            tvAuth.setVisibility(View.VISIBLE);
            relMyStore.setVisibility(View.GONE);
            type="-1";
            imgAuth.setVisibility(View.VISIBLE);
        }


        // Pushes a display profile to the chat SDK. The nickname falls back to the username when
        // empty, and a merchant's non-empty name and icon take priority over both.
        EMUserInfo userInfo = new EMUserInfo();
        userInfo.setUserId(EMClient.getInstance().getCurrentUser());
        String userMerchantName = user.nickname;
        if (!MyUtil.checkIsNotNull(user.nickname)) {
            userMerchantName = user.getUsername();
        }
        String userAvatar = user.getIcon();
        if (user.merchant != null) {
            if (MyUtil.checkIsNotNull(user.merchant.getName())) {
                userMerchantName = user.merchant.getName();
            }
            if (MyUtil.checkIsNotNull(user.merchant.getIcon())) {
                userAvatar = user.merchant.getIcon();
            }
        }
        userInfo.setNickName(userMerchantName);
        userInfo.setAvatarUrl(userAvatar);

        // Asynchronous update; success is logged and errors are ignored.
        EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                LogUtils.d("devlog", "value==" + value);
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(getMContext(), message);

    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Every start redraws from the cache first and then, only when logged in, refreshes from the
     * server, so returning from any opened screen reloads the profile.
     */
    @Override
    public void onStart() {
        super.onStart();
        showUserInfo();
        if (MyUtil.checkIsNotNull(pref.getString("userId", ""))) {
            refreshUserInfo(pref);
        }

    }

    /**
     * Most targets require login through UserHelpUtils.checkLogin; settings, the standard page and
     * customer service do not, and the auth icon checks only for a bound phone.
     */
    @OnClick({R.id.myfragment_layout_account, R.id.rel_my_store, R.id.ll_my_wallet, R.id.ll_my_invite, R.id.ll_my_collection, R.id.img_auth, R.id.ll_my_quanzi, R.id.ll_my_fan, R.id.ll_shop_gf
            , R.id.ll_my_attention, R.id.rl_msg, R.id.ll_setting, R.id.ll_my_kefu, R.id.tv_all, R.id.tv_my_pet, R.id.img_scan, R.id.ll_coupons})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_auth:
                if (checkPhone()) {
                    startActivity(new Intent(getActivity(), MyAuthActivity.class));
                }
                break;
            case R.id.tv_all:
                intentOrder(0);
                break;
            case R.id.tv_my_pet:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), MyPetListActivity.class));
                }
                break;
            case R.id.ll_my_wallet:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    // Personal accounts go to the withdraw screen marked non-merchant; types "2"
                    // and "3" open the wallet.
                    if (type.equals("-1")) {
                        Intent intent = new Intent(getMContext(), WithDrawMoneyActivity2.class);
                        intent.putExtra("isMerchant", false);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getMContext(), WalletActivity.class));
                    }
                }
                break;
            case R.id.ll_my_invite:
                // Because && short-circuits, the phone-binding redirect happens only for logged-in
                // users.
                if (UserHelpUtils.checkLogin(getActivity()) && checkPhone()) {
                    startActivity(new Intent(getMContext(), MyQRCodeActivity.class));
                }
                break;
            case R.id.ll_my_collection:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), CollectionActivity.class));
                }
                break;
            case R.id.ll_my_quanzi:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), MyCircleActivity.class));
                }
                break;
            case R.id.ll_my_fan:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), FansActivity.class));
                }
                break;
            case R.id.ll_shop_gf:
                startActivity(new Intent(getActivity(), StandardActivity.class));
                break;
            case R.id.ll_coupons:
                // The page-view report of type "9" is sent one second later whether or not the
                // login check below passes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TreeMap<String, Object> params = new TreeMap<>();
                        params.put("type", "9");
                        appPvPresenter.getAppPv(getActivity(), params, "9");
                    }
                }, 1000);
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), CouponsUserActivity.class));
                }
                break;
            case R.id.ll_my_attention:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), FollowActivity.class));
                }
                break;
            case R.id.rl_msg:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), MsgActivity.class));
                }
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getMContext(), SettingActivity.class));
                break;
            case R.id.ll_my_kefu:
                call("4000-1234-56");
                break;
            case R.id.myfragment_layout_account:
                if (UserHelpUtils.checkLogin(getActivity()))
                    startActivityForResult(new Intent(getMContext(), EditUserInfoActivity.class), 100);
                break;
            case R.id.rel_my_store:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    // The store row is visible only for types "2" and "3". Type "2" opens merchant
                    // management as a merchant with businessType; type "3" opens it as
                    // non-merchant.
                    if (type.equals("2")) {
                        Intent intent = new Intent(getMContext(), MerchantManagerActivity.class);
                        intent.putExtra("isMerchant", true);
                        intent.putExtra("businessType", businessType);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getMContext(), MerchantManagerActivity.class);
                        intent.putExtra("isMerchant", false);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.img_scan:
                if (UserHelpUtils.checkLogin(getActivity())) {
                    // The scanner opens only after camera permission is granted. A permanent
                    // denial sends the user to the app's permission settings, and any other denial
                    // only shows a toast.
                    XXPermissions.with(getActivity())
                            .permission(Permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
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
        }

    }

    /**
     * The "index" extra picks the order tab: 0 for all orders from tv_all, 1 to 4 from the grid.
     */
    private void intentOrder(int position) {

        Intent intent = new Intent(getMContext(), MyOrderV2Activity.class);
        intent.putExtra("index", position);
        startActivity(intent);
    }

    /**
     * The dialer opens only after CALL_PHONE is granted, prefilled with the given number; a
     * permanent denial opens the permission settings.
     */
    private void call(String phone) {
        XXPermissions.with(getActivity())
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {

                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // Starts the dialer in a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);


                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showToast(getContext(), "被永久拒绝授权，请手动授予拨打电话权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity());
                        } else {
                            ToastUtils.showToast(getActivity(), "获取拨打电话权限失败");
                        }
                    }
                });


    }


    /**
     * Empty implementations required by the view interfaces; these events cause no change on this
     * screen.
     */
    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showResult(int integer) {

    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> orderList) {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void petExpress() {

    }

    /**
     * Success callback of the invite-binding request sent from onActivityResult.
     */
    @Override
    public void scanCode() {
        ToastUtils.showToast(getActivity(), "绑定邀请人成功");

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity productOrderDetailEntity) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity productOrderDetailEntity) {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity petOrderDetailEntity) {

    }

    /**
     * The message depends on codeType, which onActivityResult sets before sending the request: "0"
     * for pet pickup, anything else for service. The popup closes on its confirm button.
     */
    @Override
    public void qrCodeValidate() {
        PopCodeValidTip popCodeValidTip1 = new PopCodeValidTip(getActivity(), codeType.equals("0") ? "宠物自提已核销成功" : "服务已核销成功");
        popCodeValidTip1.setOnItemClicked(new PopCodeValidTip.OnItemClicked() {
            @Override
            public void onSureClicked() {
                popCodeValidTip1.dismiss();

            }
        });
        popCodeValidTip1.showPopupWindow();
    }

    /**
     * Shared between onActivityResult and qrCodeValidate; if a scanned order has neither serial
     * number, it keeps its previous value.
     */
    private String codeType = "0";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only successful results are handled; cancelled scans and other outcomes are ignored.
        if (getActivity().RESULT_OK == resultCode) {
            if (requestCode == SCAN_CODE) {
                String result = data.getStringExtra("SCAN_RESULT");
                LogUtils.d("devlog", "result==" + result);
                if (MyUtil.checkIsNotNull(result)) {
                    // Results containing the app's site address are treated as invite codes;
                    // everything else is parsed as a JSON order payload.
                    if (result.contains("https://www.petshop.example")) {
                        LogUtils.d("devlog", "新人");
                        // Requires exactly one "=": for "x=123", resultArray is ["x", "123"] and
                        // "123" is sent as the inviter's phone. Any other count is silently
                        // ignored.
                        String[] resultArray = result.split("=");
                        if (resultArray.length == 2) {
                            LogUtils.d("devlog", "resultArray[0]==" + resultArray[0]);
                            LogUtils.d("devlog", "resultArray[1]==" + resultArray[1]);

                            TreeMap<String, Object> params = new TreeMap<>();
                            params.put("phone", resultArray[1]);
                            // Created here on demand in case showResult has not run yet.
                            if (scanCodePresenter == null) {
                                scanCodePresenter = new ScanCodePresenter(this, this);
                            }
                            scanCodePresenter.getScanCode(getActivity(), params);
                        }
                    } else {
                        LogUtils.d("devlog", "订单");
                        // A pet order serial takes priority over a plain order serial, and
                        // codeType records which one was used.
                        String petOrderSn = JsonUtil.getJsonValuesString(result, "petorderSn");
                        String orderSn = JsonUtil.getJsonValuesString(result, "orderSn");
                        String userId = JsonUtil.getJsonValuesString(result, "userId");
                        TreeMap<String, Object> params = new TreeMap<>();
                        if (MyUtil.checkIsNotNull(petOrderSn)) {
                            params.put("orderSn", petOrderSn);
                            codeType = "0";
                        } else if (MyUtil.checkIsNotNull(orderSn)) {
                            params.put("orderSn", orderSn);
                            codeType = "1";
                        }
                        // userId is added even when no serial was found, so the request then goes
                        // out without an orderSn.
                        params.put("userId", userId);
                        if (orderV2Presenter == null) {
                            orderV2Presenter = new OrderV2Presenter(this, this);
                        }
                        orderV2Presenter.qrCodeValidate(getActivity(), params);
                    }
                }
            }
        }
    }
}
