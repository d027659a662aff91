/*
 * Shows recommendation groups, one item_quanzi_recommend row per QuanziRecommend. Each row's title
 * is the group's tagName, and a nested three-column grid lists its worlds through a new
 * QuanziRecommendItemAdapter. ViewHolder binds its two views with ButterKnife at creation. The
 * list passed to the constructor is used as given for counting and lookup.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.widget.GradientColorTextView;

import java.util.ArrayList;
import java.util.List;

public class QuanziRecommendAdapter extends RecyclerView.Adapter<QuanziRecommendAdapter.ViewHolder> {

    private List<QuanziRecommend> list = new ArrayList<>();
    private Context context;
    private final LayoutInflater layoutInflater;

    public QuanziRecommendAdapter(Context context, List<QuanziRecommend> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public QuanziRecommendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_quanzi_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuanziRecommendAdapter.ViewHolder holder, int position) {
        QuanziRecommend tagBean = list.get(position);

        holder.tvTag1.setText(tagBean.tagName);
        // A fresh inner adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous group's entries.
        QuanziRecommendItemAdapter itemAdapter = new QuanziRecommendItemAdapter(context, tagBean.worlds);
        holder.rvQuanzi.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rvQuanzi.setAdapter(itemAdapter);

    }

    @Override
    public int getItemCount() {
        // Sized from the caller's list, so changes to it need a notify call before they appear.
        return list.size();
    }

    public interface onItemClickListener {
        void onItemClick(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag1)
        GradientColorTextView tvTag1;
        @BindView(R.id.rv_quanzi)
        RecyclerView rvQuanzi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
