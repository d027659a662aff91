/*
 * Bottom sheet that lists shipping companies fetched through WuliuCompanyPresenter and returns the
 * confirmed company's shipperName and shipperCode. initView attaches the adapter to the list,
 * wires cancel and confirm, and starts the fetch right away. The presenter answers through the
 * IWuliuCompanyView callbacks, where showResult appends the companies and refreshes the adapter.
 * Tapping a row only records selectPos, and confirm reads the company at that index.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.WuliuCompanyAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.WuliuCompany;
import com.ralnezo.mvp.iface.IWuliuCompanyView;
import com.ralnezo.mvp.presenter.WuliuCompanyPresenter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopWuliuCompany extends BasePopupWindow implements IWuliuCompanyView {
    OnItemSelected onItemSelected;
    private RecyclerView rvFilter;
    private WuliuCompanyAdapter filterAdapter;
    private int selectPos = 0;
    /**
     * showResult appends to this same instance and then notifies the adapter that was built from
     * it.
     */
    private List<WuliuCompany> list = new ArrayList<>();
    private Context mContext;

    /**
     * width and height go to BasePopupWindow. The context must be a BaseActivity, because initView
     * casts it for the presenter and would otherwise throw ClassCastException.
     */
    public PopWuliuCompany(Context context, int width, int height, boolean isWrapContent) {
        super(context, width, height);
        setContentView(R.layout.pop_filter2);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    /**
     * Unlike the other constructor, this one sets no popup gravity, so the library default
     * applies.
     */
    public PopWuliuCompany(BaseActivity context) {
        super(context);
        setContentView(R.layout.pop_filter2);
        this.mContext = context;
        initView();
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).duration(500)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().to(Direction.BOTTOM).duration(500)).toDismiss();
    }

    private void initView() {
        rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        filterAdapter = new WuliuCompanyAdapter(mContext, list);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);
        // Row taps only store the position; nothing is reported until confirm.
        filterAdapter.setOnItemClickListener(position -> selectPos = position);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // the company list may still be empty while loading
            if (onItemSelected != null && selectPos < list.size()) {
                onItemSelected.onItemSelected(list.get(selectPos).shipperName, list.get(selectPos).shipperCode);
            }
            dismiss();
        });
        // The fetch starts from inside the constructor, so results may arrive before or after show
        // is called.
        WuliuCompanyPresenter wuliuCompanyPresenter = new WuliuCompanyPresenter(this, (BaseActivity) mContext);
        wuliuCompanyPresenter.getWuliuCompany(mContext);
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
    public void showResult(List<WuliuCompany> list) {
        // Appends rather than replaces. A second result would add its entries after the first, and
        // selectPos indexes into the combined list.
        this.list.addAll(list);
        filterAdapter.notifyDataSetChanged();
    }

    public interface OnItemSelected {
        void onItemSelected(String shipperName, String shipperCode);
    }
}
