/*
 * Shows one contestant of a vote activity and lets the user share the entry or vote for it.
 * initBundleData reads the contestant id and vote title from the intent. initData creates the
 * presenter and requests the details using the stored user id. The presenter answers through
 * showPeopleResult, which fills the views and stores the bean that both the share and vote clicks
 * require. A successful vote arrives in showResult(), which reloads the details and marks the
 * result OK for the caller. Returning from login with request 123 also reloads them.
 */
package com.ralnezo.ui.vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.adapter.ImageListAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActivityVoteBean;
import com.ralnezo.entity.VotePeopleBean;
import com.ralnezo.mvp.iface.IActivityVoteView;
import com.ralnezo.mvp.presenter.ActivityVotePresenter;
import com.ralnezo.ui.login.LoginActivity;
import com.ralnezo.ui.share.ShareDialogActivity;
import com.ralnezo.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class ActivityVoteDetailActivity extends BaseActivity implements IActivityVoteView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_people_no)
    TextView tvPeopleNo;
    @BindView(R.id.tv_vote_num)
    TextView tvVoteNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_to_vote)
    TextView tvToVote;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.tv_vote_title)
    TextView tvVoteTitle;

    private ActivityVotePresenter presenter;
    /**
     * Contestant id from the intent, or -1 when the extra is absent; it is passed unchanged to
     * every detail request.
     */
    private Integer id;
    String voteTitle;
    /**
     * Null until the first showPeopleResult; until then the share and vote clicks only show a
     * "data on the way" toast.
     */
    private VotePeopleBean peopleBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vote_detail;
    }

    @Override
    protected void initBundleData() {
        id = getIntent().getIntExtra("id", -1);

        voteTitle = getIntent().getStringExtra("title");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("参赛人详情");

        tvVoteTitle.setText(voteTitle);
        ivBack.setOnClickListener(view ->finish());

        llShare.setOnClickListener(view -> {
            if (peopleBean==null){
                ToastUtils.showToast(ActivityVoteDetailActivity.this,"数据还在路上");

                return;
            }
            Intent intent = new Intent(ActivityVoteDetailActivity.this, ShareDialogActivity.class);
            // With voteTitle "V", id 7, nickname "N" and title "T", this yields "帮我投一票 V 来自编号7号的N
            // T".
            intent.putExtra("title", "帮我投一票 "+voteTitle+" 来自编号"+peopleBean.id+"号的"+peopleBean.petNickname + " " + peopleBean.title);
            intent.putExtra("content",voteTitle);
            // The first comma-separated link is the share icon. For "a.jpg,b.jpg" that is "a.jpg";
            // a link without commas is used whole.
            intent.putExtra("iconUrl",Arrays.asList(peopleBean.link.split(",")).get(0));
            intent.putExtra("type", 5);
            intent.putExtra("id",peopleBean.id+"");
            intent.putExtra("isVotePeople", true);
            // No branch in onActivityResult handles request 111, so returning from sharing
            // triggers no reload.
            startActivityForResult(intent, 111);
        });
        tvToVote.setOnClickListener(view -> {
            // An empty or missing userId in the "loginToken" preferences counts as logged out.
            // Login is started with request 123, which onActivityResult answers by reloading.
            if (TextUtils.isEmpty(getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", ""))){
                ToastUtils.showToast(this,"请先登录");
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent,123);
                return;
            }
            if (peopleBean==null){
                ToastUtils.showToast(this,"数据还在路上");
                return;
            }

            // TreeMap keeps the parameters in key order, so "id" comes before "userId".
            TreeMap<String, Object> paramsMap = new TreeMap<>();
            paramsMap.put("userId", getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", ""));
            paramsMap.put("id", peopleBean.id);
            // Guarantees a presenter before toVote, even if the click is handled before initData
            // has created one.
            if (presenter == null) {
                presenter = new ActivityVotePresenter(this, this);
            }
            presenter.toVote(this, paramsMap);
        });

    }

    @Override
    protected void initData() {
        presenter = new ActivityVotePresenter(this, this);
        // The response comes back asynchronously through showPeopleResult or showToast.
        presenter.getVotePeopleDetail(this, id,getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", ""));
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void showPeopleResult(VotePeopleBean peopleBean) {
        this.peopleBean = peopleBean;
        tvPeopleNo.setText(peopleBean.id + "");
        tvVoteNum.setText(peopleBean.voteCount + "");
        // Replaces the text set just above: a count of -1 is shown as "0", any other count as its
        // number, for example 12 as "12".
        tvVoteNum.setText(-1 == peopleBean.voteCount ? "0" : peopleBean.voteCount + "");

        tvName.setText(peopleBean.petNickname);
        tvActivityTitle.setText(peopleBean.title);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // Each comma-separated link becomes one image, and the single-column grid stacks them one
        // per row.
        List<String> split = Arrays.asList(peopleBean.link.split(","));

        rvImage.setLayoutManager(gridLayoutManager);
        ImageListAdapter imageListAdapter = new ImageListAdapter(this, split);
        rvImage.setAdapter(imageListAdapter);
        // voteIsNo of 0 enables the vote button. Any other value disables it and shows the
        // already-voted label.
        if (peopleBean.voteIsNo == 0) {
            tvToVote.setEnabled(true);
            tvToVote.setText("投票");
        } else {
            tvToVote.setEnabled(false);
            tvToVote.setText("已投票");
        }
    }

    @Override
    public void showResult() {
        ToastUtils.showToast(this, "投票成功");
        // Reloads the details so the count and button state reflect the new vote. RESULT_OK tells
        // the caller that something changed.
        presenter.getVotePeopleDetail(this, id,getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", ""));
        setResult(RESULT_OK);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful login return reloads. Without a reload, peopleBean would keep the
        // voteIsNo fetched while the user was logged out.
        if(resultCode==RESULT_OK&&123==requestCode){
            presenter.getVotePeopleDetail(this, id,getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", ""));
        }
    }

    /**
     * The loading callbacks and the list and activity result callbacks of the view interface do
     * nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showResult(ActivityVoteBean activityVoteBean) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showResult(List<VotePeopleBean> votePeopleList) {

    }
}
