/*
 * Filters pet types from every level by a query and shows the matches in a RecyclerView. bindDatas
 * and bindQueryText store their input and refilter; filtering waits until onCreateView has created
 * the adapter, which then filters once. A tap is handed to the listener set through
 * setOnItemClickListener, so the host page decides what a pick does. The fragment never sets a
 * result or finishes the activity itself.
 */
package com.ralnezo.ui.search;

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
import com.github.promeg.pinyinhelper.Pinyin;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 关联宠物种类的搜索结果：在全部层级（分类、子类、品种）里按名称或拼音首部匹配，点中一项交给
 * OnItemClickListener，由页面把它勾选上。
 */
public class SearchRelevantPetTypeFragment extends Fragment {

    private final List<PetType> mDatas = new ArrayList<>();
    private String mQueryText = "";
    private BaseQuickAdapter<PetType, BaseViewHolder> mAdapter;
    private TextView tvNoResult;
    /**
     * Read at tap time, so it may be set before or after the view is created; while it is null,
     * taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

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
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(mAdapter.getData().get(position));
            }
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void filter() {
        if (mAdapter == null) {
            return;
        }
        List<PetType> result = new ArrayList<>();
        // An empty query gives an empty list and hides the no-result text.
        if (mQueryText.length() > 0) {
            String upper = mQueryText.toUpperCase(Locale.ROOT);
            for (PetType type : mDatas) {
                // Items without a name are skipped entirely, even when they carry a pinyin.
                if (type.name == null) {
                    continue;
                }
                // The stored pinyin is preferred; only when it is null is it computed from the
                // name and upper-cased. A type named 金毛 with no stored pinyin is matched against
                // "JINMAO", so the query "jin", upper-cased to "JIN", finds it.
                String pinyin = type.pinyin != null ? type.pinyin : Pinyin.toPinyin(type.name, "").toUpperCase(Locale.ROOT);
                if (type.name.contains(mQueryText) || pinyin.startsWith(upper)) {
                    result.add(type);
                }
            }
        }
        mAdapter.setNewData(result);
        // The no-result text shows only when a non-empty query matched nothing.
        tvNoResult.setVisibility(mQueryText.length() > 0 && result.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public interface OnItemClickListener {
        void onItemClick(PetType data);
    }
}
