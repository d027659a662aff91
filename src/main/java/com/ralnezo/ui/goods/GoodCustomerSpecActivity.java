/*
 * Lets the user build one or two custom specification groups as rows in a list and submit them,
 * then returns the server's resulting groups to the caller. initBundleData reads how many groups
 * already exist from the "addSize" extra and decides whether the right-hand button may add another
 * row. initView creates the adapter with one empty row and recolours the save button whenever the
 * adapter reports a change. Saving checks every row, then hands the rows to GoodSpecPresenter,
 * which answers through the IGoodsSpecView callbacks: showLoading and closeLoading toggle the
 * dialog, and addCustomerSkuSpecView returns the result as "addCustomerSpecList" and finishes.
 */
package com.ralnezo.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.GoodCustomerSpecAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddCustomerSpecEntity;
import com.ralnezo.entity.GoodSpecEntity;
import com.ralnezo.mvp.iface.IGoodsSpecView;
import com.ralnezo.mvp.presenter.GoodSpecPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 自定义规格
 */

public class GoodCustomerSpecActivity extends BaseActivity implements IGoodsSpecView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_save)
    SuperTextView tvSave;
    private GoodCustomerSpecAdapter goodCustomerSpecAdapter;
    private RLoadingDialog rLoadingDialog;
    private GoodSpecPresenter goodSpecPresenter;
    /**
     * Counts the spec groups in play: the caller's existing ones plus the rows shown here. The
     * value 2 is the cap that switches the right-hand button from adding to resetting.
     */
    private int addSize = 0;

    @Override
    protected void initBundleData() {
        // One is added for the row that initView always shows. Example: an extra of 0 gives 1, so
        // "添加" is offered; an extra of 1 gives 2, so the button is hidden and only one row can be
        // filled in.
        addSize = getIntent().getIntExtra("addSize", 0);
        addSize = addSize + 1;
        if (addSize == 2) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setText("添加");
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_good_customer_spec;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("自定义规格");
        tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        rLoadingDialog = new RLoadingDialog(this, true);
        goodCustomerSpecAdapter = new GoodCustomerSpecAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(goodCustomerSpecAdapter);
        goodSpecPresenter = new GoodSpecPresenter(this, this);
        List<AddCustomerSpecEntity> list = new ArrayList<>();
        list.add(new AddCustomerSpecEntity());
        // The list starts with one blank row, which matches the +1 counted in initBundleData.
        goodCustomerSpecAdapter.setNewData(list);
        goodCustomerSpecAdapter.setOnButtonOnClickListener(new GoodCustomerSpecAdapter.ButtonOnClickListener() {
            @Override
            public void buttonOnClickListener() {
                //检查每项的规格名称和规格选项是否都已填写，据此设置保存按钮颜色
                for (int i = 0; i < goodCustomerSpecAdapter.getData().size(); i++) {
                    if (MyUtil.checkIsNotNull(goodCustomerSpecAdapter.getData().get(i).getName())
                            && goodCustomerSpecAdapter.getData().get(i).getValues() != null
                            && goodCustomerSpecAdapter.getData().get(i).getValues().size() != 0) {
                    } else {
                        tvSave.setSolid(Color.parseColor("#D6D6D6"));
                        return;
                    }
                }
                tvSave.setSolid(getResources().getColor(R.color.colorPrimary));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Below the cap, one blank row is appended and the counter is raised, and reaching
                // 2 turns the button into "重置". Example: starting from an extra of 0, one tap
                // shows two rows and the label "重置".
                if (addSize < 2) {
                    List<AddCustomerSpecEntity> list = new ArrayList<>();
                    list.add(new AddCustomerSpecEntity());

                    goodCustomerSpecAdapter.addData(list);
                    addSize++;
                    if (addSize == 2) {
                        tvRight.setText("重置");
                        tvRight.setVisibility(View.VISIBLE);
                    } else {
                        tvRight.setText("添加");
                        tvRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    // At the cap the tap resets instead. The counter is recomputed from the intent
                    // extra exactly as in initBundleData, and the list goes back to one blank row,
                    // discarding what was typed.
                    addSize = getIntent().getIntExtra("addSize", 0);
                    addSize = addSize + 1;
                    if (addSize == 2) {
                        tvRight.setText("重置");
                        tvRight.setVisibility(View.VISIBLE);
                    } else {
                        tvRight.setText("添加");
                        tvRight.setVisibility(View.VISIBLE);
                    }
                    goodCustomerSpecAdapter.getData().clear();

                    List<AddCustomerSpecEntity> list = new ArrayList<>();
                    list.add(new AddCustomerSpecEntity());
                    goodCustomerSpecAdapter.setNewData(list);

                }
                break;
            case R.id.tv_save:
                //这里判断集合中的名称是否有空值，如果有，返回
                for (int i = 0; i < goodCustomerSpecAdapter.getData().size(); i++) {
                    if (MyUtil.checkIsNotNull(goodCustomerSpecAdapter.getData().get(i).getName())) {
                    } else {
                        ToastUtils.showToast(this, "请输入第" + (i + 1) + "项的规格名称");
                        return;
                    }
                }
                //这里判断集合中的values集合是否有空值，如果有，返回
                for (int i = 0; i < goodCustomerSpecAdapter.getData().size(); i++) {
                    if (goodCustomerSpecAdapter.getData().get(i).getValues() != null
                            && goodCustomerSpecAdapter.getData().get(i).getValues().size() != 0) {
                    } else {
                        ToastUtils.showToast(this, "请添加第" + (i + 1) + "项的规格选项");
                        return;
                    }
                }
                //提交自定义规格
                List<AddCustomerSpecEntity> data = goodCustomerSpecAdapter.getData();

                TreeMap<String, Object> paramsTree = new TreeMap<>();
                paramsTree.put("listReq", data);
                goodSpecPresenter.addCustomerSpec(this, paramsTree);
                break;
        }
    }

    /**
     * These three callbacks belong to IGoodsSpecView, but this screen has no use for them, so they
     * do nothing.
     */
    @Override
    public void skuSpecGroupView(List<GoodSpecEntity> list) {

    }

    @Override
    public void showCheckPriceError(String msg) {

    }

    @Override
    public void showCheckPrice(List<GoodSpecEntity.ValuesBean> valuesBeans) {

    }

    @Override
    public void addCustomerSkuSpecView(List<GoodSpecEntity> list) {
        Intent intent = new Intent();
        // The cast requires the list's runtime class to be Serializable; otherwise a
        // ClassCastException is thrown here.
        intent.putExtra("addCustomerSpecList", (Serializable) list);
        // 设置结果，并进行传送
        GoodCustomerSpecActivity.this.setResult(Activity.RESULT_OK, intent);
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
}
