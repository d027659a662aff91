/*
 * Shows the adoption posts returned by the presenter's myAdoptReleaseList in a paged,
 * pull-to-refresh list. From the list the user can open a post's applications, delete a post or
 * publish a new one. The activity serves as the IAdoptView of an AdoptPresenter: getData asks for
 * a page of 10 using the 1-based counter current, and the presenter answers through
 * showMyAdoptReleaseList, which resets or appends the adapter. After a deletion or a successful
 * publish, page 1 is reloaded and RESULT_OK is set for the calling screen.
 */
package com.ralnezo.ui.adopt;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.MyAdoptReleaseAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.entity.PetAdoptTJEntity;
import com.ralnezo.mvp.iface.IAdoptView;
import com.ralnezo.mvp.presenter.AdoptPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MyAdoptReleaseActivity extends BaseActivity implements IAdoptView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Inflated once in initView; the adapter shows it when the first page comes back empty.
     */
    private View emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    private RLoadingDialog rLoadingDialog;
    private MyAdoptReleaseAdapter myAdoptReleaseAdapter;
    private AdoptPresenter adoptPresenter;
    /**
     * The 1-based page number sent as "current". It is reset to 1 on refresh, after a deletion and
     * after a successful publish.
     */
    private int current=1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_release_adopt;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("发布领养");
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.mipmap.icon_adopt_jia);
        // Inflating with the parent but attachToRoot false gives the view proper layout params
        // without adding it to the hierarchy; the adapter adds it later.
        emptyView=getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(),false);
        // showLoading and closeLoading use this dialog, so they depend on initView having run.
        rLoadingDialog=new RLoadingDialog(this,true);
        myAdoptReleaseAdapter=new MyAdoptReleaseAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(myAdoptReleaseAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load more can start even when the list is shorter than the screen, and it starts by
        // itself on reaching the bottom. A zero finish duration hides the footer at once.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        foot.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter goes up before the request, so the response handler sees current > 1
                // and appends the new rows.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears an earlier no-more-data state so paging can continue after a refresh.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
        myAdoptReleaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "2" makes MyAdoptApplyActivity show MerchantAdoptApplyFragment tabs for
                // this post's id.
                AdoptListEntity adoptListEntity=myAdoptReleaseAdapter.getData().get(position);
                Intent intent=new Intent(MyAdoptReleaseActivity.this,MyAdoptApplyActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("adoptId",adoptListEntity.getId());
                startActivity(intent);
            }
        });
        myAdoptReleaseAdapter.setOnButtonOnClickListener(new MyAdoptReleaseAdapter.ButtonClickListener() {
            @Override
            public void buttonClickListener(int position,AdoptListEntity adoptListEntity) {
                // Deletion asks for confirmation first; the request is sent only from
                // onSureClicked, and cancelling just closes the popup.
                PopDeleteOrderTip popDeleteOrderTip=new PopDeleteOrderTip(mContext,"确定删除吗？");
                popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        popDeleteOrderTip.dismiss();
                        TreeMap<String,Object> map=new TreeMap<>();
                        // Only the post id is sent; on success the presenter answers through
                        // delAdopt.
                        map.put("id", adoptListEntity.getId());
                        adoptPresenter.delAdopt(MyAdoptReleaseActivity.this,map);
                    }

                    @Override
                    public void onCancelClicked() {
                        popDeleteOrderTip.dismiss();
                    }
                });
                popDeleteOrderTip.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before getData runs, so it is created here just before the
        // first request.
        adoptPresenter=new AdoptPresenter(this,this);
        getData();
    }

    /**
     * Requests one page of 10 items for the current page number.
     */
    public void getData() {
        TreeMap<String,Object> map=new TreeMap<>();
        map.put("current",current);
        map.put("limit",10);
        adoptPresenter.myAdoptReleaseList(this,map);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showMyAdoptReleaseList(List<AdoptListEntity> entityList) {
        // Stops whichever indicator is running, since a response can follow either a pull-down or
        // a load-more.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list, and it is cleared first so an empty response shows no stale
        // rows. For example, a refresh that returns 0 items clears the adapter, shows emptyView
        // and stops further loading.
        if (current == 1) {
            myAdoptReleaseAdapter.getData().clear();
            if (entityList != null && entityList.size() > 0) {
                myAdoptReleaseAdapter.setNewData(entityList);
            } else {
                myAdoptReleaseAdapter.setEmptyView(emptyView);
                myAdoptReleaseAdapter.notifyDataSetChanged();
            }
        } else {
            // Later pages append: page 2 adds items 11 to 20 after the first 10.
            myAdoptReleaseAdapter.addData(entityList);
        }
        // Any empty page, first or later, turns load more off until the next refresh clears this.
        if (entityList == null || entityList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * The remaining IAdoptView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showAdoptTypeList(List<PetAdoptTJEntity> petAdoptTJEntities) {

    }

    @Override
    public void showAdoptList(List<AdoptListEntity> adoptListEntities,String isRecommended) {

    }

    @Override
    public void showMyAdoptList(List<MyAdoptListEntity> adoptListEntities) {

    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> adoptApplyEntities) {

    }

    @Override
    public void delAdopt() {
        // After a successful delete, paging restarts from page 1 so positions match the server
        // list; RESULT_OK reports the change to the caller.
        ToastUtils.showToast(this,"删除成功");
        setResult(RESULT_OK);
        current=1;
        getData();
    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity adoptDetailEntity) {

    }

    @Override
    public void applyAdopt() {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void showAddAdoptPet() {

    }

    /**
     * The loading callbacks only show or hide the dialog built in initView.
     */
    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this,message);
    }

    @OnClick({R.id.iv_back, R.id.img_right})
    public void onViewClicked(View view) {
        // Both bound views share this handler and are told apart by their id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_right:
                Intent intent=new Intent(this,ReleasePetAdoptActivity.class);
                startActivityForResult(intent,RELEASE);
                break;
        }
    }

    /**
     * Request code that onActivityResult checks to tell that a result came from
     * ReleasePetAdoptActivity.
     */
    private static final int RELEASE=0x0100;
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful publish reloads and sets a result; a cancelled one leaves both the
        // list and the result as they were.
        if (resultCode==RESULT_OK&&requestCode==RELEASE){
            setResult(RESULT_OK);
            current=1;
            getData();
        }

    }
}
