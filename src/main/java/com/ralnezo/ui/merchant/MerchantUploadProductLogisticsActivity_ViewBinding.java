/*
 * Connects MerchantUploadProductLogisticsActivity to its layout in the ButterKnife manner. The
 * constructor looks up each bound view under a root view, casts it to the field's type and stores
 * it in the activity's field. It also attaches debouncing click listeners to four views, and each
 * listener forwards to onViewClicked. unbind undoes all of it in one pass: it clears the
 * activity's fields, detaches the listeners and throws if it is called a second time.
 */
package com.ralnezo.ui.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MerchantUploadProductLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MerchantUploadProductLogisticsActivity target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View tvCommitView;
    private View ivBackView;
    private View llKuaidiView;
    private View llScanView;

    public MerchantUploadProductLogisticsActivity_ViewBinding(MerchantUploadProductLogisticsActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantUploadProductLogisticsActivity_ViewBinding(final MerchantUploadProductLogisticsActivity target,
                                                              View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing or the view is of
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvKuaidiName = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_name, "field 'tvKuaidiName'", TextView.class);
        target.etKuaidiNumber = Utils.findRequiredViewAsType(source, R.id.et_kuaidi_number, "field 'etKuaidiNumber'", EditText.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
        target.tvDbTime = Utils.findRequiredViewAsType(source, R.id.tv_db_time, "field 'tvDbTime'", TextView.class);
        target.tvDbAmount = Utils.findRequiredViewAsType(source, R.id.tv_db_amount, "field 'tvDbAmount'", TextView.class);
        target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
        target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
        // tv_commit is both a field and a click target, so it is found once, cast for the field
        // and then given a listener; the other three click views are not fields.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
        tvCommitView = view;
        // The debouncing listener drops a click that comes right after another one, so a fast
        // double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kuaidi, "method 'onViewClicked'");
        llKuaidiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
        llScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantUploadProductLogisticsActivity target = this.target;
        // A second call fails here, so unbind must run at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are reset, so the binding no longer holds the
        // activity.
        this.target = null;

        target.tvTitle = null;
        target.tvNamePhone = null;
        target.tvDetailAddress = null;
        target.llAddress = null;
        target.tvKuaidiName = null;
        target.etKuaidiNumber = null;
        target.tvOrderNo = null;
        target.rvSub = null;
        target.tvDbTime = null;
        target.tvDbAmount = null;
        target.tvDbNum = null;
        target.llPlatform = null;
        target.tvAllPrice = null;
        target.tvActualPrice = null;
        target.tvCommit = null;

        // The listeners are removed because each one holds the target and would keep the activity
        // reachable through its views.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llKuaidiView.setOnClickListener(null);
        llKuaidiView = null;
        llScanView.setOnClickListener(null);
        llScanView = null;
    }
}
