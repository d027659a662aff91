/*
 * Lets a merchant refuse a buyer's after-sales request with a written reason. initData loads the
 * order detail through OrderV2Presenter, choosing the goods, service or pet call by orderType.
 * Each detail callback passes its after-sales record to showApply, which stores the record id and
 * shows what the buyer asked for. Commit needs both a reason and that id, then sends an audit
 * through SalesOrderPresenter, whose showSalesAudit callback ends the screen. Both presenters
 * report to this one activity, so it implements both view interfaces; the callbacks of the other
 * order flows have empty bodies.
 */
package com.ralnezo.ui.merchant.sales;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ReturnOrderEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.iface.ISalesOrderView;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.mvp.presenter.SalesOrderPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.List;
import java.util.TreeMap;

/**
 * 拒绝申请: the merchant refuses an after-sales request with a reason. Extras "orderNo" and
 * "orderType" ("1" goods, "2" service, "3" pet); the order's detail names the after-sales record.
 * A refusal answered by the server closes the screen with RESULT_OK so the caller reloads.
 */
public class MerchantRefuseApplyActivity extends BaseActivity implements IOrderV2View, ISalesOrderView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_apply_info)
    TextView tvApplyInfo;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;

    private String orderNo;
    private String orderType;
    /**
     * The after-sales record id; null until the order detail arrives, and commit waits for it.
     */
    private String id;

    private RLoadingDialog rLoadingDialog;
    private OrderV2Presenter orderV2Presenter;
    private SalesOrderPresenter salesOrderPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_refuse_apply;
    }

    @Override
    protected void initBundleData() {
        orderNo = getIntent().getStringExtra("orderNo");
        // A missing extra falls back to "1", so the goods detail is loaded.
        orderType = getIntent().getStringExtra("orderType");
        if (orderType == null) {
            orderType = "1";
        }
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("拒绝申请");
        // orderNo comes straight from the extra, so a missing one prints as "订单编号: null".
        tvOrderNo.setText("订单编号: " + orderNo);
        rLoadingDialog = new RLoadingDialog(this, true);
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200 on every edit: 57 characters shows
                // "57/200".
                tvCount.setText(s.length() + "/200");
            }
        });
    }

    @Override
    protected void initData() {
        orderV2Presenter = new OrderV2Presenter(this, this);
        salesOrderPresenter = new SalesOrderPresenter(this, this);
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("queryType", 1);
        // "1" and any unrecognised value fall through to default and load the goods detail.
        switch (orderType) {
            case "2":
                orderV2Presenter.getServiceOrderDetail(this, map);
                break;
            case "3":
                orderV2Presenter.getPetOrderDetail(this, map);
                break;
            default:
                orderV2Presenter.getProductOrderDetail(this, map);
                break;
        }
    }

    @Override
    protected void initEvents() {

    }

    /**
     * All three detail callbacks call this, and it overwrites id each time, so the last detail
     * received decides which record commit targets.
     */
    private void showApply(String id, String asType, String reasonName) {
        this.id = id;
        // Maps asType "1", "2" and "3" to refund, return and refund, or exchange; anything else,
        // null included, reads as a generic after-sales request. For example, asType "2" with
        // reason "质量问题" gives "买家申请退货退款，原因: 质量问题"; when MyUtil.checkIsNotNull fails for the
        // reason, the suffix is left off.
        String type = "1".equals(asType) ? "退款" : "2".equals(asType) ? "退货退款" : "3".equals(asType) ? "换货" : "售后";
        tvApplyInfo.setText("买家申请" + type + (MyUtil.checkIsNotNull(reasonName) ? "，原因: " + reasonName : ""));
    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity entity) {
        // An order without an after-sales record leaves id null, so commit later shows the
        // not-found toast instead of sending.
        if (entity.getAftersales() != null) {
            showApply(entity.getAftersales().getId(), entity.getAftersales().getAsType(), entity.getAftersales().getReasonName());
        }
    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity) {
        if (entity.getAftersales() != null) {
            showApply(entity.getAftersales().getId(), entity.getAftersales().getAsType(), entity.getAftersales().getReasonName());
        }
    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity entity) {
        if (entity.getAftersales() != null) {
            showApply(entity.getAftersales().getId(), entity.getAftersales().getAsType(), entity.getAftersales().getReasonName());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Back finishes without setting a result, so the caller gets the default cancel.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Trimmed before both the check and the request, so surrounding spaces are never
                // sent.
                String reason = etReason.getText().toString().trim();
                if (!MyUtil.checkIsNotNull(reason)) {
                    ToastUtils.showToast(this, "请填写拒绝原因");
                    etReason.requestFocus();
                    return;
                }
                // Checked after the reason, so a detail that has not arrived yet, or had no
                // after-sales record, stops the request here.
                if (!MyUtil.checkIsNotNull(id)) {
                    ToastUtils.showToast(this, "未找到售后申请,请稍后重试");
                    return;
                }
                // status 2 refuses the request; the reason is shown to the buyer.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("id", id);
                map.put("status", 2);
                map.put("refuseReason", reason);
                salesOrderPresenter.getSalesAudit(this, map);
                break;
        }
    }

    @Override
    public void showSalesAudit() {
        ToastUtils.showToast(this, "已拒绝申请");
        // RESULT_OK is set only here, after the server accepts the refusal.
        setResult(RESULT_OK);
        finish();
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

    @Override
    public void showSalesCancel() {

    }

    @Override
    public void showSalesDeleteOrder() {

    }

    @Override
    public void showMerchantConfirm() {

    }

    @Override
    public void showUserConfirm() {

    }

    @Override
    public void showUserExPress() {

    }

    @Override
    public void showMerchantExPress() {

    }

    @Override
    public void showReturnOrderListResult(List<ReturnOrderEntity> list) {

    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> list) {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void petExpress() {

    }
}
