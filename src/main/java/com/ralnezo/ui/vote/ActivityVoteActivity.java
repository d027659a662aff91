/*
 * Shows one vote event: its header (cover, title, time left, counts, markdown details) and three
 * tabs for newest entries, a ranking with a top-three podium, and the event details, with search,
 * paging, voting and joining. initData creates the presenter, asks for the event detail and opens
 * tab 0. Each tab switch builds a fresh adapter and asks for page 1. The presenter's callbacks
 * land in the showResult overloads, and the list callback picks its target from the shared `type`
 * field. Page counters, the two backing lists, `nowIndex` and `type` are shared by the tab,
 * refresh, load-more and result code, so they must stay in step.
 */
package com.ralnezo.ui.vote;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.VoteNewAdapter;
import com.ralnezo.adapter.VoteRankAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActivityVoteBean;
import com.ralnezo.entity.VotePeopleBean;
import com.ralnezo.mvp.iface.IActivityVoteView;
import com.ralnezo.mvp.presenter.ActivityVotePresenter;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.login.LoginActivity;
import com.ralnezo.ui.share.ShareDialogActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.utils.push.ServiceHelper;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class ActivityVoteActivity extends BaseFragmentActivity implements IActivityVoteView {
    /**
     * Search text taken from etSearch. Only getNewList uses it: when it is null or empty, the
     * request sends type 1 instead of keyWord. The ranking request ignores it.
     */
    private String keyWord;
    @BindView(R.id.markdown_view)
    MarkdownView markdownView;
    @BindView(R.id.tv_vote_title)
    TextView tvVoteTitle;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;

    @BindView(R.id.tv_vote_num)
    TextView tvVoteNum;
    @BindView(R.id.tv_votes)
    TextView tvVotes;
    @BindView(R.id.tv_browser)
    TextView tvBrowser;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_to_search)
    TextView tvToSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the intent extra "isAdType" with default 0. Only the value 2 changes myFinish,
     * which then opens MainActivity before finishing.
     */
    private int isAdType = 0;
    /**
     * These are values of `type`, and they do not match the tab indices held in nowIndex. Tab 0
     * (newest) is TYPE_NEW = 1 and tab 1 (ranking) is TYPE_RANK = 0; only tab 2 matches TYPE_RULE.
     */
    private static final int TYPE_RANK = 0;
    private static final int TYPE_NEW = 1;
    private static final int TYPE_RULE = 2;
    /**
     * Vote event id from the intent. It is sent as "voteId" in list requests, as the detail id,
     * and passed to the share and join screens. It is null if the extra is absent.
     */
    private String id;

    private RLoadingDialog mLoadingDialog;
    private ActivityVotePresenter presenter;
    private VoteRankAdapter adapter;
    private VoteNewAdapter voteNewAdapter;
    /**
     * Decides which list the next showResult(List) fills. It is set by showNew/showRank/showRule,
     * so a response that arrives after a tab switch goes to the newly shown tab.
     */
    private int type = TYPE_NEW;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_vote_num1)
    TextView tvVoteNum1;
    @BindView(R.id.ll_no2)
    LinearLayout llNo2;
    @BindView(R.id.tv_vote_num2)
    TextView tvVoteNum2;
    @BindView(R.id.ll_no3)
    LinearLayout llNo3;
    @BindView(R.id.tv_vote_num3)
    TextView tvVoteNum3;
    @BindView(R.id.ll_no1)
    LinearLayout llNo1;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    private String[] strings = {"  最新  ", " 排行榜 ", "活动详情"};
    /**
     * 1-based page of the newest list. Page 1 makes showResult clear the list before adding.
     */
    private int pageNew = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_activity_vote;
    }

    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("id");
        isAdType = getIntent().getIntExtra("isAdType", 0);
    }

    /**
     * 1-based page of the ranking list. Page 1 also rebuilds the podium in showResult.
     */
    private int pageRank = 1;

    @BindView(R.id.tv_people_no1)
    TextView tvPeopleNo1;
    @BindView(R.id.tv_people_no2)
    TextView tvPeopleNo2;
    @BindView(R.id.tv_people_no3)
    TextView tvPeopleNo3;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;

    /**
     * All three panels start hidden. Nothing is visible until selectView shows one, which initData
     * does with tab 0.
     */
    @Override
    protected void initView() {
        tvTitle.setText("活动投票");

        ivBack.setOnClickListener(v -> myFinish());

        rlVoteNew.setVisibility(View.GONE);
        rlVoteRank.setVisibility(View.GONE);
        rlVoteRule.setVisibility(View.GONE);
        tv1.setOnClickListener(v -> selectView(0));
        tv2.setOnClickListener(v -> selectView(1));
        tv3.setOnClickListener(v -> selectView(2));

        // Sharing needs voteBean, which is set only in showResult(ActivityVoteBean). Request code
        // 111 is not handled in onActivityResult, so returning from the share screen refreshes
        // nothing.
        llShare.setOnClickListener(v -> {
            if (voteBean == null) {
                ToastUtils.showToast(ActivityVoteActivity.this, "数据还在路上");
                return;
            }
            Intent intent = new Intent(ActivityVoteActivity.this, ShareDialogActivity.class);
            intent.putExtra("title", voteBean.title);
            intent.putExtra("content", voteBean.content);
            intent.putExtra("iconUrl", voteBean.cover);
            intent.putExtra("type", 5);
            intent.putExtra("id", id);
            startActivityForResult(intent, 111);
        });
        // On the keyboard's search action, it hides the keyboard, stores the text and reopens tab
        // 0. That rebuilds the newest list and requests page 1 with the keyword. Returning true
        // consumes the action; other actions fall through.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(ActivityVoteActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                keyWord = etSearch.getText().toString();
                selectView(0);
                return true;
            }
            return false;
        });
        // Same as the keyboard search action, but it hides the keyboard using etSearch's own
        // window token.
        tvToSearch.setOnClickListener(v -> {
            ((InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(etSearch.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            keyWord = etSearch.getText().toString();
            selectView(0);
        });
        closeKeyboard();
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        // Lets load-more fire even when the list is shorter than the screen, so a short first page
        // can still ask for page 2.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        // Load-more asks for the next page of the current tab only. On the details tab (nowIndex
        // 2) nothing is requested, and selectView disables load-more there anyway.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                if (nowIndex == 0) {
                    pageNew++;
                    getNewList();
                } else if (1 == nowIndex) {
                    pageRank++;
                    getRankList();
                }
            }
        });
        // Pull-to-refresh resets the current list tab to page 1. It reloads the event detail on
        // every tab, including the details tab.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (nowIndex == 0) {
                    pageNew = 1;
                    getNewList();
                } else if (1 == nowIndex) {
                    pageRank = 1;
                    getRankList();
                }
                presenter.getVoteDetail(ActivityVoteActivity.this, id);
            }
        });
        // Joining needs a non-empty "userId" in the "loginToken" preferences. Both the login path
        // and the join path use request code 123, so returning with RESULT_OK refreshes the newest
        // list and the detail.
        rlToJoin.setOnClickListener(v -> {
            if (TextUtils.isEmpty(getSharedPreferences("loginToken", Context.MODE_PRIVATE)
                    .getString("userId", ""))) {
                ToastUtils.showToast(ActivityVoteActivity.this, "请先登录");
                startActivityForResult(new Intent(ActivityVoteActivity.this, LoginActivity.class), 123);
                return;
            }
            Intent intent = new Intent(ActivityVoteActivity.this, ToJoinVoteActivity.class);
            intent.putExtra("id", id);
            startActivityForResult(intent, 123);
        });
    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * Resets all three tab labels and underlines, then highlights the chosen one. Indices 0 and 1
     * rebuild their list and fetch page 1; any index other than 0, 1 or 2 only stores nowIndex and
     * leaves every tab unhighlighted.
     */
    private void selectView(int nowIndex) {
        this.nowIndex = nowIndex;
        tv1.setTextColor(getResources().getColor(R.color.txtGeneral));
        line1.setVisibility(View.INVISIBLE);
        tv2.setTextColor(getResources().getColor(R.color.txtGeneral));
        line2.setVisibility(View.INVISIBLE);
        tv3.setTextColor(getResources().getColor(R.color.txtGeneral));
        line3.setVisibility(View.INVISIBLE);
        if (nowIndex == 0) {
            tv1.setTextColor(getResources().getColor(R.color.colorAccent));
            line1.setVisibility(View.VISIBLE);
            showNew();
            refreshLayout.setEnableLoadmore(true);
        } else if (1 == nowIndex) {
            tv2.setTextColor(getResources().getColor(R.color.colorAccent));
            line2.setVisibility(View.VISIBLE);
            showRank();
            refreshLayout.setEnableLoadmore(true);
        } else if (TYPE_RULE == nowIndex) {
            tv3.setTextColor(getResources().getColor(R.color.colorAccent));
            line3.setVisibility(View.VISIBLE);
            showRule();
            refreshLayout.setEnableLoadmore(false);
        }
    }

    /**
     * Hides all panels before showing the details one, so exactly one panel is visible. Setting
     * type to TYPE_RULE makes showResult(List) ignore any list response still in flight.
     */
    private void showRule() {
        rlVoteNew.setVisibility(View.GONE);
        rlVoteRank.setVisibility(View.GONE);
        rlVoteRule.setVisibility(View.GONE);
        rlVoteRule.setVisibility(View.VISIBLE);
        type = TYPE_RULE;
    }

    /**
     * The podium rows stay hidden until page 1 arrives, and showResult makes them visible again. A
     * new adapter is bound to votePeopleBeanList1 on every switch; the list itself is cleared only
     * when page 1 comes back.
     */
    private void showRank() {
        rlVoteNew.setVisibility(View.GONE);
        rlVoteRank.setVisibility(View.GONE);
        rlVoteRule.setVisibility(View.GONE);
        rlVoteRank.setVisibility(View.VISIBLE);
        type = TYPE_RANK;
        llContent.setVisibility(View.INVISIBLE);
        llNo1.setVisibility(View.INVISIBLE);
        llNo2.setVisibility(View.INVISIBLE);
        llNo3.setVisibility(View.INVISIBLE);

        adapter = new VoteRankAdapter(ActivityVoteActivity.this, votePeopleBeanList1);
        rvVoteRank.setLayoutManager(new LinearLayoutManager(this));
        rvVoteRank.setAdapter(adapter);
        pageRank = 1;
        getRankList();
    }

    /**
     * Shows entries in a two-column grid. The adapter and its click listener are recreated on each
     * switch to this tab.
     */
    private void showNew() {
        rlVoteNew.setVisibility(View.GONE);
        rlVoteRank.setVisibility(View.GONE);
        rlVoteRule.setVisibility(View.GONE);
        rlVoteNew.setVisibility(View.VISIBLE);
        type = TYPE_NEW;
        //创建适配器
        voteNewAdapter = new VoteNewAdapter(ActivityVoteActivity.this, votePeopleBeanList);
        rvVoteNew.setLayoutManager(new GridLayoutManager(this, 2));
        rvVoteNew.setAdapter(voteNewAdapter);
        voteNewAdapter.setOnItemClickListener(new VoteNewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ActivityVoteActivity.this, ActivityVoteDetailActivity.class);
                intent.putExtra("id",votePeopleBeanList.get(position).id);
                intent.putExtra("title", tvVoteTitle.getText().toString());
                startActivityForResult(intent,123);
            }

            @Override
            public void onItemToVote(int position) {
                if (TextUtils.isEmpty(getSharedPreferences("loginToken", Context.MODE_PRIVATE)
                        .getString("userId", ""))) {
                    ToastUtils.showToast(ActivityVoteActivity.this, "请先登录");
                    startActivityForResult(new Intent(ActivityVoteActivity.this, LoginActivity.class), 123);
                    return;
                }
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("userId", getSharedPreferences("loginToken",
                        Context.MODE_PRIVATE).getString("userId", ""));
                map.put("id",votePeopleBeanList.get(position).id);
                // The presenter is made lazily here and in the list loaders. This covers a call
                // that arrives before initData has created it.
                if (presenter == null) {
                    presenter = new ActivityVotePresenter(ActivityVoteActivity.this,
                            ActivityVoteActivity.this);
                }
                nowPosition = position;
                presenter.toVote(ActivityVoteActivity.this, map);
            }
        });
        pageNew = 1;
        getNewList();
    }

    /**
     * TreeMap keeps request keys sorted. For example, pageNew = 2 with no keyword gives
     * {current=2, type=1, userId=…, voteId=id}; with keyWord "cat" the type key is replaced by
     * keyWord=cat.
     */
    private void getNewList() {
        if (presenter == null) {
            presenter = new ActivityVotePresenter(ActivityVoteActivity.this,
                    ActivityVoteActivity.this);
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", pageNew);
        map.put("voteId", id);
        if (TextUtils.isEmpty(keyWord)) {
            map.put("type", 1);
        } else {
            map.put("keyWord", keyWord);
        }
        map.put("userId", getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", ""));
        presenter.getVoteList(this, map);
    }

    /**
     * Always sends type 0 and no keyword, so search only affects the newest tab.
     */
    private void getRankList() {
        if (presenter == null) {
            presenter = new ActivityVotePresenter(ActivityVoteActivity.this,
                    ActivityVoteActivity.this);
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", pageRank);
        map.put("voteId", id);
        map.put("type", 0);
        map.put("userId", getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", ""));
        presenter.getVoteList(this, map);
    }

    /**
     * The loading dialog is created first because showLoading/closeLoading use it. selectView(0)
     * then makes the first list request after the detail request.
     */
    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(ActivityVoteActivity.this, false);
        presenter = new ActivityVotePresenter(ActivityVoteActivity.this, this);
        presenter.getVoteDetail(this, id);
        selectView(0);
    }

    @Override
    protected void initEvents() {

    }

    @BindView(com.lsp.R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(com.lsp.R.id.line3)
    View line3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rl_vote_new)
    RelativeLayout rlVoteNew;
    @BindView(R.id.rv_vote_new)
    RecyclerView rvVoteNew;
    @BindView(R.id.rl_vote_rank)
    RelativeLayout rlVoteRank;
    @BindView(R.id.rv_vote_rank)
    RecyclerView rvVoteRank;
    @BindView(R.id.rl_vote_rule)
    RelativeLayout rlVoteRule;
    @BindView(R.id.rl_to_join)
    RelativeLayout rlToJoin;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private List<VotePeopleBean> votePeopleBeanList = new ArrayList<>();

    private ActivityVoteBean voteBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showResult(ActivityVoteBean voteBean) {
        this.voteBean = voteBean;
        Glide.with(this)
                .load(voteBean.cover)
                .placeholder(R.mipmap.img_banner_default)
                .error(R.mipmap.img_banner_default)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivVoteBg.getLayoutParams().height = ivVoteBg.getWidth() * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                        ivVoteBg.setImageDrawable(resource);
                    }
                });
        tvVoteTitle.setText(voteBean.title);
        String lastTime = DateUtil.getLastTimeBetween(voteBean.endTime);
        // DateUtil returns an empty string here once the end time has passed, so the "ended" text
        // is shown instead of a countdown.
        if (TextUtils.isEmpty(lastTime)) {
            tvLastTime.setText("投票已结束");
        } else {
            tvLastTime.setText("距离投票结束还有" + lastTime);
        }
        tvVoteNum.setText(voteBean.enrollmentCount + "");
        tvVotes.setText(voteBean.voteCount + "");
        tvBrowser.setText(voteBean.viewCount + "");

        // Markdown is loaded only for non-empty content; with empty content the view keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(voteBean.content)) {
            markdownView.loadMarkdown(voteBean.content);
        }
    }

    /**
     * Index in votePeopleBeanList of the entry last voted for, set in onItemToVote.
     */
    private int nowPosition = 0;

    @Override
    public void showPeopleResult(VotePeopleBean bean) {

    }

    /**
     * Backing list of the rank adapter. It holds every ranked entry except the three shown on the
     * podium from page 1.
     */
    private List<VotePeopleBean> votePeopleBeanList1 = new ArrayList<>();

    @Override
    public void showResult(List<VotePeopleBean> votePeopleBeanList) {
        if (TYPE_NEW == type) {
            if (pageNew == 1) {
                this.votePeopleBeanList.clear();
            }
            if (votePeopleBeanList != null && votePeopleBeanList.size() > 0) {
                this.votePeopleBeanList.addAll(votePeopleBeanList);
            }
            // Notified even when the page is empty, so a cleared page 1 still empties the grid.
            voteNewAdapter.notifyDataSetChanged();
        } else if (type == TYPE_RANK) {
            // Page 1 rebuilds the podium from scratch: rows are hidden first, and then only as
            // many are shown as there are entries.
            if (pageRank == 1) {
                votePeopleBeanList1.clear();
                llNo1.setVisibility(View.INVISIBLE);
                llNo2.setVisibility(View.INVISIBLE);
                llNo3.setVisibility(View.INVISIBLE);
                if (votePeopleBeanList == null || votePeopleBeanList.size() == 0) {
                    llContent.setVisibility(View.INVISIBLE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    // The first three entries fill the podium, the rest go to the list
                    if (votePeopleBeanList.size() > 3) {
                        setData1(votePeopleBeanList.get(0));
                        setData2(votePeopleBeanList.get(1));
                        setData3(votePeopleBeanList.get(2));
                        // Removes from the highest index down, so each removal does not shift the
                        // indices still to be removed. For example, 5 entries put 0, 1 and 2 on
                        // the podium and leave the original 3 and 4 for the list. This changes the
                        // list passed in.
                        votePeopleBeanList.remove(2);
                        votePeopleBeanList.remove(1);
                        votePeopleBeanList.remove(0);
                        votePeopleBeanList1.addAll(votePeopleBeanList);
                    } else if (votePeopleBeanList.size() == 3) {
                        setData1(votePeopleBeanList.get(0));
                        setData2(votePeopleBeanList.get(1));
                        setData3(votePeopleBeanList.get(2));
                    } else if (votePeopleBeanList.size() == 2) {
                        setData1(votePeopleBeanList.get(0));
                        setData2(votePeopleBeanList.get(1));
                    } else if (votePeopleBeanList.size() == 1) {
                        setData1(votePeopleBeanList.get(0));
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // Later pages are appended whole, with no podium step. An empty page leaves the
                // list and llContent as they were.
                if (votePeopleBeanList != null && votePeopleBeanList.size() > 0) {
                    llContent.setVisibility(View.VISIBLE);
                    votePeopleBeanList1.addAll(votePeopleBeanList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showResult() {
        ToastUtils.showToast(ActivityVoteActivity.this, "投票成功");
        pageNew = 1;
        getNewList();
        presenter.getVoteDetail(this, id);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    /**
     * Also ends whichever pull animation is running, so the refresh or load-more indicator stops
     * whether the request succeeded or not.
     */
    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
        if (refreshLayout != null && refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String string) {
        ToastUtils.showToast(ActivityVoteActivity.this, string);
    }

    @BindView(com.ralnezo.chongdu.R.id.iv_vote_bg)
    ImageView ivVoteBg;

    private int nowIndex = 0;

    /**
     * `link` is a comma-separated list, and its first item is the avatar: "a.jpg,b.jpg" loads
     * "a.jpg", and a link without commas is used whole. This first-place image skips the memory
     * and disk caches, so it is fetched again each time. A voteCount of -1 is shown as "0票".
     */
    private void setData1(VotePeopleBean bean) {
        llNo1.setVisibility(View.VISIBLE);
        List<String> linkList = Arrays.asList(bean.link.split(","));
        Glide.with(this)
                .load(linkList.get(0))
                .placeholder(R.mipmap.default_avatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new MyBitmapTransformation(this))
                .into(ivIcon1);
        tvVoteNum1.setText(-1 == bean.voteCount ? "0票" : bean.voteCount + "票");
        tvPeopleNo1.setText(bean.id + "号");
        tvName1.setText(bean.userName);
    }

    /**
     * Same as setData1 for second place, but it uses Glide's default caching and falls back to the
     * default avatar on error.
     */
    private void setData2(VotePeopleBean bean) {
        llNo2.setVisibility(View.VISIBLE);
        List<String> linkList = Arrays.asList(bean.link.split(","));
        Glide.with(this)
                .load(linkList.get(0))
                .transform(new MyBitmapTransformation(this))
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(ivIcon2);
        tvVoteNum2.setText(-1 == bean.voteCount ? "0票" : bean.voteCount + "票");
        tvPeopleNo2.setText(bean.id + "号");
        tvName2.setText(bean.userName);
    }

    /**
     * Same as setData2 for third place.
     */
    private void setData3(VotePeopleBean bean) {
        llNo3.setVisibility(View.VISIBLE);
        List<String> linkList = Arrays.asList(bean.link.split(","));
        Glide.with(this)
                .load(linkList.get(0))
                .transform(new MyBitmapTransformation(this))
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(ivIcon3);
        tvVoteNum3.setText(-1 == bean.voteCount ? "0票" : bean.voteCount + "票");
        tvPeopleNo3.setText(bean.id + "号");
        tvName3.setText(bean.userName);
    }

    /**
     * Only request code 123 with RESULT_OK triggers a refresh, which covers login, join and entry
     * detail. It reloads page 1 of the newest list and the event detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == 123) {
            pageNew = 1;
            getNewList();
            presenter.getVoteDetail(ActivityVoteActivity.this, id);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When isAdType is 2 and ServiceHelper.isExsitMianActivity reports false, MainActivity is
     * started before this screen finishes. Any other isAdType simply finishes.
     */
    public void myFinish() {
        if (isAdType == 2) {
            if (!ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        }

        finish();
    }
}
