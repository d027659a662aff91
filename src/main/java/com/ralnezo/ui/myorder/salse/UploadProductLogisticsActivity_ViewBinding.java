/*
 * Connects the activity's annotated view fields to views in its layout and routes clicks on four
 * views to onViewClicked. The constructor looks up each view, casts it to the field type and
 * attaches a DebouncingOnClickListener where a click is bound. unbind clears every field and
 * removes those listeners, and it can run only once per binding.
 */
package com.ralnezo.ui.myorder.salse;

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

public class UploadProductLogisticsActivity_ViewBinding implements Unbinder
{
    /**
     * The bound activity; set to null by unbind to mark the binding as cleared.
     */
    private UploadProductLogisticsActivity target;

    /**
     * These four fields keep the clickable views, in order ll_kuaidi, tv_commit, iv_back and
     * ll_scan, so unbind can detach their listeners.
     */
    private View view7f090323;
    private View view7f09065f;
    private View view7f090266;
    private View view7f090370;

    public UploadProductLogisticsActivity_ViewBinding(UploadProductLogisticsActivity target)
    {
        // Searches the whole window's decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    public UploadProductLogisticsActivity_ViewBinding(final UploadProductLogisticsActivity target, View source)
    {
        this.target = target;

        View view;
        // Each lookup fails with an exception that uses the given description when the view is
        // missing or of the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
        target.tvDbTime = Utils.findRequiredViewAsType(source, R.id.tv_db_time, "field 'tvDbTime'", TextView.class);
        target.tvDbAmount = Utils.findRequiredViewAsType(source, R.id.tv_db_amount, "field 'tvDbAmount'", TextView.class);
        target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
        target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
        target.tvKuaidiName = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_name, "field 'tvKuaidiName'", TextView.class);
        // ll_kuaidi is both a field and a click target, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.ll_kuaidi, "field 'llKuaidi' and method 'onViewClicked'");
        target.llKuaidi = Utils.castView(view, R.id.ll_kuaidi, "field 'llKuaidi'", LinearLayout.class);
        view7f090323 = view;
        // The debouncing listener ignores a repeat click that comes in straight after the first,
        // which guards against a double submit or a doubled screen launch.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.etKuaidiNumber = Utils.findRequiredViewAsType(source, R.id.et_kuaidi_number, "field 'etKuaidiNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
        view7f09065f = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // iv_back and ll_scan have no fields; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
        view7f090370 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        UploadProductLogisticsActivity target = this.target;
        // A second unbind call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvOrderNo = null;
        target.rvSub = null;
        target.tvDbTime = null;
        target.tvDbAmount = null;
        target.tvDbNum = null;
        target.llPlatform = null;
        target.tvAllPrice = null;
        target.tvActualPrice = null;
        target.tvKuaidiName = null;
        target.llKuaidi = null;
        target.etKuaidiNumber = null;
        target.tvCommit = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer refer to it.
        view7f090323.setOnClickListener(null);
        view7f090323 = null;
        view7f09065f.setOnClickListener(null);
        view7f09065f = null;
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
    }
}
