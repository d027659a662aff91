/*
 * Shows a report form with six fixed reasons in a three-column grid, with the first reason
 * preselected. Picking the sixth reason reveals a free-text box. Submitting sends a TreeMap whose
 * type is the chosen index plus one, with the text as content for the sixth reason, through
 * ChatReportPresenter. The presenter drives the loading dialog, and on success showResult shows a
 * toast and closes the screen.
 */
package com.ralnezo.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.ChatReportAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.mvp.iface.IChatReportView;
import com.ralnezo.mvp.presenter.ChatReportPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChatReportActivity extends BaseActivity implements IChatReportView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    private ChatReportAdapter chatReportAdapter;
    /**
     * Shown and dismissed by the presenter through showLoading and closeLoading.
     */
    private RLoadingDialog rLoadingDialog;
    private ChatReportPresenter chatReportPresenter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat_report;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("举报");
        rLoadingDialog = new RLoadingDialog(this,true);
        // The adapter starts with an empty list and gets the reasons from setNewData just below.
        chatReportAdapter = new ChatReportAdapter(new ArrayList<>());
        rv.setLayoutManager(new GridLayoutManager(this,3));
        rv.setAdapter(chatReportAdapter);
        chatReportAdapter.setNewData(listData());
        // Index 0 is preselected, so a submit without any tap reports the first reason with type
        // 1.
        chatReportAdapter.setPosition(0);
        chatReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 5 is the last entry of listData. This check and the one in onClick must
                // follow any change to that list's order or length.
                if(position ==5){
                    etDes.setVisibility(View.VISIBLE);
                }else {
                    etDes.setVisibility(View.GONE);
                }
                chatReportAdapter.setPosition(position);
                // Refreshes the whole grid so the old and new selection both redraw.
                chatReportAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initData() {
        // The presenter used by the submit click is created here.
        chatReportPresenter = new ChatReportPresenter(this,this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showResult() {
        ToastUtils.showToast(this,"举报成功");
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
        ToastUtils.showToast(this,msg);
    }

    /**
     * The list order fixes both the grid order and the type codes sent, which run from 1 for index
     * 0 to 6 for index 5.
     */
    private List<String> listData() {
        List<String> list = new ArrayList<>();
        list.add("垃圾营销");
        list.add("涉黄信息");
        list.add("人身攻击");
        list.add("有害信息");
        list.add("违法信息");
        list.add("其他");
        return list;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                TreeMap<String,Object> treeMap = new TreeMap<>();
                String typeString="";
                // The last reason needs a non-empty description. If MyUtil.checkIsNotNull rejects
                // it, the user gets a toast, focus moves to the box, and nothing is sent.
                if(chatReportAdapter.getPosition() ==5){
                    if(!MyUtil.checkIsNotNull(etDes.getText().toString())){
                        ToastUtils.showToast(this,"请输入详细情况");
                        etDes.requestFocus();
                        return;
                    }
                    treeMap.put("content",etDes.getText().toString());
                }else {
                    typeString = listData().get(chatReportAdapter.getPosition());
                }
                // Reasons map to type codes by position, for example the third reason at index 2
                // is sent as type 3, and the last one as type 6 together with its content.
                treeMap.put("type",(chatReportAdapter.getPosition()+1));
                chatReportPresenter.getChatReport(this,treeMap);
                break;
        }
    }
}
