/*
 * A bottom popup that only hosts a vertical list backed by a SearchResultFilterAdapter. It
 * registers no click handling of its own, so callers get the adapter through getFilterAdapter to
 * supply items and react to taps.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.SearchResultFilterAdapter;
import com.ralnezo.chongdu.R;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PopSearchResultFilter extends BasePopupWindow {

    private Context mContext;

    private SearchResultFilterAdapter filterAdapter;

    public PopSearchResultFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_filter22);
        this.mContext = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }

    /**
     * The adapter begins with an empty list, so nothing is shown until a caller adds data to it.
     */
    private void initView() {

        RecyclerView rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        filterAdapter = new SearchResultFilterAdapter(new ArrayList<>());
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);

    }

    public SearchResultFilterAdapter getFilterAdapter() {
        return filterAdapter;
    }

    public void setFilterAdapter(SearchResultFilterAdapter filterAdapter) {
        this.filterAdapter = filterAdapter;
    }
}
