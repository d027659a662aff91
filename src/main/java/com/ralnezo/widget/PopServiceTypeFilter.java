/*
 * A bottom popup showing service icons in a four-column grid through a HomeIconServiceAdapter. It
 * adds no listeners itself. The adapter starts empty, and callers fill it and handle taps through
 * getHomeIconServiceAdapter.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.HomeIconServiceAdapter;
import com.ralnezo.chongdu.R;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PopServiceTypeFilter extends BasePopupWindow {

    private Context mContext;

    private HomeIconServiceAdapter homeIconServiceAdapter;

    public PopServiceTypeFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_service_filter);
        this.mContext = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }

    private void initView() {

        RecyclerView rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        homeIconServiceAdapter = new HomeIconServiceAdapter(new ArrayList<>());
        // Four items per row; for example, nine services fill two full rows and put one icon on a
        // third.
        rvFilter.setLayoutManager(new GridLayoutManager(mContext,4));
        rvFilter.setAdapter(homeIconServiceAdapter);

    }

    public HomeIconServiceAdapter getHomeIconServiceAdapter() {
        return homeIconServiceAdapter;
    }

    public void setHomeIconServiceAdapter(HomeIconServiceAdapter homeIconServiceAdapter) {
        this.homeIconServiceAdapter = homeIconServiceAdapter;
    }
}
