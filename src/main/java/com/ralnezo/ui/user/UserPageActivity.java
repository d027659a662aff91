/*
 * Shows another user's profile page: avatar, names, fan and like counts, pet cards, an optional
 * store entry and a paged two-column grid of that user's posts. initBundleData reads the viewed
 * user's id, nickname and icon from the intent, and initData reads the signed-in user's id from
 * the "loginToken" preferences before starting two presenters, QuanziPresenter for the posts and
 * UserPagePresenter for the profile. Both presenters report back through the showResult overloads,
 * which fill the lists in place and notify their adapters. Like toggles are applied locally and
 * then sent to the server, and results from the detail screens are written back to the tapped post
 * through selectPos.
 */
package com.ralnezo.ui.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.ralnezo.adapter.MyPetAdapter;
import com.ralnezo.adapter.QuanziAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.PetCard;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.entity.UserPageBean;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.iface.IUserPageView;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.mvp.presenter.UserPagePresenter;
import com.ralnezo.ui.quanzi.QuanZiDetailActivity;
import com.ralnezo.ui.quanzi.VideoDetailActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.MyScrollView;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

/**
 * Serves as the view for both presenters; the showResult overloads are told apart by argument
 * type, and only the post-list and profile versions do anything.
 */
public class UserPageActivity extends BaseActivity implements IQuanziView, IUserPageView {

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rv_pet)
    RecyclerView rvPet;
    @BindView(R.id.rv_quanzi)
    RecyclerView rvQuanzi;
    /**
     * Its scroll offset drives the action bar's fade in initView.
     */
    @BindView(com.lsp.R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_actionbar)
    RelativeLayout llActionbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_usernam1)
    TextView tvUsernam1;
    @BindView(R.id.tv_username2)
    TextView tvUsername2;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.ll_pet)
    LinearLayout llPet;
    @BindView(R.id.ll_quanzi)
    LinearLayout llQuanzi;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;

    private RLoadingDialog mLoadingDialog;
    private QuanziAdapter adapter;
    private QuanziPresenter presenter;
    private UserPagePresenter userPagePresenter;
    private MyPetAdapter myPetAdapter;

    /**
     * Posts backing rvQuanzi; positions from the adapter's click callbacks are used directly as
     * indexes into this list.
     */
    private List<Mements> list = new ArrayList<>();
    /**
     * 1-based page of the post feed; it is advanced before each load-more request and compared
     * with 1 in showResult to decide between replacing and appending.
     */
    private int page = 1;
    private List<PetCard> petCardList = new ArrayList<>();
    /**
     * Id of the profile being viewed, taken from the intent extras.
     */
    private String userId;
    private String nickname;
    private String icon;
    /**
     * Signed-in user's id from the "loginToken" preferences, or an empty string when none is
     * stored; it is sent with every presenter request together with userId.
     */
    private String mUserId;
    /**
     * Index of the last tapped post, so onActivityResult knows which item to update; it stays -1
     * until the first tap.
     */
    private int selectPos = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_page;
    }

    @Override
    protected void initBundleData() {
        userId = getIntent().getStringExtra("userId");
        nickname = getIntent().getStringExtra("nickname");
        icon = getIntent().getStringExtra("icon");
    }

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(this);
        ivBack.setOnClickListener(view -> finish());
        // Fades the action bar in over the first 200 px of scroll: alpha = 255 * y / 200, so y =
        // 100 gives 127 after truncation, y of 0 or less is fully transparent and anything past
        // 200 is fully opaque.
        scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            View view = scrollView.getChildAt(0);
            if (y <= 0) {
                llActionbar.setBackgroundColor(Color.argb(0, 25, 189, 173));
            } else if (y > 0 && y <= 200) {
                float scale = (float) y / 200;
                float alpha = (255 * scale);
                llActionbar.setBackgroundColor(Color.argb((int) alpha, 25, 189, 173));
            } else {
                if ((scrollView.getHeight() + scrollView.getScrollY() == view
                        .getHeight())) { // 如果到达底部，Y轴坐标保持最大不变
                    llActionbar.setBackgroundColor(Color.argb(255, 25, 189, 173));
                } else {
                    llActionbar.setBackgroundColor(Color.argb(255, 25, 189, 173));
                }
            }
        });

        // Posts are laid out in a two-column vertical staggered grid; with the item animator
        // removed, notifyItemChanged after a like redraws the card without a change animation.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        rvQuanzi.setLayoutManager(staggeredGridLayoutManager);
        rvQuanzi.setItemAnimator(null);
        adapter = new QuanziAdapter(UserPageActivity.this, list);
        rvQuanzi.setAdapter(adapter);

        myPetAdapter = new MyPetAdapter(this, petCardList);
        rvPet.setLayoutManager(new LinearLayoutManager(this));
        rvPet.setAdapter(myPetAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableAutoLoadmore(true);//开启自动加载功能
        // The footer disappears at once when a load finishes, with no delay.
        footer.setFinishDuration(0);
        // Asks for the next page only once presenter exists, since it is created in initData;
        // because page is incremented first, showResult appends instead of replacing.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (null != presenter) {
                    page++;
                    presenter.getUserQuanziList(UserPageActivity.this, page, mUserId, userId);
                }
            }
        });

        // Posts with a non-empty image open the image detail screen with request code 2, and all
        // others open the video detail screen with request code 3; onActivityResult uses that code
        // to pick which extras to read.
        adapter.setOnItemClickListener(new QuanziAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Remembered before the detail screen opens so the result can be applied to the
                // same post.
                selectPos = position;
                if (!TextUtils.isEmpty(list.get(position).image)) {
                    Intent intent = new Intent(UserPageActivity.this, QuanZiDetailActivity.class);
                    intent.putExtra("isImage", !TextUtils.isEmpty(list.get(position).image));
                    intent.putExtra("id", list.get(position).id + "");
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(UserPageActivity.this, VideoDetailActivity.class);
                    intent.putExtra("worldId", list.get(position).id + "");
                    intent.putExtra("subType", "0");
                    startActivityForResult(intent, 3);
                }

            }

            @Override
            public void onLikeClick(int position) {
                // The local state is flipped before the request: praiseStatus toggles between 0
                // and 1 and praiseCount moves by one in the same direction. For example, status 0
                // with count 5 becomes status 1 with count 6, and the new status is then sent as
                // "type".
                list.get(position).praiseStatus = list.get(position).praiseStatus.intValue() == 1 ? 0 : 1;
                list.get(position).praiseCount = list.get(position).praiseStatus.intValue() == 1 ? list.get(position).praiseCount.intValue() + 1 : list.get(position).praiseCount.intValue() - 1;
                adapter.notifyItemChanged(position);
                TreeMap<String, Object> params = new TreeMap<>();
                params.put("id", list.get(position).id);
                params.put("type", list.get(position).praiseStatus);
                params.put("contentType", 0);
                presenter.changeLike(UserPageActivity.this, params, mUserId);
            }
        });
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // The signed-in id must be read before the presenters are created, because both first
        // requests pass mUserId.
        SharedPreferences sp = getSharedPreferences("loginToken", MODE_PRIVATE);
        mUserId = sp.getString("userId", "");
        mLoadingDialog = new RLoadingDialog(this, false);
        presenter = new QuanziPresenter(this, UserPageActivity.this);
        // Loads page 1 of the viewed user's posts; the rows arrive in showResult(List<Mements>).
        presenter.getUserQuanziList(UserPageActivity.this, page, mUserId, userId);
        userPagePresenter = new UserPagePresenter(this, this);
        // Profile data for the viewed user arrives in showResult(UserPageBean).
        userPagePresenter.getUserPage(this, mUserId, userId);

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Page 1 clears the list and later pages append to it. A null or empty page turns off further
     * load-more, and on page 1 it also hides the whole posts section; a non-empty page shows the
     * section again.
     */
    @Override
    public void showResult(List<Mements> l) {
        if (page == 1) {
            list.clear();
        }
        if (null == l || l.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
            if (page == 1) {
                llQuanzi.setVisibility(View.GONE);
            }
        } else {
            llQuanzi.setVisibility(View.VISIBLE);
            list.addAll(l);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
        if (null != refreshLayout && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRecommendResult(List<QuanziRecommend> quanziRecommends) {

    }

    @Override
    public void showResult(UserPageBean bean) {
        if (Util.isOnMainThread()) {
            Glide.with(this).load(icon)
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .transform(new MyBitmapTransformation(this))
                    .into(ivUserIcon);
        }
        tvUsername.setText(nickname);
        tvUsernam1.setText(nickname);
        tvUsername2.setText(nickname);
        tvFansNum.setText(bean.fansCount + "");
        tvLikeNum.setText(bean.praiseCount + "");

        // Pet cards replace the previous list; with none, the pet section is hidden.
        if (null != bean.petCards && bean.petCards.size() > 0) {
            llPet.setVisibility(View.VISIBLE);
            petCardList.clear();
            petCardList.addAll(bean.petCards);
            myPetAdapter.notifyDataSetChanged();
        } else {
            llPet.setVisibility(View.GONE);
        }

        if (Util.isOnMainThread()) {
            // A company-authenticated account (companyAutnent 1) gets the enterprise badge and a
            // visible store entry that opens its merchant's store. Otherwise a real-name
            // authenticated account (authState 1) gets only its badge, and with neither flag
            // ivAuth and rlStore keep their layout state.
            if (bean.companyAutnent == 1) {
                Glide.with(this).load(R.mipmap.qyrz).into(ivAuth);
                rlStore.setVisibility(View.VISIBLE);
                rlStore.setOnClickListener(v -> {
                    Intent intent = new Intent(this, StoreDetailActivity.class);
                    intent.putExtra("merchantId", bean.merchantId);
                    startActivity(intent);
                });
            } else {
                if (bean.authState == 1) {
                    Glide.with(this).load(R.mipmap.smrz).into(ivAuth);
                }
            }
        }
    }

    @Override
    public void showResult(int likeCount) {

    }

    @Override
    public void showResult(Mements mements) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            boolean isLike = data.getBooleanExtra("isLike", false);
            int isLikeInt = isLike ? 1 : 0;
            if (list.get(selectPos).praiseStatus.intValue() != isLikeInt) {
                list.get(selectPos).praiseStatus = isLikeInt;
                list.get(selectPos).praiseCount = isLikeInt != 0 ? list.get(selectPos).praiseCount.intValue() + 1 : list.get(selectPos).praiseCount.intValue() - 1;
                adapter.notifyItemChanged(selectPos);
            }
        }else if (requestCode == 3 && resultCode == RESULT_OK) {
            Integer praiseStatus = data.getIntExtra("likeStatus", 0);
            Integer praiseCount = data.getIntExtra("praiseCount", list.get(selectPos).praiseCount);
            Long id = data.getLongExtra("id", 0);
            if (Long.valueOf(id).equals(list.get(selectPos).id)) {
                list.get(selectPos).praiseStatus = praiseStatus;
                list.get(selectPos).praiseCount = praiseCount;
                adapter.notifyItemChanged(selectPos);
            }
        }
    }
}
