/*
 * Drives the confirmation screen for buying one pet. initData asks PetOrderPresenter for an order
 * preview by pet id and stored location, and showCommitPetOrderSuccess fills the address,
 * merchant, pet, price and insurance views from the returned PetCommitOrderEntity. The seller's
 * shipping options, parsed in setYfView, feed a delivery popup. The chosen type and freight live
 * in mPostageType and yfPrice, and each change to them or to the coupon rewrites the payable total
 * in tvPaidMoney. Tapping pay checks the agreement and the pickup or delivery details, then
 * submits through the presenter. surePaidOrder opens the payment popup, and the screen closes when
 * that popup is dismissed.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.CouponsEntity;
import com.ralnezo.entity.PetCommitOrderEntity;
import com.ralnezo.entity.PsEntity;
import com.ralnezo.mvp.iface.IPetOrderView;
import com.ralnezo.mvp.presenter.PetOrderPresenter;
import com.ralnezo.ui.address.AddressListActivity;
import com.ralnezo.ui.coupons.CouponSelectActivity;
import com.ralnezo.ui.myorder.PetOrderSuccessActivity;
import com.ralnezo.ui.webview.AgreementActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.PopCalendarView;
import com.ralnezo.widget.PopPay;
import com.ralnezo.widget.PopPsFilter;
import com.ralnezo.widget.PxUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

import razerdp.basepopup.BasePopupWindow;

/**
 * 订单确认页面
 */
public class PetCommitOrderActivity extends BaseActivity implements IPetOrderView {

    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_update_address)
    TextView tvUpdateAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.tv_pet_number)
    TextView tvPetNumber;
    @BindView(R.id.img_merchant_logo)
    ImageView imgMerchantLogo;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_pet_price1)
    TextView tvPetPrice1;
    @BindView(R.id.tv_pet_price2)
    TextView tvPetPrice2;
    @BindView(R.id.tv_bx_price1)
    TextView tvBxPrice1;
    @BindView(R.id.tv_bx_price2)
    TextView tvBxPrice2;
    @BindView(R.id.tv_zt_tip)
    TextView tvZtTip;
    @BindView(R.id.tv_ps_tip)
    TextView tvPsTip;
    @BindView(R.id.ll_rb)
    LinearLayout llRb;
    @BindView(R.id.rb_ps)
    RadioButton rbPs;
    @BindView(R.id.ll_yf)
    LinearLayout llYf;
    @BindView(R.id.rb_zt)
    RadioButton rbZt;
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    @BindView(R.id.ll_ps)
    LinearLayout llPs;
    /**
     * Agreement checkbox. tv_paid refuses to submit until it is checked, and tapping tv_ty or
     * ll_xy toggles it.
     */
    @BindView(R.id.rb)
    CheckBox cb;
    /**
     * Payable total. surePaidOrder parses its text back with Double.parseDouble as the amount to
     * pay, so it must always hold a plain number such as "95.00".
     */
    @BindView(R.id.tv_paid_money)
    TextView tvPaidMoney;
    @BindView(R.id.img_coupons_arrow)
    ImageView imgCouponsArrow;
    /**
     * Coupon badge. Its text, fill colour, text colour and size change with the available coupon
     * count and with the coupon chosen.
     */
    @BindView(R.id.tv_coupons)
    SuperTextView tvCoupons;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    /**
     * Summary of the chosen delivery method with its freight, for example "汽运: ¥20", or "自提" for
     * pickup.
     */
    @BindView(R.id.tv_ps)
    TextView tvPs;

    /**
     * Pickup date picked in the calendar popup. An empty value blocks pickup orders, and on submit
     * the text is converted with DateUtil.strToTime3.
     */
    @BindView(R.id.tv_zt_time)
    TextView tvZtTime;
    @BindView(R.id.tv_zt_address)
    TextView tvZtAddress;
    @BindView(R.id.tv_zt_distance)
    TextView tvZtDistance;

    /**
     * Order preview set in showCommitPetOrderSuccess. paidMoney, setYfView, the coupon handlers
     * and the coupon button all dereference it, so they expect the preview to have arrived.
     */
    private PetCommitOrderEntity mPetCommitOrderEntity;
    private PetOrderPresenter petOrderPresenter;
    private String petId;
    /**
     * Delivery address id, taken from the preview or from the address list. It is required on
     * submit unless the order is a pickup.
     */
    private String addressId;
    private String userId;
    /**
     * Delivery type id as a string. "0" is pickup, and "1", "2" and "3" get the labels in the tvPs
     * switches. It decides which fields tv_paid checks and sends.
     */
    private String mPostageType = "0";//邮寄方式
    /**
     * Freight as a decimal string, parsed with Double.parseDouble in every total calculation.
     * Choosing pickup resets it to "0".
     */
    private String yfPrice = "0";//运费
    /**
     * Pet price and insurance amounts cached by paidMoney. The coupon branch of onActivityResult
     * parses them, so paidMoney must have run before a coupon result arrives.
     */
    private String petPrice;
    private String petBx;
    /**
     * Cleared when an order is submitted, so repeated taps send nothing more. Only showToast sets
     * it back to true.
     */
    private boolean sureClick = true;//防止快速点击

    /**
     * Delivery-method popup. Its second adapter holds the non-pickup options built in setYfView.
     */
    private PopPsFilter psFilter = null;

    private RLoadingDialog rLoadingDialog;

    /**
     * Phone number for pickup orders. It is prefilled with the buyer's phone from the preview and
     * is required when the type is "0".
     */
    @BindView(R.id.tv_zt_phone)
    EditText etZtPhone;

    /**
     * Request code for the address list. The address result is matched on the result code having
     * this same value.
     */
    public static final int ACTIVITY_CODE = 10023;
    /**
     * Request code for the coupon picker. Its OK result carries the chosen CouponsEntity.
     */
    public static final int COUPONS = 10024;
    /**
     * An OK result arriving with this request code closes the screen.
     */
    private static final int FINISH = 4097;
    /**
     * Coupon chosen in CouponSelectActivity, which is also passed back to that screen so it can
     * preselect it. Null, or a coupon without an id, means no coupon.
     */
    private CouponsEntity couponsEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pet_commit_order;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(this);
        setImmersiveStatusBar(true);

        rLoadingDialog = new RLoadingDialog(this, false);
        psFilter = new PopPsFilter(this);
        // Picking a delivery option closes the popup and makes that option the current type and
        // freight.
        psFilter.getPsAdapter2().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                psFilter.dismiss();
                PsEntity item = psFilter.getPsAdapter2().getItem(position);
                // Stores the tapped option in the adapter and redraws the list, so the selection
                // shows next time the popup opens.
                psFilter.getPsAdapter2().setPsEntity(item);
                psFilter.getPsAdapter2().notifyDataSetChanged();
                // The label switch matches the one in setYfView. An id outside "0" to "3" leaves
                // tvPs unchanged.
                yfPrice = item.getPrice();
                mPostageType = item.getId();
                switch (mPostageType) {
                    case "0":
                        tvPs.setText("自提");
                        break;
                    case "1":
                        tvPs.setText("汽运: ¥" + yfPrice);
                        break;
                    case "2":
                        tvPs.setText("空运: ¥" + yfPrice);
                        break;
                    case "3":
                        tvPs.setText("快递: ¥" + yfPrice);
                        break;
                }
                // Recompute the total with the new freight.
                paidMoney();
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
        userId = UserHelpUtils.getInstance().getUserId();
        petId = getIntent().getStringExtra("petId");
        // Coordinates stored with Hawk fall back to "0.00" when absent. They are sent along with
        // the pet id.
        String longitude = Hawk.get("longitude", "0.00");
        String latitude = Hawk.get("latitude", "0.00");
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("petId", petId);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // The presenter takes this screen as its view; the preview is expected back in
        // showCommitPetOrderSuccess.
        petOrderPresenter = new PetOrderPresenter(this, this);
        petOrderPresenter.petCommitOrder(this, map);
    }

    @Override
    public void showCommitPetOrderSuccess(PetCommitOrderEntity obj) {
        mPetCommitOrderEntity = obj;

        // When the count fails MyUtil.checkIsNotNull or equals "0", the badge switches to a white
        // fill with grey "暂无可用" text. Otherwise it reads "N张可用".
        if (MyUtil.checkIsNotNull(mPetCommitOrderEntity.getUseCouponCount()) && !mPetCommitOrderEntity.getUseCouponCount().equals("0")) {
            tvCoupons.setText(mPetCommitOrderEntity.getUseCouponCount() + "张可用");
        } else {
            tvCoupons.setSolid(Color.parseColor("#ffffff"));
            tvCoupons.setTextColor(Color.parseColor("#666666"));
            tvCoupons.setText("暂无可用");
            tvCoupons.setTextSize(14f);
        }

        // With an address id in the preview, the address card is shown and the id is kept for
        // submit. Without one, the prompt to add an address is shown.
        if (MyUtil.checkIsNotNull(mPetCommitOrderEntity.getAddressId())) {
            llAddress.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
            tvNamePhone.setText(mPetCommitOrderEntity.getName() + "  " + mPetCommitOrderEntity.getTel());
            tvAddressDetail.setText(mPetCommitOrderEntity.getAddress());
            addressId = mPetCommitOrderEntity.getAddressId();
        } else {
            llAddress.setVisibility(View.GONE);
            llNoAddress.setVisibility(View.VISIBLE);
        }

        // The buyer's phone also prefills the pickup phone field, which tv_paid requires for
        // pickup orders.
        if (MyUtil.checkIsNotNull(mPetCommitOrderEntity.getTel())) {
            etZtPhone.setText(mPetCommitOrderEntity.getTel());
        }

        // The merchant icon loads twice. It goes into imgHeader with MyBitmapTransformation and
        // the avatar fallback, and into imgMerchantLogo untransformed with the grey fallback.
        Glide.with(this).load(mPetCommitOrderEntity.getIcon()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).transform(new MyBitmapTransformation(this)).into(imgHeader);
        tvMerchantName.setText(mPetCommitOrderEntity.getNickname());
        Glide.with(this).load(mPetCommitOrderEntity.getIcon()).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).into(imgMerchantLogo);
        Glide.with(this).load(mPetCommitOrderEntity.getPetIcon()).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).into(ivPet);
        tvPetName.setText(mPetCommitOrderEntity.getTitle());

        // Level codes 0, 1 and 2 map to 宠物级, 繁育级 and 赛级. Any other code keeps the 宠物级 default.
        String levelName = "宠物级";
        switch (mPetCommitOrderEntity.getLevel()) {
            case 0:
                levelName = "宠物级";
                break;
            case 1:
                levelName = "繁育级";
                break;
            case 2:
                levelName = "赛级";
                break;
        }
        // Sex codes -1, 0 and 1 map to 未知, 母 and 公. Any other code keeps 未知.
        String sex = "未知";
        switch (mPetCommitOrderEntity.getSex()) {
            case -1:
                sex = "未知";
                break;
            case 0:
                sex = "母";
                break;
            case 1:
                sex = "公";
                break;
        }
        // The age part comes from DateUtil.getTimeBetween. If that throws, the raw birthday string
        // is shown instead. With no birthday the age part is dropped, giving for example "赛级 | 公".
        String birthday = mPetCommitOrderEntity.getBirthday();
        if (MyUtil.checkIsNotNull(birthday)) {
            try {
                tvDes.setText(levelName + " | " + DateUtil.getTimeBetween(birthday) + " | " + sex);
            } catch (Exception e) {
                tvDes.setText(levelName + " | " + birthday + " | " + sex);
            }
        } else {
            tvDes.setText(levelName + " | " + sex);
        }


        tvZtAddress.setText(mPetCommitOrderEntity.getLocation());

        // Distance is divided by 1000 and shown in km, so "2500" shows as "2.5km". Missing or
        // unparsable values show 未知.
        if (MyUtil.checkIsNotNull(mPetCommitOrderEntity.getDistance())) {
            try {
                tvZtDistance.setText((Double.parseDouble(mPetCommitOrderEntity.getDistance()) / 1000f) + "km");
            } catch (Exception e) {
                tvZtDistance.setText("未知");
            }
        } else {
            tvZtDistance.setText("未知");
        }
        // A non-null activity means the activity price replaces the regular price in both pet
        // price labels.
        if (mPetCommitOrderEntity.getActivityVO() != null) {
            tvPetPrice1.setText(DefaultValue.setCostDefaultValue(mPetCommitOrderEntity.getActivityPrice()));
            tvPetPrice2.setText("¥" + DefaultValue.setCostDefaultValue(mPetCommitOrderEntity.getActivityPrice()));
        } else {
            tvPetPrice1.setText(DefaultValue.setCostDefaultValue(mPetCommitOrderEntity.getPrice()));
            tvPetPrice2.setText("¥" + DefaultValue.setCostDefaultValue(mPetCommitOrderEntity.getPrice()));
        }
        tvBxPrice1.setText("¥" + DefaultValue.setCostDefaultValue(mPetCommitOrderEntity.getInsurance()));
        tvBxPrice2.setText("¥" + DefaultValue.setCostDefaultValue(mPetCommitOrderEntity.getInsurance()));

        // setYfView picks the first delivery option and then paidMoney runs once more. By this
        // point every label paidMoney reads has been filled.
        setYfView();
        paidMoney();

    }

    @Override
    public void surePaidOrder(String orderNo) {
        // RESULT_OK is set as soon as an order number arrives, whether or not the payment then
        // completes.
        setResult(RESULT_OK);
        
        PopPay popPay = new PopPay(this, this, orderNo, Double.parseDouble(tvPaidMoney.getText().toString()));
        popPay.showPopupWindow();
        popPay.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Whether the payment succeeded or not, the screen finishes. Only a successful
                // payment first opens PetOrderSuccessActivity with the order number.
                if (popPay.paySuccess) {
                    ToastUtils.showToast(PetCommitOrderActivity.this, "支付成功");
                    Intent intent = new Intent(PetCommitOrderActivity.this, PetOrderSuccessActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                }
                finish();
            }
        });
        // Outside taps no longer dismiss the payment popup.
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
        // Any message re-enables submission, so a submit that ends in a message can be tried
        // again.
        sureClick = true;
    }

    @OnClick({R.id.ll_zt_time, R.id.ll_db, R.id.ll_xy, R.id.tv_ty, R.id.tv_xy, R.id.ll_no_address, R.id.tv_update_address, R.id.img_back,
            R.id.ll_yf, R.id.rb_ps, R.id.rb_zt, R.id.tv_paid, R.id.ll_coupons, R.id.tv_phone1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Delivery tab: the selected tab grows to 40dp and the other shrinks to 35dp.
            // setYfView then resets type and freight to the first delivery option before the total
            // is recomputed.
            case R.id.rb_ps:
                llYf.setEnabled(true);
                LinearLayout.LayoutParams psParams = (LinearLayout.LayoutParams) rbPs.getLayoutParams();
                psParams.height = PxUtils.dp2px(this, 40);
                rbPs.setLayoutParams(psParams);

                LinearLayout.LayoutParams ztParams = (LinearLayout.LayoutParams) rbZt.getLayoutParams();
                ztParams.height = PxUtils.dp2px(this, 35);
                rbZt.setLayoutParams(ztParams);

                llPs.setVisibility(View.VISIBLE);
                llZt.setVisibility(View.GONE);

                setYfView();
                paidMoney();
                break;
            case R.id.rb_zt:
                // Pickup tab: disables the freight picker and forces type "0" with zero freight,
                // so the total drops to the pet price plus insurance.
                llYf.setEnabled(false);
                LinearLayout.LayoutParams psParams2 = (LinearLayout.LayoutParams) rbPs.getLayoutParams();
                psParams2.height = PxUtils.dp2px(this, 35);
                rbPs.setLayoutParams(psParams2);

                LinearLayout.LayoutParams ztParams2 = (LinearLayout.LayoutParams) rbZt.getLayoutParams();
                ztParams2.height = PxUtils.dp2px(this, 40);
                rbZt.setLayoutParams(ztParams2);

                llPs.setVisibility(View.GONE);
                llZt.setVisibility(View.VISIBLE);
                mPostageType = "0";
                yfPrice = "0";
                tvPs.setText("自提");
                paidMoney();
                break;
            case R.id.ll_zt_time:
                // The popup spans the screen width and 2.3 quarters of the screen height. For a
                // height of 1920, 1920 / 4 * 2.3 gives 1104 pixels.
                PopCalendarView popCalendarView = new PopCalendarView(this, ScreenUtils.getScreenWidth(this), (int) (ScreenUtils.getScreenHeight(this) / 4 * 2.3), false);
                popCalendarView.setOnItemClickedListener(new PopCalendarView.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(String content) {
                        tvZtTime.setText(content);
                    }
                });
                popCalendarView.showPopupWindow();
                break;
            case R.id.tv_phone1:
                // Moves focus to the pickup phone field and opens the keyboard on it.
                EditText etPhone = etZtPhone;
                etPhone.requestFocus();
                PxUtils.showSoftKeyBoard(this, etPhone);
                break;
            case R.id.ll_coupons:
                // The coupon screen gets this pet id as a one-item list, the regular price from
                // the preview, order type "1" and the current coupon. Its answer comes back under
                // COUPONS.
                List<String> ids = new ArrayList<>();
                ids.add(petId);
                Intent intent1 = new Intent(this, CouponSelectActivity.class);
                intent1.putExtra("ids", (Serializable) ids);
                intent1.putExtra("orderPrice", mPetCommitOrderEntity.getPrice());
                intent1.putExtra("orderType", "1");
                intent1.putExtra("couponsEntity", couponsEntity);
                startActivityForResult(intent1, COUPONS);
                break;
            // The agreement text link and the ll_db row both open agreement 4.
            case R.id.tv_xy:
                Intent intent2 = new Intent(this, AgreementActivity.class);
                intent2.putExtra("agreement", 4);
                startActivity(intent2);
                break;
            case R.id.ll_db:
                Intent intent4 = new Intent(this, AgreementActivity.class);
                intent4.putExtra("agreement", 4);
                startActivity(intent4);
                break;
            case R.id.tv_ty:
            case R.id.ll_xy:
                // Tapping the agreement text or its row flips the checkbox.
                if (cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                }
                break;
            case R.id.ll_no_address:
            case R.id.tv_update_address:
                // Both the empty-address prompt and the change button open the address list. Its
                // answer is read in onActivityResult.
                Intent intent3 = new Intent(this, AddressListActivity.class);
                startActivityForResult(intent3, ACTIVITY_CODE);
                break;
            case R.id.ll_yf:
                // llYf is disabled for pickup, and a disabled view gets no clicks, so the delivery
                // popup only opens for delivery.
                psFilter.showPopupWindow();
                break;
            case R.id.tv_paid:
                // Checks run in a fixed order and stop at the first failure: the agreement first,
                // then the date and phone for pickup, otherwise the address.
                if (!cb.isChecked()) {
                    ToastUtils.showToast(this, "请点击同意宠物平台买方担保协议");
                    return;
                }
                if (mPostageType.equals("0")) {
                    if (!MyUtil.checkIsNotNull(tvZtTime.getText().toString())) {
                        ToastUtils.showToast(this, "请选择自提时间");
                        return;
                    }
                    if (!MyUtil.checkIsNotNull(etZtPhone.getText().toString())) {
                        EditText etPhone1 = etZtPhone;
                        etPhone1.requestFocus();
                        PxUtils.showSoftKeyBoard(this, etPhone1);
                        ToastUtils.showToast(this, "请输入预留手机号");
                        return;
                    }
                } else {
                    if (!MyUtil.checkIsNotNull(addressId)) {
                        ToastUtils.showToast(this, "请选择配送地址");
                        return;
                    }
                }
                // TreeMap keeps the request parameters sorted by key. insuranceStatus is always
                // sent as "0".
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("insuranceStatus", "0");
                map.put("petId", petId);

                map.put("postageType", mPostageType);
                if (mPostageType.equals("0")) {
                    // Pickup orders send the converted date and the phone. Delivery orders send
                    // only the address id.
                    map.put("pickUpDate", DateUtil.strToTime3(tvZtTime.getText().toString()));
                    map.put("phone", etZtPhone.getText().toString());
                } else {
                    map.put("addressId", addressId);
                }
                // A coupon is sent only when one with an id is selected.
                if (couponsEntity!=null && MyUtil.checkIsNotNull(couponsEntity.getId())){
                    map.put("couponItemId",couponsEntity.getId());
                }
                LogUtils.d("dev", "map==" + map.toString());
                // Only a tap while sureClick is true submits. Later taps fall through until
                // showToast resets the flag.
                if (sureClick) {
                    sureClick = false;
                    petOrderPresenter.petSurePaid(this, map);
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coupon and finish results need RESULT_OK. The address result is matched on its result
        // code instead.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FINISH:
                    finish();
                    break;
                case COUPONS:
                    couponsEntity = (CouponsEntity) data.getSerializableExtra("couponsEntity");
                    // A coupon with an id shows as a red "-¥price" label, and the total is rebuilt
                    // from the cached petPrice, yfPrice and petBx. With a pet price of 100,
                    // freight 20 and insurance 5, a 30 coupon gives "95.00". A 120 coupon exceeds
                    // the pet price and gives "0.01".
                    if (couponsEntity != null && MyUtil.checkIsNotNull(couponsEntity.getId())) {
                        String price = couponsEntity.getPrice();
                        tvCoupons.setSolid(Color.parseColor("#ffffff"));
                        tvCoupons.setTextColor(Color.parseColor("#FF0303"));
                        tvCoupons.setTextSize(14f);
                        if (MyUtil.checkIsNotNull(price)) {
                            tvCoupons.setText("-¥" + price);
                            Double couponsPrice = Double.parseDouble(price);
                            Double aDouble = Double.parseDouble(petPrice);
                            if (couponsPrice>aDouble){
                                tvPaidMoney.setText("0.01");
                            }else {
                                tvPaidMoney.setText(""+String.format("%.2f", aDouble - couponsPrice + Double.parseDouble(yfPrice) + Double.parseDouble(petBx)));
                            }
                        }else {
                            // A coupon without a price shows "-¥0.00" and leaves the total as it
                            // was.
                            tvCoupons.setText("-¥0.00");
                        }
                    }else {
                        // No coupon chosen: the badge returns to a red fill with white "N张可用" text
                        // when coupons exist, or to the grey "暂无可用" style otherwise. The total is
                        // then shown without a discount.
                        if (MyUtil.checkIsNotNull(mPetCommitOrderEntity.getUseCouponCount()) && !mPetCommitOrderEntity.getUseCouponCount().equals("0")) {
                            tvCoupons.setSolid(Color.parseColor("#FF0303"));
                            tvCoupons.setTextColor(Color.parseColor("#ffffff"));
                            tvCoupons.setText(mPetCommitOrderEntity.getUseCouponCount() + "张可用");
                            tvCoupons.setTextSize(12f);
                        }else {
                            tvCoupons.setSolid(Color.parseColor("#ffffff"));
                            tvCoupons.setTextColor(Color.parseColor("#666666"));
                            tvCoupons.setText("暂无可用");
                            tvCoupons.setTextSize(14f);
                        }
                        tvPaidMoney.setText(DefaultValue.setCostDefaultValue("" + (Double.parseDouble(petPrice) + Double.parseDouble(yfPrice) + Double.parseDouble(petBx))));
                    }
                    break;
            }
        } else if (resultCode == ACTIVITY_CODE && data != null) {
            // the address list reports the chosen address through its result code
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
            // The chosen address fills the card, and its id, turned into a string, is what tv_paid
            // later sends.
            tvNamePhone.setText(addressBean.name + "  " + addressBean.phoneNumber);
            tvAddressDetail.setText(addressBean.province + addressBean.city + addressBean.region + addressBean.street);
            addressId = addressBean.id + "";
            llNoAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes the payable total as pet price + freight + insurance and writes it unformatted
     * through DefaultValue. For example, 100 + 20 + 5 gives 125. A selected coupon is applied the
     * same way as in onActivityResult. The pet and insurance amounts are
     * read back from the labels with "¥" stripped, so tvPetPrice2 and tvBxPrice2 must be filled
     * before this runs.
     */
    private void paidMoney() {
        // The activity price comes straight from the preview. Otherwise the pet price label text
        // is reused.
        if (mPetCommitOrderEntity.getActivityVO() != null) {
            petPrice = mPetCommitOrderEntity.getActivityPrice();
        } else {
            petPrice = tvPetPrice2.getText().toString().replace("¥", "");
        }
        petBx = tvBxPrice2.getText().toString().replace("¥", "");
        // A coupon counts only with both an id and a price. Its example numbers match the coupon
        // branch of onActivityResult.
        if (couponsEntity != null && MyUtil.checkIsNotNull(couponsEntity.getId()) && MyUtil.checkIsNotNull(couponsEntity.getPrice())) {
            double couponsPrice = Double.parseDouble(couponsEntity.getPrice());
            double aDouble = Double.parseDouble(petPrice);
            tvPaidMoney.setText(couponsPrice > aDouble ? "0.01" : String.format("%.2f", aDouble - couponsPrice + Double.parseDouble(yfPrice) + Double.parseDouble(petBx)));
            return;
        }
        // Without a coupon there is no lower limit of 0.01. The plain sum goes through
        // DefaultValue.setCostDefaultValue.
        tvPaidMoney.setText(DefaultValue.setCostDefaultValue("" + (Double.parseDouble(petPrice) + Double.parseDouble(yfPrice) + Double.parseDouble(petBx))));
    }

    /**
     * Builds the delivery options from the preview's comma-separated postageType and postage
     * lists. The two lists are matched by index, so postage needs at least as many entries as
     * postageType. For "0,1,3" with "0,20,15" the popup gets (1, 20) and (3, 15), and pickup is
     * left out.
     */
    private void setYfView() {
        String postageType = mPetCommitOrderEntity.getPostageType();
        String postage = mPetCommitOrderEntity.getPostage();

        String[] postageTypes = postageType.split(",");
        String[] postages = postage.split(",");

        List<PsEntity> ps = new ArrayList<>();
        for (int i = 0; i < postageTypes.length; i++) {
            //排除自提(0)
            if (!postageTypes[i].equals("0")) {
                PsEntity psEntity = new PsEntity(postageTypes[i], postages[i]);
                ps.add(psEntity);
            }
        }

        psFilter.getPsAdapter2().setNewData(ps);

        // The test is on string length, so only a lone one-character type counts as a single
        // option. Pickup alone shows just the pickup panel, and a lone delivery type shows just
        // the delivery panel with the freight picker enabled.
        if (postageType.length() == 1) {
            llRb.setVisibility(View.GONE);
            if (postageType.contains("0")) {
                tvZtTip.setVisibility(View.VISIBLE);
                llPs.setVisibility(View.GONE);
                llZt.setVisibility(View.VISIBLE);
                llZt.setBackgroundResource(R.drawable.shape_commit_order_bg2);
                llYf.setEnabled(false);
            } else {
                tvPsTip.setVisibility(View.VISIBLE);
                llPs.setVisibility(View.VISIBLE);
                llZt.setVisibility(View.GONE);
                llPs.setBackgroundResource(R.drawable.shape_commit_order_bg2);
                llYf.setEnabled(true);
            }
        } else {
            // With several types the tab row appears only when pickup is among them, starting on
            // delivery. Otherwise only the delivery panel is shown.
            if (postageType.contains("0")) {
                llRb.setVisibility(View.VISIBLE);
                llPs.setVisibility(View.VISIBLE);
                llZt.setVisibility(View.GONE);
            } else {
                tvZtTip.setVisibility(View.VISIBLE);
                llRb.setVisibility(View.GONE);
                llPs.setVisibility(View.VISIBLE);
                llZt.setVisibility(View.GONE);
                llPs.setBackgroundResource(R.drawable.shape_commit_order_bg2);
            }
        }

        // The first delivery option becomes the default. With pickup only, the list is empty, so
        // type and freight keep their current values.
        if (psFilter.getPsAdapter2().getData() != null && psFilter.getPsAdapter2().getData().size() > 0) {
            yfPrice = psFilter.getPsAdapter2().getData().get(0).getPrice();
            mPostageType = psFilter.getPsAdapter2().getData().get(0).getId();
        }

        // Writes the label for the resulting type. An id outside "0" to "3" leaves the label
        // unchanged.
        switch (mPostageType) {
            case "0":
                tvPs.setText("自提");
                break;
            case "1":
                tvPs.setText("汽运: ¥" + yfPrice);
                break;
            case "2":
                tvPs.setText("空运: ¥" + yfPrice);
                break;
            case "3":
                tvPs.setText("快递: ¥" + yfPrice);
                break;
        }
        // Recompute the total with the default freight.
        paidMoney();
    }
}
