/*
 * Shows one talk topic: a collapsing header filled from a top-detail request, and beneath it a
 * paged list of posts with pull-to-refresh and load-more. initData reads the talkId extra and
 * calls getRefreshData, which asks TalkDetailPresenter for the header and for page 1. The
 * presenter answers through showTopTalkDetailResult, showTalkDetailListResult or showToast. The
 * field current is shared by the paging calls and these callbacks, which use it to choose between
 * replacing and appending rows. Like toggles go through QuanziPresenter and come back in
 * showResult(int), while child screens report changes through onActivityResult.
 */
package com.ralnezo.ui.talk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.TalkAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.entity.TalkDetailEntity;
import com.ralnezo.entity.TalkDetailSubEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.iface.ITalkDetailView;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.mvp.presenter.TalkDetailPresenter;
import com.ralnezo.ui.circle.VideoDetailActivity;
import com.ralnezo.ui.share.ShareQuanziDialogActivity;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.BlurTransformation;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.MyAppBarOnOffsetChangeListener;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

/**
 * Implements both view interfaces so each of its two presenters can call back into it; several of
 * those callbacks are left empty.
 */
public class TalkDetailActivity extends BaseActivity implements ITalkDetailView, IQuanziView {
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_top_header)
    ImageView imgTopHeader;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_browser)
    TextView tvBrowser;

    private String talkId;
    private TalkAdapter talkAdapter;
    /**
     * Adapter position of the row whose like button was last tapped; showResult(int) applies the
     * toggle to this row.
     */
    private int mPosition = 0;
    /**
     * Position of the row last opened in TalkDetailSubActivity; the PRAISE result writes like
     * state back to this row.
     */
    private int mSelectPosition = 0;
    private TalkDetailPresenter talkDetailPresenter;
    private RLoadingDialog mLoadingDialog;
    /**
     * 1-based list page; getRefreshData resets it to 1, loadMoreTalkList increments it before
     * requesting, and showToast steps it back when a load-more fails.
     */
    private int current = 1;
    /**
     * Set only by showTopTalkDetailResult with a non-null entity; the release and share clicks do
     * nothing while it is null.
     */
    private TalkDetailEntity mTalkDetailEntity;
    private QuanziPresenter quanziPresenter;
    /**
     * Read from the loginToken preferences in initView; an empty string when no user id is stored.
     */
    private String userId;
    /**
     * Request codes checked in onActivityResult: PRAISE for the post detail screen, RELEASE for
     * the release screen.
     */
    public static final int PRAISE = 256;
    public static final int RELEASE = 257;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_talk_detail;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        // Shown before the first request; showTalkDetailListResult or showToast dismisses it while
        // current is 1.
        mLoadingDialog = new RLoadingDialog(this, true);
        mLoadingDialog.show();
        SharedPreferences preferences = getSharedPreferences("loginToken", Context.MODE_PRIVATE);
        userId = preferences.getString("userId", "");

        StatusBarCompat.translucentStatusBar(this);
        // The adapter starts empty and rows arrive from showTalkDetailListResult.
        talkAdapter = new TalkAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(talkAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may fire even when the first page does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);

        // A zero finish duration closes the footer without delay after finishLoadmore.
        footer.setFinishDuration(0);

        talkAdapter.setOnButtonClickListener(new TalkAdapter.ButtonOnClickListener() {
            @Override
            public void onLikeButtonClickListener(int position, TalkEntity item) {
                // Nothing is sent unless checkLogin passes.
                if (!UserHelpUtils.checkLogin(TalkDetailActivity.this)) {
                    return;
                }
                // The position is remembered for showResult(int), and the requested type is the
                // opposite of the current status: a likeStatus of "0" sends "1", any other value
                // sends "0".
                mPosition = position;
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("id", item.getWorldId());
                map.put("type", item.getLikeStatus().equals("0") ? "1" : "0");
                map.put("contentType", 2);
                quanziPresenter.changeLike(TalkDetailActivity.this, map, userId);
            }

            @Override
            public void onVideoButtonClickListener(int position, TalkEntity item) {
                Intent intent = new Intent(TalkDetailActivity.this, VideoDetailActivity.class);
                intent.putExtra("subType", "2");
                intent.putExtra("worldId", item.getWorldId() + "");
                startActivityForResult(intent, 2);
            }
        });

        talkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before launching so the PRAISE result updates this same row.
                mSelectPosition = position;
                TalkEntity item = talkAdapter.getData().get(position);
                Intent intent = new Intent(TalkDetailActivity.this, TalkDetailSubActivity.class);
                intent.putExtra("id", item.getWorldId());
                startActivityForResult(intent, PRAISE);
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMoreTalkList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh clears the no-more-data flag that an empty page set, so load-more
                // works again.
                refreshLayout.setLoadmoreFinished(false);
                getRefreshData();
            }
        });

        imgTopHeader.setAlpha(0f);
        tvTopName.setAlpha(0f);
        // The 100 dp value, converted to pixels, goes to the offset listener along with callbacks
        // that fade the compact avatar and name and toggle the counts line.
        appbarLayout.addOnOffsetChangedListener(new MyAppBarOnOffsetChangeListener(ScreenUtils.dp2px(this, (float) 100), new MyAppBarOnOffsetChangeListener.Transparency() {
            @Override
            public void onOffsetChanged(int verticalOffset) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0);
                // once it scrolls up the offset turns negative and refresh is switched off.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnableRefresh(true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
            }

            @Override
            public void transparent() {
                // Expanded state: the compact header is hidden and the counts line is shown.
                imgTopHeader.setAlpha(0f);
                tvTopName.setAlpha(0f);
                tvBrowser.setVisibility(View.VISIBLE);
            }

            @Override
            public void alphaValue(double i) {
                // Intermediate state: the compact header's alpha follows the given value and the
                // counts line is hidden.
                imgTopHeader.setAlpha((float)i);
                tvTopName.setAlpha((float) i);
                tvBrowser.setVisibility(View.GONE);
            }

            @Override
            public void opcity() {
                imgTopHeader.setAlpha(1f);
                tvTopName.setAlpha(1f);
                tvBrowser.setVisibility(View.GONE);
            }
        }));

        talkDetailPresenter = new TalkDetailPresenter(this, this);
        quanziPresenter = new QuanziPresenter(this, this);
    }

    /**
     * Sends two requests: the header, with an empty parameter map plus talkId, and page 1 of the
     * list with limit 10. The map variable is replaced rather than reused, so the header call
     * keeps its own empty map.
     */
    public void getRefreshData() {
        TreeMap<String, Object> map = new TreeMap<>();
        talkDetailPresenter.talkDetailTop(this, map, talkId);

        // Resetting current before the list request makes showTalkDetailListResult replace rather
        // than append.
        current = 1;
        map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", "10");
        map.put("talkId", talkId);

        talkDetailPresenter.talkDetailList(this, map);
    }

    public void loadMoreTalkList() {
        // current is raised before the call. If the request fails, showToast lowers it again, so a
        // retry asks for the same page: after page 1 the first load-more asks for 2, and on
        // failure current returns to 1.
        current++;
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", "10");
        map.put("talkId", talkId);

        talkDetailPresenter.talkDetailList(this, map);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // talkId stays null if the extra is missing.
        talkId = getIntent().getStringExtra("talkId");
        getRefreshData();
    }

    @Override
    protected void initImageLoad() {

    }


    @Override
    public void showTopTalkDetailResult(TalkDetailEntity talkDetailEntity) {
        // A null entity leaves the header and mTalkDetailEntity unchanged.
        if (talkDetailEntity != null) {
            this.mTalkDetailEntity = talkDetailEntity;
            tvTitle.setText(talkDetailEntity.getName());
            tvTopName.setText(talkDetailEntity.getName());
            tvContent.setText(talkDetailEntity.getContent());
            // The counts line combines the release count and the view count from the entity.
            tvBrowser.setText(talkDetailEntity.getReleaseCount() + "人参与·" + talkDetailEntity.getViewCount() + "浏览");
            // One head image fills three views: blurred as the background, plain in the header
            // body, and through MyBitmapTransformation in the compact top bar.
            Glide.with(this).load(talkDetailEntity.getHeadImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.img_default_grey).placeholder(R.mipmap.img_default_grey).transform(new BlurTransformation(this)).into(imgBg);
            Glide.with(this).load(talkDetailEntity.getHeadImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.img_default_grey).placeholder(R.mipmap.img_default_grey).into(img);
            Glide.with(this).load(talkDetailEntity.getHeadImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.img_default_grey).placeholder(R.mipmap.img_default_grey).transform(new MyBitmapTransformation(this)).into(imgTopHeader);
        }
    }

    @Override
    public void showTalkDetailListResult(List<TalkEntity> talkList) {
        // Only the first page closes the loading dialog; later pages leave it alone.
        if (current == 1) {
            mLoadingDialog.dismiss();
        }
        // Whichever spinner is active is stopped before rows are applied.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (talkList != null && talkList.size() > 0) {
            // Page 1 replaces the list and later pages append to it.
            if (current == 1) {
                talkAdapter.getData().clear();
                talkAdapter.setNewData(talkList);
            } else {
                talkAdapter.addData(talkList);
            }
        }
        // A null or empty page marks load-more finished, so no more pages are requested until a
        // refresh clears the flag.
        if (talkList == null || talkList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showToast(String msg) {
        // Besides showing the presenter's message, closes whichever spinner is running. During a
        // load-more it also steps current back by one, but never below 1, so the failed page is
        // requested again next time.
        if (current == 1) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
        ToastUtils.showToast(this, msg);
        if (refreshLayout != null && refreshLayout.isLoading()) {
            if (current > 1) {
                current--;
            }
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
    }

    @Override
    public void showResult(int msg) {
        // Applies the like toggle to row mPosition locally instead of reloading: status "1"
        // becomes "0" with the count minus one, and anything else becomes "1" with the count plus
        // one. For example, status "0" with count "5" becomes "1" and "6". The msg argument is not
        // read.
        if (talkAdapter.getData().get(mPosition).getLikeStatus().equals("1")) {
            int count = Integer.valueOf(talkAdapter.getData().get(mPosition).getPraiseCount()) - 1;
            talkAdapter.getData().get(mPosition).setPraiseCount(count + "");
            talkAdapter.getData().get(mPosition).setLikeStatus("0");
        } else {
            int count = Integer.valueOf(talkAdapter.getData().get(mPosition).getPraiseCount()) + 1;
            talkAdapter.getData().get(mPosition).setPraiseCount(count + "");
            talkAdapter.getData().get(mPosition).setLikeStatus("1");
        }
        talkAdapter.notifyItemChanged(mPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PRAISE:
                    // The post detail screen returns its final like status and count, which
                    // overwrite row mSelectPosition.
                    String likeStatus = data.getStringExtra("likeStatus");
                    String praiseCount = data.getStringExtra("praiseCount");
                    talkAdapter.getData().get(mSelectPosition).setLikeStatus(likeStatus);
                    talkAdapter.getData().get(mSelectPosition).setPraiseCount(praiseCount);
                    talkAdapter.notifyItemChanged(mSelectPosition);
                    break;
                case RELEASE:
                    // After a release the header and page 1 are reloaded so the new post and
                    // counts appear.
                    getRefreshData();
                    break;
            }
        }
    }

    /**
     * img_release has no field here; it is wired up for clicks only.
     */
    @OnClick({R.id.img_back, R.id.img_release, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_release:
                // Release needs a login and a loaded header entity, and that entity is passed on
                // to ReleaseTalkActivity.
                if (UserHelpUtils.checkLogin(this) && mTalkDetailEntity != null) {
                    Intent intent = new Intent(this, ReleaseTalkActivity.class);
                    intent.putExtra("talkDetailEntity", mTalkDetailEntity);
                    startActivityForResult(intent, RELEASE);
                }
                break;
            case R.id.img_share:
                if (mTalkDetailEntity != null) {
                    // Share sends the header's name, content, image and id to the share dialog
                    // screen.
                    Intent intent = new Intent(this, ShareQuanziDialogActivity.class);
                    intent.putExtra("title", mTalkDetailEntity.getName());
                    intent.putExtra("content", mTalkDetailEntity.getContent());
                    intent.putExtra("iconUrl", mTalkDetailEntity.getHeadImage());
                    intent.putExtra("type", "1");
                    intent.putExtra("id", mTalkDetailEntity.getId());
                    startActivityForResult(intent, 111);
                }
                break;
        }
    }

    /**
     * These interface callbacks have no use on this screen and are left empty.
     */
    @Override
    public void showResult(Mements mementsList) {
    }

    @Override
    public void showResult(List<Mements> mementsList) {
    }

    @Override
    public void showRecommendResult(List<QuanziRecommend> recommendList) {
    }

    @Override
    public void showTalkDetailSubResult(TalkDetailSubEntity talkDetailSubEntity) {
    }


}
