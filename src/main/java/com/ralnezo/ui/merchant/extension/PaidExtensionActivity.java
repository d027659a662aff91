/*
 * Lets a merchant buy paid pinning for one listing: a pet, a product or a service, chosen by the
 * relateType extra. The screen shows the listing and lets the user pick a city and a set of days.
 * It asks ExtensionPresenter for the unit price for that city and shows unit price times day count
 * as the total. Paying sends the selection to the presenter, whose replies come back through
 * extensionPrice and addExtension; the latter opens PopPay and closes the screen when PopPay is
 * dismissed. Price, chosen days and city are shared fields, so the total is recomputed both when a
 * price arrives and when the days change.
 */
package com.ralnezo.ui.merchant.extension;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ConfigEntity;
import com.ralnezo.entity.ExtensionPaidEntity;
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.entity.MyReleaseServiceEntity;
import com.ralnezo.mvp.iface.ExtensionView;
import com.ralnezo.mvp.presenter.ExtensionPresenter;
import com.ralnezo.ui.address.PickCityActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopCalendarExtensionView;
import com.ralnezo.widget.PopPay;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements ExtensionView so the presenter can report the price, the created order, the loading
 * state and messages back to this screen.
 */
public class PaidExtensionActivity extends BaseActivity implements ExtensionView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_top_des)
    TextView tvTopDes;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_paid_money)
    TextView tvPaidMoney;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_city)
    TextView tvCity;


    private MyReleasePetEntity petItem;
    private MyReleaseProductEntity productItem;
    private MyReleaseServiceEntity serviceItem;
    /**
     * relateType is "1" for a pet, "2" for a product and "3" for a service. It decides which of
     * the three item fields is filled, and it is sent unchanged with the order.
     */
    private String relateType;
    private String relateId;
    /**
     * Comma-joined dates built from the days picker and sent as showDate; it is reset on every new
     * pick.
     */
    private String showDate = "";
    private String name;
    /**
     * Unit price per day, held as a string. It starts at "0", so a total computed before any price
     * reply comes to 0.00.
     */
    private String price = "0";
    /**
     * Empty until a city comes back from PickCityActivity; paying is refused while it is empty.
     */
    private String cityCode = "";

    private ExtensionPresenter extensionPresenter;
    private RLoadingDialog rLoadingDialog;
    /**
     * Days picked in the calendar popup. Its size is the day count, and an empty list blocks
     * payment.
     */
    private List<String> mSelectDataList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_paid_extension;
    }

    @Override
    protected void initBundleData() {
        // Reads the listing that matches relateType and sets name and relateId from it; these are
        // the values later sent with the order. This method writes to bound views, so the views
        // must be bound before it runs.
        relateType = getIntent().getStringExtra("relateType");
        switch (relateType) {
            case "2":
                tvTopDes.setText(" (该商品将在商城推荐中优先展示)");
                productItem = (MyReleaseProductEntity) getIntent().getSerializableExtra("productItem");
                name = productItem.getTitle();
                relateId = productItem.getId();
                setProductData();
                break;
            case "3":
                tvTopDes.setText(" (该服务将在服务推荐中优先展示)");
                serviceItem = (MyReleaseServiceEntity) getIntent().getSerializableExtra("serviceItem");
                name = serviceItem.getTitle();
                relateId = serviceItem.getId();
                setServicetData();
                break;
            case "1":
                tvTopDes.setText(" (该宠物将在首页推荐中优先展示)");
                petItem = (MyReleasePetEntity) getIntent().getSerializableExtra("petItem");
                name = petItem.getTitle();
                relateId = petItem.getId();
                setPetData();
                break;
        }

    }

    @Override
    protected void initView() {
        tvTitle.setText("置顶推广");
        rLoadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initData() {
        // The presenter created here is used by the city result and by the pay button, so both of
        // those paths assume initData has already run.
        extensionPresenter = new ExtensionPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    public void extensionPrice(ConfigEntity extensionPriceEntity) {
        // The price reply for the chosen city replaces the unit price. If days are already picked,
        // the total is recomputed; for example, price "5" with 3 days shows "15.00". If no days
        // are picked yet, the total waits for the picker callback.
        price = extensionPriceEntity.getConfigValue();

        if (mSelectDataList != null && mSelectDataList.size() > 0 && MyUtil.checkIsNotNull(price)) {
            //单价
            Double price1 = Double.parseDouble(price);
            tvPaidMoney.setText(String.format("%.2f", price1 * mSelectDataList.size()) + "");
        }
    }

    @Override
    public void addExtension(ExtensionPaidEntity extensionPaidEntity) {
        // The amount charged is read back from the total label, so it is whatever was last shown
        // there, paired with the order number from the server.
        PopPay popPay=new PopPay(this,this,extensionPaidEntity.getOrderNo(),Double.parseDouble(tvPaidMoney.getText().toString()));
        popPay.showPopupWindow();
        // On dismiss, a toast confirms only when PopPay reports success, but the screen finishes
        // either way.
        popPay.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(popPay.paySuccess){
                    ToastUtils.showToast(PaidExtensionActivity.this, "支付成功");
                }
                finish();
            }
        });
        // Tapping outside does not close the payment popup, so it has to be closed from within the
        // popup itself.
        popPay.setOutSideDismiss(false);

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

    @OnClick({R.id.iv_back, R.id.ll_change, R.id.ll_day, R.id.tv_paid, R.id.ll_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_city:
                //选择推广地区
                Intent intent = new Intent(this, PickCityActivity.class);
                // isShowQG is passed as true. The picked city comes back in onActivityResult under
                // request code 101.
                intent.putExtra("isShowQG", true);
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_change:
                //修改目标
                finish();

                break;
            case R.id.ll_day:
                //选择天
                // The height is integer-divided before the multiply. For a 1920 px screen, 1920 /
                // 4 = 480, and 480 * 2.6 = 1248 px, about 65% of the screen.
                PopCalendarExtensionView popCalendarView = new PopCalendarExtensionView(this, ScreenUtils.getScreenWidth(this), (int) (ScreenUtils.getScreenHeight(this) / 4 * 2.6), false);
                // Each pick replaces the whole selection: showDate is rebuilt, the total is
                // recomputed from the current unit price, and the day label shows the count. For
                // three picked entries, the loop passes each one through TimeUtils.getTimeStamp
                // with pattern "yyyy-MM-dd" and joins the results, putting a comma before every
                // result after the first.
                popCalendarView.setOnItemClickedListener(new PopCalendarExtensionView.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(List<String> list) {
                        showDate = "";
                        mSelectDataList = list;
                        if (MyUtil.checkIsNotNull(price)) {
                            //单价
                            Double price1 = Double.parseDouble(price);
                            tvPaidMoney.setText(String.format("%.2f", price1 * mSelectDataList.size()) + "");
                        }
                        tvDay.setText("" + list.size());
                        for (int i = 0; i < list.size(); i++) {
                            showDate = showDate + (MyUtil.checkIsNotNull(showDate) ? "," : "") + TimeUtils.getTimeStamp(list.get(i), "yyyy-MM-dd");
                        }
                        LogUtils.d("yang", "date==" + showDate);
                    }
                });
                popCalendarView.showPopupWindow();
                break;
            case R.id.tv_paid:
                //支付

                if (mSelectDataList == null || mSelectDataList.size() == 0) {
                    ToastUtils.showToast(this, "请选择置顶天数");
                } else {
                    if (!MyUtil.checkIsNotNull(cityCode)) {
                        ToastUtils.showToast(this, "请选择城市");
                    } else {
                        // TreeMap keeps the request keys in sorted order. The presenter answers
                        // through addExtension.
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("cityCode", cityCode);
                        map.put("name", name);
                        map.put("relateId", relateId);
                        map.put("relateType", relateType);
                        map.put("showDate", showDate);
                        extensionPresenter.getExtensionAdd(this, map);
                    }
                }

                break;

        }
    }

    /**
     * Fills the header from petItem. Level "1" and "2" get their own labels, while "0" and any
     * other value get the default label. Sex "1" and "0" map to the two genders; anything else
     * keeps "未知". The description reads "level | age | gender", with the age taken from
     * DateUtil.getTimeBetween. If that call throws, the raw birthday string is shown instead, and
     * with no birthday the middle part is dropped.
     */
    private void setPetData() {
        Glide.with(this).load(petItem.getIcon()).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(img);
        String name = petItem.getTitle();
        tvTitle1.setText(name);
        tvPrice.setText("¥" + petItem.getPrice());
        String like = "";
        if (MyUtil.checkIsNotNull("" + petItem.getLevel())) {
            switch (petItem.getLevel()) {
                case "0":
                default:
                    like = "宠物级";
                    break;
                case "1":
                    like = "繁育级";
                    break;
                case "2":
                    like = "赛级";
                    break;
            }
        } else {
            like = "宠物级";
        }
        String gender = "未知";
        if (MyUtil.checkIsNotNull("" + petItem.getSex())) {
            switch (petItem.getSex()) {
                case "1":
                    gender = "公";
                    break;
                case "0":
                    gender = "母";
                    break;
            }
        }
        String birthday = petItem.getBirthday();
        //宠物不知道生日
        if (MyUtil.checkIsNotNull(birthday)) {
            try {
                tvDes.setText(like + " | " + DateUtil.getTimeBetween(birthday) + " | " + gender);
            } catch (Exception e) {
                tvDes.setText(like + " | " + birthday + " | " + gender);
            }
        } else {
            tvDes.setText(like + " | " + gender);
        }
    }

    /**
     * Product and service headers use the item's content as the description instead of pet
     * attributes.
     */
    private void setProductData() {
        Glide.with(this).load(productItem.getIcon()).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(img);
        String name = productItem.getTitle();
        tvTitle1.setText(name);
        tvPrice.setText("¥" + productItem.getPrice());
        tvDes.setText(productItem.getContent());
    }

    private void setServicetData() {
        Glide.with(this).load(serviceItem.getIcon()).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(img);
        String name = serviceItem.getTitle();
        tvTitle1.setText(name);
        tvPrice.setText("¥" + serviceItem.getPrice());
        tvDes.setText(serviceItem.getContent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled picker leaves the city and price
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Request 100 reloads the item for the current relateType, resets name and
                    // relateId, and redraws the header.
                    switch (relateType){
                        case "1":
                            petItem = (MyReleasePetEntity) data.getSerializableExtra("petItem");
                            name = petItem.getTitle();
                            relateId = petItem.getId();
                            setPetData();
                            break;
                        case "2":
                            productItem = (MyReleaseProductEntity) getIntent().getSerializableExtra("productItem");
                            name = productItem.getTitle();
                            relateId = productItem.getId();
                            setProductData();
                            break;
                        case "3":
                            serviceItem = (MyReleaseServiceEntity) getIntent().getSerializableExtra("serviceItem");
                            name = serviceItem.getTitle();
                            relateId = serviceItem.getId();
                            setServicetData();
                            break;

                    }
                    break;
                case 101:
                    String code = data.getStringExtra("code");
                    String cityName = data.getStringExtra("city");
                    // Picking the same city name again is ignored, so no new price request is
                    // made. A different city updates the label and the code, then requests the
                    // matching price key: "00000" uses sys_key_marketing_money_all and every other
                    // code uses sys_key_marketing_money.
                    if (!tvCity.getText().toString().equals(DefaultValue.stringReplace(cityName))) {
                        tvCity.setText(DefaultValue.stringReplace(cityName));
                        cityCode = code.toString();
                        if(cityCode.equals("00000")){
                            //全国
                            TreeMap<String, Object> map = new TreeMap<>();
                            map.put("key", "sys_key_marketing_money_all");
                            extensionPresenter.getExtensionPrice(this, map);
                        }else{
                            TreeMap<String, Object> map = new TreeMap<>();
                            map.put("key", "sys_key_marketing_money");
                            extensionPresenter.getExtensionPrice(this, map);
                        }

                    }

                    break;

            }

        }
    }

}
