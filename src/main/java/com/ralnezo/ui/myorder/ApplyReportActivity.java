/*
 * Shows a fixed list of complaint reasons for the user to choose from and checks a choice on
 * submit. initData fills the adapter with six id–text pairs; the adapter tracks which are
 * selected. On submit, an empty selection shows a prompt, otherwise each selected reason's name is
 * logged.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.ApplyReportAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ApplyReportEntity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请投诉
 */

public class ApplyReportActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    /**
     * Holds the reason list and reports the chosen entries through getSelectedList.
     */
    private ApplyReportAdapter applyReportAdapter;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("申请投诉");
        applyReportAdapter = new ApplyReportAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(applyReportAdapter);
    }

    @Override
    protected void initData() {
        // The reasons are built locally with ids 1 to 6; nothing is loaded remotely.
        List<ApplyReportEntity> tempList = new ArrayList<>();
        tempList.add(new ApplyReportEntity("1", "实物与图片不符"));
        tempList.add(new ApplyReportEntity("2", "售卖病宠"));
        tempList.add(new ApplyReportEntity("3", "诱导用户提前确认收货"));
        tempList.add(new ApplyReportEntity("4", "商品临近保质期"));
        tempList.add(new ApplyReportEntity("5", "无有效售后"));
        tempList.add(new ApplyReportEntity("6", "其他"));
        applyReportAdapter.setNewData(tempList);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_report;
    }

    /**
     * Bound to the back arrow and submit button; other ids fall through to default.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                List<ApplyReportEntity> selectedList = applyReportAdapter.getSelectedList();
                // Both null and empty selections count as nothing chosen and stop the submit with
                // a prompt.
                if (selectedList == null || selectedList.size() == 0) {
                    ToastUtils.showToast(ApplyReportActivity.this, "请选择举报原因");
                    return;
                }
                // Each selected reason's name is written to the debug log; the screen stays open.
                for (int i = 0; i < selectedList.size(); i++) {
                    LogUtils.d("yang", "name==" + selectedList.get(i).getName());
                }
                break;
            default:
                break;
        }
    }
}
