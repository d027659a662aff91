/*
 * Filters a list of PetType items by a query and shows the matches, for the type choosing pages.
 * Data and query may arrive in either order; each setter refilters, and filtering is skipped until
 * onCreateView has created the adapter, which then filters once. Unlike the city search, the
 * pinyin is read from each item's stored pinyin field rather than computed. Tapping a result sets
 * the host activity's result to the item's id and name, then finishes it.
 */
package com.ralnezo.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 类型选择页（品种、品牌、省份）的搜索结果：按名称或拼音首部匹配；点中一项即把 int "id" 和 "name"
 * 作为结果交回所在页面并关闭它，与列表里点选后的返回一致。
 */
public class SearchPetTypeFragment extends Fragment {

    private final List<PetType> mDatas = new ArrayList<>();
    private String mQueryText = "";
    private BaseQuickAdapter<PetType, BaseViewHolder> mAdapter;
    private TextView tvNoResult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_type, container, false);
        RecyclerView rv = view.findViewById(R.id.rv_search);
        tvNoResult = view.findViewById(R.id.tv_no_result);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<PetType, BaseViewHolder>(R.layout.item_search_type, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PetType item) {
                helper.setText(R.id.tv_name, item.name);
            }
        };
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            PetType type = mAdapter.getData().get(position);
            Activity activity = getActivity();
            // Only a detached fragment stops the pick; every item can be chosen, with no id check.
            if (activity == null) {
                return;
            }
            Intent intent = new Intent();
            // The id is narrowed to int, so the receiving page must read it with getIntExtra.
            intent.putExtra("id", (int) type.id);
            intent.putExtra("name", type.name);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
        rv.setAdapter(mAdapter);
        filter();
        return view;
    }

    public void bindDatas(List<PetType> datas) {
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
        if (mAdapter == null) {
            return;
        }
        List<PetType> result = new ArrayList<>();
        // An empty or blank query gives no rows rather than the whole list.
        if (mQueryText.length() > 0) {
            String upper = mQueryText.toUpperCase(Locale.ROOT);
            for (PetType type : mDatas) {
                // A null name or pinyin makes that test false instead of throwing, so an item can
                // still match through its other field.
                boolean byName = type.name != null && type.name.contains(mQueryText);
                // The stored pinyin is compared as it is against the upper-cased query, so it
                // matches only where the stored text is upper case: "jin" becomes "JIN" and
                // matches a stored "JINMAO".
                boolean byPinyin = type.pinyin != null && type.pinyin.startsWith(upper);
                if (byName || byPinyin) {
                    result.add(type);
                }
            }
        }
        mAdapter.setNewData(result);
        // The no-result text appears only for a non-empty query with no match.
        tvNoResult.setVisibility(mQueryText.length() > 0 && result.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
