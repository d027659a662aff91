/*
 * Shows one user's profile page: a header with name, avatar and follow, fan and like counts, a
 * follow control and, for some user types, a merchant row, above a two-column staggered grid of
 * that user's posts loaded page by page. The viewed user's id arrives as the "userId" intent
 * extra, while the signed-in user's id is kept separately in mUserId. UserInfoPresenter answers
 * through userInfo, and CirclePresenter answers through showCircleResult, showLikeResult,
 * showAddFocus and showCancelFocus. The page counter current and the tapped row likePos are shared
 * between requests and their callbacks, so each callback acts on whatever value was set last.
 */
package com.ralnezo.ui.store;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.library.flowlayout.SpaceItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.DynamicAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.MyWorldEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.entity.UserInfoEntity;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.mvp.iface.UserInfoView;
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.mvp.presenter.UserInfoPresenter;
import com.ralnezo.ui.circle.DynamicDetailActivity;
import com.ralnezo.ui.circle.VideoDetailActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MerchantPrivateDetailActivity extends BaseActivity implements UserInfoView, ICircleView {
    /**
     * Sent as the cityCode parameter of every post list request; it is static, so a change affects
     * every instance of this screen.
     */
    public static String cityCode = "00000";

    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_merchant_tag)
    ImageView imgMerchantTag;
    @BindView(R.id.tv_follow)
    SuperTextView tvFollow;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.tv_follow2)
    TextView tvFollow2;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.rv)
    RecyclerView rvQuanzi;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;  //刷新控件
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;  //无数据

    /**
     * Page number of the post list, starting at 1; load-more adds one, refresh resets it to 1, and
     * the callbacks treat 1 as the first page when deciding whether to replace the list and
     * dismiss the loading dialog.
     */
    private int current = 1;
    /**
     * Row of the post last tapped or liked; showLikeResult and onActivityResult both write back to
     * this index, so it must still point at the same post when the reply arrives.
     */
    private int likePos;  //点赞位置
    /**
     * Id of the profile being shown; used for the profile request, the post list and as the follow
     * target.
     */
    private String userId;
    /**
     * Id of the signed-in user, sent as the acting user in like and follow requests.
     */
    private String mUserId;

    /**
     * Null until userInfo delivers the profile; follow taps are ignored until then, and
     * showAddFocus and showCancelFocus update its follow flag so the next tap sends the opposite
     * request.
     */
    private UserInfoEntity mUserInfoEntity = null;
    private UserInfoPresenter userInfoPresenter; //个人信息Presenter
    private DynamicAdapter dynamicAdapter; //动态Adapter
    private CirclePresenter circlePresenter; //商圈Presenter
    private RLoadingDialog mLoadingDialog; //动画框
    /**
     * Request code for opening a post detail; onActivityResult applies only results that carry
     * this code.
     */
    public static final int PRAISE = 0x115;

    @Override
    protected void initBundleData() {
        // If the extra is absent this stays null and is passed as null in every request that uses
        // it.
        userId = getIntent().getStringExtra("userId");
        LogUtils.d("merchant", "userId==" + userId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_private_detail;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {

        // Read here, and read again before a follow request.
        mUserId = UserHelpUtils.getInstance().getUserId();

        // Created here and shown in initData, so initView must run before initData.
        mLoadingDialog = new RLoadingDialog(this, false);
        StaggeredGridLayoutManager staggeredGridLayoutManagerNear = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // Leaves a 4 dp gap between grid cells, converted to pixels for this screen's density.
        rvQuanzi.addItemDecoration(new SpaceItemDecoration(MyUtil.dp2px(this, 4)));
        rvQuanzi.setLayoutManager(staggeredGridLayoutManagerNear);
        // With no item animator, notifyItemChanged after a like redraws the cell without a change
        // animation.
        rvQuanzi.setItemAnimator(null);
        // Starts empty; showCircleResult replaces or extends this data as pages arrive.
        dynamicAdapter = new DynamicAdapter(new ArrayList<>(), "0");
        rvQuanzi.setAdapter(dynamicAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may fire even when one page does not fill the screen, so a short first page
        // still leads to the next request.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration lets the footer reset immediately after each page.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before requesting so getQuanziApi sends the next page; after page 1
                // this asks for page 2.
                current++;
                getQuanziApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                current = 1;
                // Re-enables load-more, which showCircleResult switches off after an empty page.
                refreshLayout.setLoadmoreFinished(false);
                getQuanziApi();
            }
        });

        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is kept so a like change made on the detail screen can be written
                // back in onActivityResult.
                likePos = position;
                // A post with an empty image opens the video detail with its id as "worldId"; any
                // other post opens the dynamic detail with its id as "id".
                if (TextUtils.isEmpty(dynamicAdapter.getData().get(position).getImage())) {
                    Intent intent = new Intent(MerchantPrivateDetailActivity.this, VideoDetailActivity.class);
                    intent.putExtra("worldId", dynamicAdapter.getData().get(position).getId() + "");
                    intent.putExtra("subType", "0");
                    startActivityForResult(intent, PRAISE);
                } else {
                    Intent intent = new Intent(MerchantPrivateDetailActivity.this, DynamicDetailActivity.class);
                    intent.putExtra("id", dynamicAdapter.getData().get(position).getId() + "");
                    startActivityForResult(intent, PRAISE);
                }
            }
        });
        dynamicAdapter.setOnLikeListener(new DynamicAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position, CircleEntity star) {
                // Stored for showLikeResult, which flips the like on this row once the presenter
                // reports success.
                likePos = position;
                TreeMap<String, Object> params = new TreeMap<>();
                params.put("id", star.getId());
                params.put("userId", mUserId);
                params.put("contentType", 0);
                // Sends the post id with the signed-in user as the liker; the reply comes back
                // through showLikeResult.
                circlePresenter.changeLike(MerchantPrivateDetailActivity.this, params, mUserId);
            }
        });

    }

    /**
     * Requests one page of ten posts by the viewed user for the current page number; the stored
     * longitude and latitude are added only when both pass MyUtil.checkIsNotNull, otherwise the
     * request goes without them. The result arrives in showCircleResult.
     */
    private void getQuanziApi() {

        TreeMap<String, Object> params = new TreeMap<>();
        params.put("current", current);
        params.put("limit", 10);
        String longitude = Hawk.get("longitude");
        String latitude = Hawk.get("latitude");
        if (MyUtil.checkIsNotNull(longitude) && MyUtil.checkIsNotNull(latitude)) {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        params.put("subType", 3);
        params.put("userId", userId);
        params.put("cityCode", cityCode);
        circlePresenter.getCircleList(this, params);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Both presenters are created before the first requests below; circlePresenter must exist
        // before any like, follow or load-more action uses it.
        userInfoPresenter = new UserInfoPresenter(this, this);
        circlePresenter = new CirclePresenter(this, this);

        // The profile request and the first page request are both sent here; the header and the
        // list are filled by separate callbacks.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("userId", userId);
        userInfoPresenter.userInfo(this, params);

        // The dialog is shown only for page 1, and closeLoading dismisses it under the same check.
        if (current == 1) {
            mLoadingDialog.show();
        }
        getQuanziApi();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }


    @Override
    public void showLoading() {

    }


    @Override
    public void closeLoading() {

        // Only page 1 showed the dialog, so only then is it dismissed; after a load-more current
        // is above 1 and the dialog is left alone.
        if (current == 1) {
            mLoadingDialog.dismiss();
        }
        // Stops whichever of the load-more or refresh animations is running; the null checks cover
        // a callback arriving after the views have been unbound.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showCircleResult(List<CircleEntity> squareEntities) {
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list, where an empty or null result clears it and shows the no-data
        // view, while a later page appends. For example, a refresh returning no posts shows
        // rlNoData, and page 3 returning 4 posts adds them under the existing rows.
        if (current == 1) {
            dynamicAdapter.getData().clear();
            if (squareEntities != null && squareEntities.size() > 0) {
                dynamicAdapter.setNewData(squareEntities);
                rlNoData.setVisibility(View.GONE);
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                dynamicAdapter.notifyDataSetChanged();
            }
        } else {
            dynamicAdapter.addData(squareEntities);
        }

        // An empty or null page marks load-more finished so the footer stops asking for more;
        // onRefresh switches it back on.
        if (squareEntities == null || squareEntities.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }

    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> talkEntities) {

    }

    @Override
    public void showLikeResult() {
        // Flips the like on row likePos, where status "1" becomes "0" and any other status becomes
        // "1"; the count then follows the new status, so status "0" with 5 likes becomes "1" with
        // 6, and "1" with 6 becomes "0" with 5.
        dynamicAdapter.getData().get(likePos).setPraiseStatus(dynamicAdapter.getData().get(likePos).getPraiseStatus().equals("1") ? "0" : "1");
        dynamicAdapter.getData().get(likePos).setPraiseCount(dynamicAdapter.getData().get(likePos).getPraiseStatus().endsWith("1") ? dynamicAdapter.getData().get(likePos).getPraiseCount() + 1 : dynamicAdapter.getData().get(likePos).getPraiseCount() - 1);
        dynamicAdapter.notifyItemChanged(likePos);
    }

    @Override
    public void showMyJoinTalk(List<HotEntity> hotEntities) {

    }

    @Override
    public void showHotListResult(List<HotEntity> hotEntities) {

    }

    @Override
    public void showTypeTalkSubListResult(List<HotEntity> hotEntities) {

    }

    @Override
    public void showTopCircleDetailResult(HotEntity entity) {

    }

    @Override
    public void showTalkAdd() {

    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> hotEntities) {

    }


    @Override
    public void showDynamicDetailResult(CircleDetailEntity circleDetailEntity) {

    }

    @Override
    public void showAddFocus() {
        // Records the followed state so the next tap sends cancelFocus, then restyles both follow
        // controls to the followed look that userInfo also uses.
        mUserInfoEntity.setHasFollow("1");
        tvFollow.setSolid(Color.parseColor("#F2F2F2"));
        tvFollow.setText("已关注");
        tvFollow.setTextColor(Color.parseColor("#666666"));

        llFollow.setBackgroundResource(R.drawable.shop_jian_bg);
        imgJia.setVisibility(View.GONE);
        tvFollow2.setText("已关注");
        tvFollow2.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void showCancelFocus() {
        // Records the not-followed state so the next tap sends addFocus, then restyles both follow
        // controls to the not-followed look.
        mUserInfoEntity.setHasFollow("0");
        tvFollow.setSolid(Color.parseColor("#1BBBAF"));
        tvFollow.setText("关注");
        tvFollow.setTextColor(Color.parseColor("#ffffff"));

        llFollow.setBackgroundResource(R.drawable.shop_jia_bg);
        imgJia.setVisibility(View.VISIBLE);
        tvFollow2.setText("关注");
        tvFollow2.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void worldList(List<MyWorldEntity> entities) {

    }

    @Override
    public void userInfo(UserInfoEntity data) {
        // Stored first so follow taps are accepted from this point on.
        mUserInfoEntity = data;
        tvName.setText(data.getNickname());
        Glide.with(this).load(data.getIcon())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(this)).into(imgHeader);
        tvFollowNum.setText("" + data.getFollowCount());
        tvFansNum.setText("" + data.getFansCount());
        tvZanNum.setText("" + data.getLikeCount());
        //用户类型: "2" 显示商家标识
        String type = data.getType();
        // Type "0" or "1" hides the merchant row and shows the follow button; "2" shows the
        // merchant row and tag and hides the button; "3" shows the merchant row without the tag. A
        // null or any other value leaves the visibility unchanged.
        if (MyUtil.checkIsNotNull(type)) {
            switch (type) {
                case "0":
                case "1":
                    llMerchant.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);
                    imgMerchantTag.setVisibility(View.GONE);
                    break;
                case "2":
                    llMerchant.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                    imgMerchantTag.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    llMerchant.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                    imgMerchantTag.setVisibility(View.GONE);
                    break;
            }
        }
        String hasFollow = data.getHasFollow();
        // Styles both follow controls, the button tvFollow and the merchant row's llFollow, from
        // the flag; values other than "0" and "1" leave them as they are.
        if (MyUtil.checkIsNotNull(hasFollow)) {
            switch (hasFollow) {
                case "0":
                    tvFollow.setSolid(Color.parseColor("#1BBBAF"));
                    tvFollow.setText("关注");
                    tvFollow.setTextColor(Color.parseColor("#ffffff"));

                    llFollow.setBackgroundResource(R.drawable.shop_jia_bg);
                    imgJia.setVisibility(View.VISIBLE);
                    tvFollow2.setText("关注");
                    tvFollow2.setTextColor(Color.parseColor("#ffffff"));
                    break;
                case "1":
                    tvFollow.setSolid(Color.parseColor("#F2F2F2"));
                    tvFollow.setText("已关注");
                    tvFollow.setTextColor(Color.parseColor("#666666"));

                    llFollow.setBackgroundResource(R.drawable.shop_jian_bg);
                    imgJia.setVisibility(View.GONE);
                    tvFollow2.setText("已关注");
                    tvFollow2.setTextColor(Color.parseColor("#666666"));
                    break;
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_follow, R.id.tv_follow, R.id.ll_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_follow:
            case R.id.tv_follow:
                // Taps are ignored until the profile has loaded, because the choice of request
                // depends on its follow flag.
                if (mUserInfoEntity == null) {
                    return;
                }
                // When checkLogin returns false, no request is sent.
                if (UserHelpUtils.checkLogin(this)) {
                    mUserId = UserHelpUtils.getInstance().getUserId();
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("userId", mUserId);
                    params.put("fUserId", userId);
                    //关注状态 0：未关注，1：已关注
                    if (mUserInfoEntity.getHasFollow() == null || mUserInfoEntity.getHasFollow().equals("0")) {
                        circlePresenter.addFocus(this, params);
                    } else {
                        circlePresenter.cancelFocus(this, params);
                    }
                }
                break;
            case R.id.ll_shop:
                // Opens the store page for the merchant id of the loaded profile.
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("merchantId", mUserInfoEntity.getMerchantId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Applies only results from a post detail opened with PRAISE that finished with RESULT_OK,
        // and writes them to row likePos.
        if (resultCode == RESULT_OK && requestCode == PRAISE) {
            String praiseStatus = intent.getStringExtra("praiseStatus");
            int praiseCount = intent.getIntExtra("praiseCount", 0);
            // A missing status means there is nothing to copy back; otherwise the status and the
            // count, which defaults to 0 when absent, overwrite the row's values.
            if (MyUtil.checkIsNotNull(praiseStatus)) {
                dynamicAdapter.getData().get(likePos).setPraiseStatus(praiseStatus);
                dynamicAdapter.getData().get(likePos).setPraiseCount(praiseCount);
                dynamicAdapter.notifyItemChanged(likePos);
            }
        }
    }
}
