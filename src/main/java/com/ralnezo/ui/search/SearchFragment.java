/*
 * Keeps a list of cities and a query, and shows in a RecyclerView only the cities whose name
 * contains the query or whose pinyin starts with it. bindDatas and bindQueryText may be called in
 * any order, before or after the view exists. Each stores its input and refilters; filter does
 * nothing until onCreateView has built the adapter, which then filters once itself. Picking a city
 * hands its id and name back as the host activity's result.
 */
package com.ralnezo.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.promeg.pinyinhelper.Pinyin;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 城市选择页的搜索结果：按城市名或拼音首部匹配；点中一项把 "code" 和 "city" 交回所在页面并关闭它，
 * 与列表里点选城市一致（没有编码的项不能选）。
 */
public class SearchFragment extends Fragment {

    private final List<CityEntity> mDatas = new ArrayList<>();
    /**
     * Never null and always trimmed; empty at first, so the first filter shows no rows and hides
     * the no-result text.
     */
    private String mQueryText = "";
    private BaseQuickAdapter<CityEntity, BaseViewHolder> mAdapter;
    private TextView tvNoResult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_type, container, false);
        RecyclerView rv = view.findViewById(R.id.rv_search);
        tvNoResult = view.findViewById(R.id.tv_no_result);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<CityEntity, BaseViewHolder>(R.layout.item_search_type, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CityEntity item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            CityEntity city = mAdapter.getData().get(position);
            Activity activity = getActivity();
            // A city with an empty id is ignored, so tapping it leaves the page open with no
            // result set.
            if (activity == null || TextUtils.isEmpty(city.getId())) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("code", city.getId());
            intent.putExtra("city", city.getName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
        rv.setAdapter(mAdapter);
        filter();
        return view;
    }

    public void bindDatas(List<CityEntity> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        filter();
    }

    public void bindQueryText(String queryText) {
        mQueryText = queryText == null ? "" : queryText.trim();
        filter();
    }

    private void filter() {
        // Called from the binders before onCreateView, this returns at once; the stored data and
        // query are applied later by the filter call in onCreateView.
        if (mAdapter == null) {
            return;
        }
        List<CityEntity> result = new ArrayList<>();
        // An empty query yields an empty result, not the full list.
        if (mQueryText.length() > 0) {
            String upper = mQueryText.toUpperCase(Locale.ROOT);
            for (CityEntity city : mDatas) {
                String name = city.getName();
                if (name == null) {
                    continue;
                }
                // The name test is case-sensitive on the raw query, while the pinyin test
                // upper-cases both sides: query "bei" becomes "BEI" and matches 北京 because
                // "BEIJING" starts with it, but "bj" does not, since initials alone are not
                // matched.
                if (name.contains(mQueryText) || Pinyin.toPinyin(name, "").toUpperCase(Locale.ROOT).startsWith(upper)) {
                    result.add(city);
                }
            }
        }
        mAdapter.setNewData(result);
        // The no-result text shows only when a non-empty query found nothing; an empty query hides
        // it.
        tvNoResult.setVisibility(mQueryText.length() > 0 && result.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
