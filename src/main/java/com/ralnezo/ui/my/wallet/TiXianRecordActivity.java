/*
 * Shows a paged list of withdrawal records for the current user, filtered by a chosen year and
 * month. initData fills userId, year and month and asks TiXianPresenter for page 1. The date
 * popup, pull-to-refresh and load-more each set page and call getDataList again. The presenter
 * answers through the ITiXianView callbacks: showRecordResult replaces the list on page 1 and
 * appends on later pages, closeLoading stops whichever animation is running, and showToast steps
 * page back after a failure. page, year and month are shared state read by every request.
 */
package com.ralnezo.ui.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.TiXianRecordAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.TiXianRecord;
import com.ralnezo.mvp.iface.ITiXianView;
import com.ralnezo.mvp.presenter.TiXianPresenter;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopDateMonth;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * description：提现记录
 */
public class TiXianRecordActivity extends BaseActivity implements ITiXianView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    private String userId;
    private String year;
    private String month;
    /**
     * page is 1-based and is sent as "current". It must be reset to 1 whenever the filter changes
     * so that showRecordResult clears the old rows.
     */
    private int page = 1;

    private List<TiXianRecord> list = new ArrayList<>();
    private TiXianRecordAdapter adapter;
    private PopDateMonth popDateMonth;
    private TiXianPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tixian_record;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("提现记录");
        ivBack.setOnClickListener(v->finish());
        rlDate.setOnClickListener(v->{
            if(popDateMonth==null){
                popDateMonth = new PopDateMonth(TiXianRecordActivity.this);
            }
            popDateMonth.setOnDateSelected(new PopDateMonth.OnDateSelected() {
                @Override
                public void onDateSelected(String bYear, String bMonth) {
                    // year and month must already be set by initData. Choosing the same month
                    // again only resets the label and reloads. The label reads 本月 when the choice
                    // equals the current year and the current month padded with %02d, so month 7
                    // must arrive as "07"; otherwise it reads year-month.
                    if(year.equals(bYear) && month.equals(bMonth)){
                        tvDate.setText(bYear.equals(DateUtil.getYear()+"") && bMonth.equals(String.format("%02d", DateUtil.getMonth())) ? "本月" : year+"-"+month);
                    }else {
                        year = bYear;
                        month = bMonth;
                        tvDate.setText(year+"-"+month);
                    }
                    page = 1;
                    getDataList();
                }
            });
            popDateMonth.showPopupWindow();
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            // page advances before the request. If the request fails, showToast undoes the step so
            // the next load-more asks for the same page again.
            page++;
            getDataList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDataList();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        userId = UserHelpUtils.getInstance().getUserId();
        year = DateUtil.getYear()+"";
        month = String.format("%02d", DateUtil.getMonth());
        adapter = new TiXianRecordAdapter(this,list);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(adapter);
        getDataList();
    }

    private void getDataList(){
        if(presenter==null){
            presenter = new TiXianPresenter(this,this);
        }
        // The TreeMap keeps the query keys sorted as current, month, year.
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("year",year);
        map.put("month",month);
        map.put("current",page);
        presenter.getTiXianRecord(this,map,userId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Both checks guard against refreshLayout being null after the view bindings are cleared,
        // and each finishes only the animation that is actually running.
        if (refreshLayout!=null&&refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout!=null&&refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        // A failed record request reports only here, so a failed page is asked for again.
        if(page>1){
            page--;
        }
    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void showRecordResult(List<TiXianRecord> result) {
        if(page==1){
            // On an empty first page the no-data view is shown, and the list is then cleared
            // below, so earlier rows disappear.
            if(result==null||result.size()==0){
                rlNoData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }else {
                rlNoData.setVisibility(View.GONE);
            }
            list.clear();
        }
        if(result!=null){
            list.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTiXianResult(int result) {

    }
}
