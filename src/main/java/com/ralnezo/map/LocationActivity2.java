/*
 * Lets the user pick a nearby place: once location services and permission are available it gets
 * one location fix, searches points of interest around it, pages the results into a list, and on a
 * tap reverse-geocodes the chosen place and hands it back to the caller as a result intent. The
 * fix held in location is shared by every search trigger (typing, the search key, pull to refresh
 * and load more), and none of them runs until it is set. Paging state lives in searchNowPageNum
 * and searchAllPageNum, and mPoiSearch marks the one request whose answer is applied.
 */
package com.ralnezo.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.SearchEditText;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity2 extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private LocationAddressAdapter locationAddressAdapter;
    private LocationManager locationManager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    SearchEditText etSearch;
    private PoiSearch mPoiSearch;
    /**
     * Latest usable fix; null until the location listener gets a fix with error code 0, and every
     * search trigger below does nothing while it is null.
     */
    private AMapLocation location;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    /**
     * Shown only for first-page requests; later pages rely on the footer's own loading state
     * instead.
     */
    private RLoadingDialog rLoadingDialog;
    /**
     * Page count reported by the last applied search result; a new search resets it to 0 so that
     * page 0 always passes the bound check in doSearchQuery.
     */
    private int searchAllPageNum = 0;
    /**
     * Page number of the request being made; doSearchQuery stops paging once it is greater than
     * searchAllPageNum.
     */
    private int searchNowPageNum = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("选择位置");
        rLoadingDialog = new RLoadingDialog(this, true);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationAddressAdapter = new LocationAddressAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(locationAddressAdapter);
        etSearch.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                // String concatenation turns the Editable into text; an entry that
                // MyUtil.checkIsNotNull rejects only shows a toast and starts no search.
                String search = "" + etSearch.getText();
                if (!MyUtil.checkIsNotNull(search)) {
                    ToastUtils.showToast(LocationActivity2.this, "请输入附近位置");
                    return;
                }

                // Without a fix the search key does nothing; with one, load more is re-enabled and
                // page 0 is fetched around the stored fix.
                if (location != null) {
                    refreshLayout.setLoadmoreFinished(false);
                    doSearchQuery(true,search,location.getCity(),new LatLonPoint(location.getLatitude(),
                            location.getLongitude()));
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Every edit, including clearing the field to empty, starts a new first-page
                // search, so typing sends one request per change and the identity check in
                // doSearchQuery applies only the last one's answer.
                if (location != null) {
                    refreshLayout.setLoadmoreFinished(false);
                    doSearchQuery(true,s.toString(),location.getCity(),new LatLonPoint(location.getLatitude(),
                            location.getLongitude()));
                }
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                //加载更多
                if (location == null) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                // After a new search the counter is 0, so the first load-more moves it to 1 and
                // then to 2, and later ones give 3, 4 and so on; with a page count of 3 the pages
                // requested are 0, 2 and 3, and the next call finds 4 > 3 and ends paging.
                searchNowPageNum++;
                if (searchNowPageNum == 1) {
                    searchNowPageNum = 2;
                }
                doSearchQuery(false,etSearch.getText().toString(),location.getCity(),new LatLonPoint(location.getLatitude(),
                        location.getLongitude()));
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                //下拉刷新
                if (location == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Re-runs the current text from page 0 and turns load more back on, since an
                // earlier short page or failed request may have switched it off.
                refreshLayout.setLoadmoreFinished(false);
                doSearchQuery(true,etSearch.getText().toString(),location.getCity(),new LatLonPoint(location.getLatitude(),
                        location.getLongitude()));
            }
        });

        locationAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter data is the PoiItems collected from the applied search pages, so
                // position indexes straight into it.
                PoiItem addressBean = locationAddressAdapter.getData().get(position);
                getAddressInfoByLatLong(addressBean, addressBean.getLatLonPoint().getLatitude(), addressBean.getLatLonPoint().getLongitude());
            }
        });
    }

    private boolean isOpenLocation = false;

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the location settings page re-runs this test
        // and starts locating once the GPS provider is on; it also means each resume with GPS
        // enabled starts the client again.
        isOpenLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isOpenLocation) {
            // Below Android 6.0 location permissions are granted at install time, so locating can
            // start without a runtime request.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                XXPermissions.with(this)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                startLocation();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never means the user blocked further prompts, and the settings
                                // page is opened. Either way this screen is closed, since it cannot
                                // search without a location.
                                if (never) {
                                    ToastUtils.showToast(LocationActivity2.this, "被永久拒绝授权，请手动授予定位权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(LocationActivity2.this);
                                    finish();
                                } else {
                                    ToastUtils.showToast(LocationActivity2.this, "获取定位权限失败");
                                    finish();
                                }
                            }
                        });
            } else {
                startLocation();
            }
        } else {
            // Outside touch and back are disabled so the user must choose: confirm opens the
            // system location settings and onResume checks again on return, while cancel closes
            // this screen.
            PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "系统定位服务已关闭, 是否请打开定位服务");
            popDeleteOrderTip.setOutSideTouchable(false);
            popDeleteOrderTip.setBackPressEnable(false);
            popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                @Override
                public void onSureClicked() {
                    popDeleteOrderTip.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void onCancelClicked() {
                    popDeleteOrderTip.dismiss();
                    finish();
                }
            });
            popDeleteOrderTip.showPopupWindow();
        }
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Reverse-geocodes the tapped place within a radius of 3000 to get its area code, then returns
     * the place through setResult and closes. Nothing is returned unless the callback reports
     * rCode 1000 with a non-null result, so on any other outcome the screen stays open and the
     * user can tap again.
     */
    private void getAddressInfoByLatLong(PoiItem bean, double lat, double lon) {
        try {
            // 逆地理编码，取得所选地点的区域编码
            GeocodeSearch geocodeSearch = new GeocodeSearch(LocationActivity2.this);
            LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 3000, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    if (rCode == 1000) {
                        if (regeocodeResult != null) {
                            Intent intent = new Intent();
                            // Coordinates travel as strings and address joins the district name
                            // with the snippet; only cityCode comes from the reverse geocode,
                            // while every other extra comes from the tapped PoiItem.
                            intent.putExtra("lat", bean.getLatLonPoint().getLatitude() + "");
                            intent.putExtra("lng", bean.getLatLonPoint().getLongitude() + "");
                            intent.putExtra("province", bean.getProvinceName());
                            intent.putExtra("city", bean.getCityName());
                            intent.putExtra("adName", bean.getAdName());
                            intent.putExtra("address", bean.getAdName() + bean.getSnippet());
                            intent.putExtra("cityCode", regeocodeResult.getRegeocodeAddress().getAdCode() + "");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }

            });
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocation();
        // Nulling mPoiSearch makes any search still in flight fail the identity check in its
        // callback, so no late result touches the list after destroy.
        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
        // Stopping comes first, then the client is released; the client field itself is left set.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }


    //********************定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    // 初始化定位客户端及监听
    private void initLocation() {
        try {
            //初始化client
            if (locationClient == null) {
                locationClient = new AMapLocationClient(getApplicationContext());
                locationClient.setLocationOption(getDefaultOption());
                // 设置定位监听
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        try {
                            if (location != null) {
                                stopLocation();
                                if (location.getErrorCode() == 0) {
                                    LocationActivity2.this.location = location;
                                    LogUtils.d("loc", "定位成功" + LocationActivity2.this.location.getCity());
                                    doSearchQuery(true,"",LocationActivity2.this.location.getCity(),new LatLonPoint(LocationActivity2.this.location.getLatitude(),
                                            LocationActivity2.this.location.getLongitude()));
                                } else {
                                    LogUtils.e("loc", "location Error, ErrCode:"
                                            + location.getErrorCode() + ", errInfo:"
                                            + location.getErrorInfo());
                                    stopLocation();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopLocation();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否gps优先
        mOption.setGpsFirst(false);
        //设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //设置定位间隔
        mOption.setInterval(2000);
        //设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        //设置是否单次定位
        mOption.setOnceLocation(false);
        //设置是否等待wifi刷新
        mOption.setOnceLocationLatest(false);
        //设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器
        mOption.setSensorEnable(false);
        //设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //设置是否允许模拟位置
        mOption.setMockEnable(true);
        return mOption;
    }

    // 开始定位
    public void startLocation() {
        initLocation();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    // 停止定位
    private void stopLocation() {
        // Does nothing when no client exists yet, so onDestroy and the listener can call it at any
        // point.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }


    /**
     * Starts an asynchronous search for keyword in city, ten items per page, bounded around point.
     * isNewSearch resets both counters so page 0 is fetched and later replaces the list; otherwise
     * the page in searchNowPageNum is appended. When that page number exceeds searchAllPageNum the
     * call only closes the footer and marks load more finished, without any request.
     */
    protected void doSearchQuery(boolean isNewSearch,String keyword,String city,LatLonPoint point) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        if (isNewSearch) {
            searchNowPageNum = 0;
            searchAllPageNum = 0;
        }
        if (searchNowPageNum > searchAllPageNum) {
            refreshLayout.finishLoadmore();
            refreshLayout.setLoadmoreFinished(true);
            return;
        }
        query.setPageNum(searchNowPageNum);// 设置查询页码
        if (searchNowPageNum == 0) {
            rLoadingDialog.show();
        }
        try {
            final PoiSearch poiSearch = new PoiSearch(this, query);
            // Recording the newest request lets its callback compare identities, so an older
            // request that answers after a newer one has started is ignored.
            mPoiSearch = poiSearch;
            mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // Only the result of the latest request is applied.
                    if (poiSearch != mPoiSearch) {
                        return;
                    }
                    // searchNowPageNum is read when the answer arrives, so the dialog is dismissed
                    // only when the latest request was for page 0, matching where it was shown.
                    if (searchNowPageNum == 0) {
                        rLoadingDialog.dismiss();
                    }
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout != null && refreshLayout.isLoading()) {
                        refreshLayout.finishLoadmore();
                    }
                    // A page with fewer than 10 items is taken as the last one: for example 7
                    // results on page 0 end paging even if the page count is higher. Any rCode
                    // other than 1000 also ends paging but leaves the list as it was.
                    if (rCode == 1000) {
                        if (result != null && result.getQuery() != null) {// 搜索poi的结果
                            searchAllPageNum = result.getPageCount();// 取得总页数
                            if (searchNowPageNum == 0) {
                                locationAddressAdapter.setNewData(result.getPois());
                            } else {
                                locationAddressAdapter.addData(result.getPois());
                            }
                            if (result.getPois() == null || result.getPois().size() == 0 || result.getPois().size() < 10) {
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    } else {
                        refreshLayout.setLoadmoreFinished(true);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });

            // Every caller in this class passes a point built from the stored fix, so the bound is
            // set on every search made here.
            if (point != null) {
                mPoiSearch.setBound(new PoiSearch.SearchBound(point, 3000, true));
            }
            mPoiSearch.searchPOIAsyn();// 异步搜索
        } catch (Exception e) {
        }
    }
}
