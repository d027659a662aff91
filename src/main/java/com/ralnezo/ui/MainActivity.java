package com.ralnezo.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralnezo.badges.ShortcutBadger;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ApkVersion;
import com.ralnezo.entity.ChangeProductServiceEvent;
import com.ralnezo.entity.ChangeTabEvent;
import com.ralnezo.entity.PickerArea;
import com.ralnezo.entity.PickerCity;
import com.ralnezo.entity.PickerProvince;
import com.ralnezo.entity.ShowMessageEvent;
import com.ralnezo.mvp.iface.IVersionView;
import com.ralnezo.mvp.presenter.VersionPresenter;
import com.ralnezo.ui.bottom.MineFragment2;
import com.ralnezo.ui.bottom.PetCircleFragment;
import com.ralnezo.ui.bottom.PetFragment;
import com.ralnezo.ui.bottom.ShoppingServiceFragment;
import com.ralnezo.ui.circle.DynamicDetailActivity;
import com.ralnezo.ui.circle.ReleaseQuanziActivity2;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.update.CustomUpdateParser;
import com.ralnezo.update.CustomUpdatePrompter;
import com.ralnezo.update.CustomerUpdateChecker;
import com.ralnezo.update.DownloadIntentService;
import com.ralnezo.utils.ActivityManager;
import com.ralnezo.utils.AlertDialogIosStyle;
import com.ralnezo.utils.GetJsonDataUtil;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.push.ServiceHelper;
import com.ralnezo.widget.CustomViewPager;
import com.ralnezo.widget.PopRelease;
import com.ralnezo.widget.PopRelease1;
import com.ralnezo.widget.PopRelease2;
import com.ralnezo.widget.PopUpdate;
import com.ralnezo.widget.PopUpdateProgress;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, IVersionView {

    @BindView(R.id.id_tab_home_tv)
    TextView mTvHome;
    @BindView(R.id.id_tab_buypet_tv)
    TextView mTvBuyPet;
    @BindView(R.id.id_tab_release_tv)
    TextView mTvRelease;
    @BindView(R.id.id_tab_around_tv)
    TextView mTvAround;
    @BindView(R.id.id_tab_my_tv)
    TextView mTvMy;

    @BindView(R.id.main_viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.tv_unread_msg)
    TextView tvUnreadMsg;

    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private long exitTime = 0;
    private VersionPresenter mVersionPresenter = null;

    /**
     * 底部标签文字
     */
    private List<TextView> views;
    private int index = 0;
    /**
     * Starts at 1 to match the tab that initTextView pre-selects. The first showCurrentFragment(0)
     * in initView then differs from it, so tab 1 is cleared, tab 0 is highlighted and the pager
     * moves to page 0. With 0 here that first call would do nothing and the wrong tab would stay
     * highlighted.
     */
    private int oldIndex = 1;


    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    // A missing or non-numeric "type" throws NumberFormatException, which is
                    // caught, so no screen is opened.
                    int type = Integer.valueOf(uri.getQueryParameter("type"));
                    String typeId = uri.getQueryParameter("typeid");
                    Intent intent1 = new Intent();
                    if (1 == type) {
                        intent1.setClass(this, PetDetailActivity.class);
                        // Pets take the id as a plain extra. Goods and services pass it in a
                        // Bundle under their own keys.
                        intent1.putExtra("petId", typeId);
                    } else if (2 == type) {
                        intent1.setClass(this, GoodsDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("goodsId", typeId);
                        intent1.putExtras(mBundle);
                    } else if (3 == type) {
                        intent1.setClass(this, ServiceDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("serviceId", typeId);
                        intent1.putExtras(mBundle);
                    } else if (4 == type) {
                        intent1.setClass(this, DynamicDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", "" + typeId);
                        intent1.putExtras(mBundle);
                    }
                    if (intent1.getComponent() != null) {
                        startActivity(intent1);
                    }
                } catch (NumberFormatException e) {

                }
            }
        } else {
            //若推送没开，提示开启
            ServiceHelper.isAppWithNoticeOpen(this);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy. Both subscribers change views, so they run on the
        // main thread.
        EventBus.getDefault().register(this);
        initTextView();
        initFragments();
        showCurrentFragment(index);

        boolean isLogined = UserHelpUtils.checkLogin2(this);
        //如果没登录，去掉小红点
        if (!isLogined) {
            // Without a login, the app-icon badge count is cleared.
            ShortcutBadger.removeCount(MainActivity.this);
        }

        // Parsing the bundled city file runs off the main thread. The results reach other screens
        // only through the application object.
        new Thread(new AnalysisDataRunnable()).start();

    }

    @Override
    protected void initData() {
        checkVersion();
    }

    //获取最新的版本
    private void getAppVersion() {
        mVersionPresenter = new VersionPresenter(this, this);
        mVersionPresenter.getAppVersion(this);
    }

    //检查版本进行更新
    private void checkVersion() {
        // Background update is allowed. Checking, parsing and prompting go to the custom classes,
        // and the overrides below only defer to them.
        XUpdate.newBuild(this)
                .updateUrl(BaseInterface.getBASE_API)
                .supportBackgroundUpdate(true)
                .updateChecker(new CustomerUpdateChecker(this, false) {
                    @Override
                    public void onBeforeCheck() {
                        super.onBeforeCheck();
                    }

                    @Override
                    public void onAfterCheck() {
                        super.onAfterCheck();
                    }

                    @Override
                    public void noNewVersion(Throwable throwable) {
                        super.noNewVersion(throwable);
                    }
                })
                .updateParser(new CustomUpdateParser(this))
                .updatePrompter(new CustomUpdatePrompter())
                .update();
    }

    private void initTextView() {
        mTvBuyPet.setSelected(true);

        // The order must match mFragments, because a tab's index into this list is also its pager
        // page: 0 home, 1 buy pet, 2 around, 3 my. The release label is left out since it opens a
        // popup or a screen, not a page.
        views = new ArrayList<>();
        views.add(mTvHome);
        views.add(mTvBuyPet);
        views.add(mTvAround);
        views.add(mTvMy);
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(new PetCircleFragment());
        mFragments.add(new PetFragment());
        mFragments.add(new ShoppingServiceFragment());
        mFragments.add(new MineFragment2());

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter hands out the instances built here rather than creating new ones.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        mViewPager.setAdapter(mAdapter);
        // The limit equals the page count, so every page stays alive when switching tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());

    }

    /**
     * Selecting the current index again does nothing. The index must lie in 0..3, the size of
     * views; anything else throws when the list is read.
     */
    private void showCurrentFragment(int index) {
        if (index != oldIndex) {
            views.get(oldIndex).setSelected(false);
            views.get(index).setSelected(true);
            oldIndex = index;
            mViewPager.setCurrentItem(index);
        }
    }


    @OnClick({R.id.id_tab_home, R.id.id_tab_buypet, R.id.id_tab_release, R.id.id_tab_around, R.id.id_tab_my, R.id.img_coupons_close, R.id.tv_get_coupons, R.id.ll_new_coupons})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tab_home:
                index = 0;
                showCurrentFragment(index);
                break;
            case R.id.id_tab_buypet:
                index = 1;
                showCurrentFragment(index);
                break;

            case R.id.id_tab_around:
                index = 2;
                showCurrentFragment(index);
                break;
            case R.id.id_tab_my:
                index = 3;
                showCurrentFragment(index);
                break;

            case R.id.id_tab_release:
                if (UserHelpUtils.checkLogin(this)) {
                    String type = UserHelpUtils.getInstance().getUserBean().getBusinessType();
                    String mineType = UserHelpUtils.getInstance().getUserBean().getType();
                    // Switching on a String throws if the user type is null.
                    switch (mineType) {
                        case "2":
                            if (MyUtil.checkIsNotNull(type)) {
                                // Business types are comma separated. A single 1, 2 or 3 opens
                                // PopRelease1 with that type. A single other value opens nothing.
                                // Exactly two values open PopRelease2, and three or more open the
                                // general PopRelease.
                                String split[] = type.split(",");
                                if (split.length == 1) {
                                    if (split[0].equals("1")) {
                                        PopRelease1 popRelease1 = new PopRelease1(this, "1", "2");
                                        // The alpha byte 0xED is 237 of 255, so the white is about
                                        // 93 % opaque.
                                        popRelease1.setBackgroundColor(Color.parseColor("#EDffffff"));
                                        popRelease1.showPopupWindow();
                                    } else if (split[0].equals("2")) {
                                        PopRelease1 popRelease1 = new PopRelease1(this, "2", "2");
                                        popRelease1.setBackgroundColor(Color.parseColor("#EDffffff"));
                                        popRelease1.showPopupWindow();
                                    } else if (split[0].equals("3")) {
                                        PopRelease1 popRelease1 = new PopRelease1(this, "3", "2");
                                        popRelease1.setBackgroundColor(Color.parseColor("#EDffffff"));
                                        popRelease1.showPopupWindow();
                                    }
                                } else if (split.length == 2) {
                                    PopRelease2 popRelease2 = new PopRelease2(this, split[0], split[1]);
                                    popRelease2.setBackgroundColor(Color.parseColor("#EDffffff"));
                                    popRelease2.showPopupWindow();
                                } else {
                                    PopRelease popRelease = new PopRelease(this);
                                    popRelease.setBackgroundColor(Color.parseColor("#EDffffff"));
                                    popRelease.showPopupWindow();
                                }
                            } else {
                                PopRelease popRelease = new PopRelease(this);
                                popRelease.setBackgroundColor(Color.parseColor("#EDffffff"));
                                popRelease.showPopupWindow();
                            }
                            break;
                        case "3":
                            PopRelease1 popRelease1 = new PopRelease1(this, "3", "3");
                            popRelease1.setBackgroundColor(Color.parseColor("#EDffffff"));
                            popRelease1.showPopupWindow();
                            break;
                        default:
                            // Ordinary users must have a bound phone before posting to the circle.
                            if(checkPhone()){
                                Intent intent = new Intent(this, ReleaseQuanziActivity2.class);
                                intent.putExtra("type", "0");
                                startActivity(intent);
                            }
                            break;
                    }
                }
                break;
            case R.id.tv_get_coupons:

                break;
            case R.id.img_coupons_close:

                break;
            case R.id.ll_new_coupons:

                break;
            default:
                // Any other view routed here returns to the first tab. The coupon ids are handled
                // above and do nothing.
                showCurrentFragment(0);
                break;
        }
    }

    /**
     * A null or empty phone shows a toast and opens the binding screen with isBinding set. It
     * returns false so the caller does not continue.
     */
    private boolean checkPhone() {
        String phone = UserHelpUtils.getInstance().getUserBean().getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请先绑定手机号码");
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            intent.putExtra("isBinding", true);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Back never reaches super, so default handling never finishes this activity; exit()
            // decides.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two presses within 1500 ms leave the app. Presses at 0 and 1200 ms exit. At 0 and 1800 ms
     * the second press shows the toast again and restarts the window. Because exitTime starts at
     * 0, the first press always shows the toast.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 1500) {
            ToastUtils.showToast(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            ActivityManager.getActivityManager().popAllActivity();
            this.moveTaskToBack(true);
            MobclickAgent.onKillProcess(this);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showResult(final ApkVersion apkVersion) {
        //判断是否需要更新
        if (!MyUtil.isServiceWork(this, "com.ralnezo.update.MyUpdataService")) {
            // appId is compared with the installed version code. Only a strictly greater value
            // prompts, and forces == 1 makes the popup a forced update.
            if (apkVersion.appId > MyUtil.VerCode(this)) {
                //弹出强制或普通更新Pop
                PopUpdate popUpdate = new PopUpdate(this, apkVersion.appVersion, apkVersion.description, apkVersion.forces == 1);
                popUpdate.setOnClickListener(new PopUpdate.OnClickListener() {
                    @Override
                    public void onClicked(boolean isOver) {
                        XXPermissions.with(MainActivity.this)
                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        checkUpdatePermission(apkVersion);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        ToastUtils.showToast(MainActivity.this, "更新失败，请手动授予读写权限");
                                    }
                                });


                    }
                });
                // The prompt cannot be dismissed by an outside tap or by back.
                popUpdate.setOutSideDismiss(false);
                popUpdate.setBackPressEnable(false);
                popUpdate.showPopupWindow();
            }
        }
    }

    /**
     * 检查有没有更新该的权限- 检查未知来源权限
     */
    public void checkUpdatePermission(ApkVersion apkVersion) {

        // From Android O, installing an APK needs the unknown-sources grant. Below O the download
        // starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                // A dialog cannot be shown on a finishing activity, so only a toast is given.
                if (MainActivity.this.isFinishing()) {
                    ToastUtils.showToast(MainActivity.this, "安装应用需要打开未知来源权限，请去设置中开启权限");
                } else {
                    new AlertDialogIosStyle(MainActivity.this)
                            .builder()
                            .setTitle("安装应用需要打开未知来源权限，请去设置中开启权限")
                            .setCancelable(false)
                            .setPositiveButton("前往", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        XXPermissions.with(MainActivity.this)
                                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                                        // The download starts only if every requested
                                                        // permission was granted.
                                                        if (allGranted) {
                                                            update(apkVersion);
                                                        }
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                        ToastUtils.showToast(MainActivity.this, "更新失败，请手动授予权限");
                                                    }
                                                });
                                    }
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showToast(MainActivity.this, "安装应用需要打开未知来源权限，请去设置中开启权限");
                                }
                            }).show();
                }
            } else {
                // Install is already allowed, so only storage access is requested before
                // downloading.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    XXPermissions.with(this)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    update(apkVersion);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    ToastUtils.showToast(MainActivity.this, "更新失败，请手动授予读写权限");
                                }
                            });
                }
            }
        } else {
            update(apkVersion);
        }
    }

    private void update(final ApkVersion apkVersion) {
        Intent intent = new Intent(this, DownloadIntentService.class);
        intent.putExtra("download_url", apkVersion.url);
        intent.putExtra("download_id", apkVersion.appId);
        // The file name is built from the version, e.g. version 2.1.0 gives app2.1.0.apk.
        intent.putExtra("download_file", "app" + apkVersion.appVersion + ".apk");
        startService(intent);
        // The progress popup cannot be closed by back or an outside tap while the service
        // downloads.
        PopUpdateProgress update = new PopUpdateProgress(this);
        update.setBackPressEnable(false);
        update.setOutSideDismiss(false);
        update.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK switches to the last tab.
        if (111 == requestCode && resultCode == RESULT_OK) {
            showCurrentFragment(3);
        }
    }

    /**
     * 接收未读消息数量的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(ShowMessageEvent msgEvent) {
        // The text "0" hides the badge the same way as no text does.
        if (MyUtil.checkIsNotNull(msgEvent.getMsg()) && !msgEvent.getMsg().equals("0")) {
            tvUnreadMsg.setVisibility(View.VISIBLE);
            tvUnreadMsg.setText(msgEvent.getMsg());
        } else {
            tvUnreadMsg.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabEvent(ChangeTabEvent msgEvent) {
        int index = msgEvent.getIndex();
        int subIndex = msgEvent.getSubIndex();
        showCurrentFragment(msgEvent.getIndex());
        // Only the product and service page (index 2) gets the sub-index forwarded as its own
        // event.
        if (index == 2) {
            EventBus.getDefault().post(new ChangeProductServiceEvent(subIndex));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销
        EventBus.getDefault().unregister(this);
        LogUtils.d("devlog", "onDestroy");
    }

    //子线程解析城市数据
    class AnalysisDataRunnable implements Runnable {
        public AnalysisDataRunnable() {
        }

        @Override
        public void run() {
            initJsonData();
        }
    }

    private void initJsonData() {//解析数据

        ArrayList<ArrayList<PickerCity>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<PickerArea>>> options3Items = new ArrayList<>();

        // The cast assumes the application context is a TaziApplication.
        TaziApplication mApp = (TaziApplication) getApplicationContext();
        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "cityjson.json");
        ArrayList<PickerProvince> jsonBean = parseData(JsonData);//用Gson 转成实体
        // Provinces are published before the city and area lists are built. A reader on another
        // thread can see options1 filled while options2 and options3 are still unset.
        mApp.setOptions1Items(jsonBean);

        /**
         * 添加城市数据
         */
        //遍历省份
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<PickerCity> CityList = new ArrayList<>();
            ArrayList<ArrayList<PickerArea>> Province_AreaList = new ArrayList<>();
            //遍历该省份的所有城市
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {
                PickerCity CityName = jsonBean.get(i).getCity().get(c);
                CityList.add(CityName);//添加城市
                //第三级
                ArrayList<PickerArea> AreaList = new ArrayList<>();
                //如果县级区域为空
                if (jsonBean.get(i).getCity().get(c).getArea() == null || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    AreaList.clear();
                } else {
                    AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                }
                Province_AreaList.add(AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        mApp.setOptions2Items(options2Items);
        mApp.setOptions3Items(options3Items);
    }


    /**
     * A malformed string yields an empty list. An element that is not an object makes
     * optJSONObject return null, and the exception that follows stops the loop. The provinces
     * parsed before that point are still returned.
     */
    public ArrayList<PickerProvince> parseData(String result) {//Gson 解析
        ArrayList<PickerProvince> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                PickerProvince entity = gson.fromJson(data.optJSONObject(i).toString(), PickerProvince.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


}
