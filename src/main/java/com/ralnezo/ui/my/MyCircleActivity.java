/*
 * Shows the signed-in user's own circle posts in a two-column staggered grid, with pull-to-refresh
 * and page-by-page loading, like toggling, and a manage mode for deleting several posts at once.
 * getQuanziApi sends the page request through CirclePresenter, and the presenter calls back into
 * showCircleResult, closeLoading, showLikeResult and showDelResult. The field current is the
 * shared page counter: refresh and a finished delete reset it to 1, and load-more increments it.
 * The field likePos records which row was last tapped or liked, so the like callback and the
 * detail-screen result know which item to update.
 */
package com.ralnezo.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.mvp.iface.ICircleDeliView;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.mvp.presenter.CircleDelPresenter;
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.ui.circle.DynamicDetailActivity;
import com.ralnezo.ui.circle.VideoDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MyCircleActivity extends BaseActivity implements ICircleView, ICircleDeliView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;


    @BindView(R.id.rv_quanzi)
    RecyclerView rvQuanzi;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.foot)
    ClassicsFooter footer;

    /**
     * Page number sent as "current". Page 1 replaces the list and is the only page that shows or
     * dismisses the loading dialog.
     */
    private int current = 1;

    private RLoadingDialog mLoadingDialog;
    private CirclePresenter circlePresenter;
    private CircleDelPresenter circleDelPresenter;
    private DynamicAdapter dynamicAdapter;
    /**
     * Adapter index of the row last opened or liked, read later by showLikeResult and
     * onActivityResult.
     */
    private int likePos;

    private View emptyView;
    private String userId;
    /**
     * Request code for both detail screens, so their results come back to the PRAISE case in
     * onActivityResult.
     */
    public static final int PRAISE = 0x105;
    /**
     * Sent as the cityCode parameter on every list request; it is public and static, so any class
     * can change it for all instances.
     */
    public static String cityCode = "00000";

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_quanzi;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的动态");
        tvRight.setText("管理");
        tvRight.setTextColor(Color.parseColor("#333333"));
        // The parent is passed only so the empty view gets layout params; false keeps it detached
        // until the adapter shows it.
        emptyView = getLayoutInflater().inflate(
                R.layout.empty_view, (ViewGroup) rvQuanzi.getParent(), false);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvQuanzi.addItemDecoration(new SpaceItemDecoration(MyUtil.dp2px(this, 4)));
        rvQuanzi.setLayoutManager(manager);
        rvQuanzi.setItemAnimator(null);

        dynamicAdapter = new DynamicAdapter(new ArrayList<CircleEntity>(),"0");
        rvQuanzi.setAdapter(dynamicAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);//滑到底部自动加载
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout api) {
                current = current + 1;
                getQuanziApi();
            }

            @Override
            public void onRefresh(RefreshLayout api) {
                // Refresh goes back to page 1, picks up the current user id, and clears the
                // finished flag that an empty page set, so load-more works again.
                current = 1;
                userId = UserHelpUtils.getInstance().getUserId();
                refreshLayout.setLoadmoreFinished(false);
                getQuanziApi();//刷新获取数据
            }
        });
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                likePos = pos;
                // A post with no image opens the video detail screen, which takes the id as
                // worldId with subType "0"; any other post opens the dynamic detail screen with
                // the id as id.
                if (TextUtils.isEmpty(dynamicAdapter.getData().get(pos).getImage())){
                    Intent intent = new Intent(MyCircleActivity.this, VideoDetailActivity.class);
                    intent.putExtra("worldId", dynamicAdapter.getData().get(pos).getId()+"");
                    intent.putExtra("subType", "0");
                    startActivityForResult(intent,PRAISE);
                }else {
                    Intent intent = new Intent(MyCircleActivity.this, DynamicDetailActivity.class);
                    intent.putExtra("id", dynamicAdapter.getData().get(pos).getId()+"");
                    startActivityForResult(intent,PRAISE);
                }

            }
        });
        dynamicAdapter.setOnLikeListener(new DynamicAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int pos, CircleEntity circleEntity) {
                likePos = pos;
                userId = UserHelpUtils.getInstance().getUserId();
                // The like request carries the post id, the user id and contentType 0; the adapter
                // row is only updated once showLikeResult is called.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("id",circleEntity.getId());
                map.put("userId",userId);
                map.put("contentType",0);
                circlePresenter.changeLike(MyCircleActivity.this, map, userId);
            }
        });
    }

    @Override
    protected void initData() {
        userId = UserHelpUtils.getInstance().getUserId();
        mLoadingDialog = new RLoadingDialog(this,false);
        circlePresenter = new CirclePresenter(this,this);
        circleDelPresenter = new CircleDelPresenter(this,this);
        // The loading dialog is shown only for the first page, matching closeLoading, which
        // dismisses it only when current is 1.
        if (current == 1){
            mLoadingDialog.show();
        }
        getQuanziApi();
    }


    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }



    /**
     * Builds the sorted parameter map for one page of 10 posts, with listType 0 and subType 3.
     * Longitude and latitude are read from Hawk and added only when both pass checkIsNotNull, and
     * userId is left out when empty.
     */
    private void getQuanziApi() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        String longitude = Hawk.get("longitude");
        String latitude = Hawk.get("latitude");
        if(MyUtil.checkIsNotNull(longitude) && MyUtil.checkIsNotNull(latitude)){
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        }
        map.put("listType", 0);
        map.put("subType", 3);
        if(!TextUtils.isEmpty(userId))
            map.put("userId", userId);
        map.put("cityCode", cityCode);
        circlePresenter.getCircleList(this, map);
    }
    @Override
    public void showAddFocus() {

    }

    @Override
    public void showCancelFocus() {

    }

    @Override
    public void showTalkAdd() {

    }

    @Override
    public void showHotListResult(List<HotEntity> hotEntityList) {

    }

    @Override
    public void showMyJoinTalk(List<HotEntity> talkEntityList) {

    }

    @Override
    public void showTopCircleDetailResult(HotEntity talkEntity) {

    }

    /**
     * Stops any running load-more or refresh animation, then applies the page. Page 1 clears the
     * adapter and either sets the new list or shows the empty view; later pages are appended. A
     * null or empty page marks load-more finished, so scrolling stops requesting pages until a
     * refresh or delete clears the flag.
     */
    @Override
    public void showCircleResult(List<CircleEntity> list) {
        if (refreshLayout!=null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout!=null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if ( current == 1) {
            dynamicAdapter.getData().clear();
            if (list!= null && list.size() > 0) {
                dynamicAdapter.setNewData(list);
            } else {
                dynamicAdapter.setEmptyView(emptyView);
                dynamicAdapter.notifyDataSetChanged();
            }
        } else {
            dynamicAdapter.addData(list);
        }
        if (list==null || list.size() == 0){
            //若为空，就不再加载了
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> talkEntities) {

    }

    @Override
    public void showDynamicDetailResult(CircleDetailEntity talkEntity) {

    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> list) {

    }

    @Override
    public void showTypeTalkSubListResult(List<HotEntity> list) {

    }
    /**
     * Flips the stored status between "1" and "0", then moves the count according to the new
     * status. For example, status "0" with count 5 becomes "1" with count 6, and a second like
     * call brings it back to "0" with 5.
     */
    @Override
    public void showLikeResult() {
        dynamicAdapter.getData().get(likePos).setPraiseStatus(dynamicAdapter.getData().get(likePos).getPraiseStatus().equals("1")?"0":"1");
        dynamicAdapter.getData().get(likePos).setPraiseCount(dynamicAdapter.getData().get(likePos).getPraiseStatus().equals("1")?
                dynamicAdapter.getData().get(likePos).getPraiseCount()+1:dynamicAdapter.getData().get(likePos).getPraiseCount()-1);
        dynamicAdapter.notifyItemChanged(likePos);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Runs alongside showCircleResult, so the refresh and load-more animations also stop when no
     * result is delivered.
     */
    @Override
    public void closeLoading() {
        if (current == 1){
            mLoadingDialog.dismiss();
        }
        if (refreshLayout!=null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout!=null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * A detail screen may send back its final like state. The row at likePos takes that status and
     * count (the count defaults to 0 when absent), but only when praiseStatus is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case PRAISE:
                    String praiseStatus = data.getStringExtra("praiseStatus");
                    int praiseCount = data.getIntExtra("praiseCount",0);
                    if (MyUtil.checkIsNotNull(praiseStatus)){
                        dynamicAdapter.getData().get(likePos).setPraiseStatus(praiseStatus);
                        dynamicAdapter.getData().get(likePos).setPraiseCount(praiseCount);
                        dynamicAdapter.notifyItemChanged(likePos);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The right-hand label works as a mode switch: the first tap shows "删除" and puts
                // the adapter into edit mode, and a tap while it reads "删除" deletes the selected
                // posts.
                if (tvRight.getText().equals("删除")){
                    doDel();
                }else {
                    tvRight.setText("删除");
                    dynamicAdapter.setEdit(true);
                    dynamicAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    /**
     * After a delete, leaves edit mode, restores the "管理" label, calls the adapter's delMap, and
     * reloads from page 1 with load-more re-enabled.
     */
    @Override
    public void showDelResult() {
        dynamicAdapter.setEdit(false);
        dynamicAdapter.notifyDataSetChanged();
        tvRight.setText("管理");
        dynamicAdapter.delMap();
        current = 1 ;
        refreshLayout.setLoadmoreFinished(false);
        getQuanziApi();
    }

    /**
     * Joins the selected post ids with commas, adding a separator only once ids is non-empty; for
     * example, ids 3 and 7 give "3,7". With nothing selected, it shows a toast and sends no
     * request.
     */
    public void doDel(){
        List<CircleEntity> delData = dynamicAdapter.getSelectedList();
        String ids = "";
        for (int i=0;i<delData.size();i++){
            ids = ids + (MyUtil.checkIsNotNull(ids)?",":"") + delData.get(i).getId();
        }
        if (!MyUtil.checkIsNotNull(ids)){
            ToastUtils.showToast(this,"请选择要删除的内容");
            return;
        }
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("ids",ids);
        circleDelPresenter.delCircle(this,treeMap,userId);
    }
}
