/*
 * Shows a list of service types as rows of icon and name. The type value given at construction
 * decides how the untyped list is read: 1 reads HomeIconEntity.ServiceTypeListBean elements, and
 * any other value reads ServiceType. Each row's click passes its position, name and id to the
 * onItemClickListener. ViewHolder gets its views through ButterKnife.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HomeIconEntity;
import com.ralnezo.entity.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class MyTypeAdapter extends RecyclerView.Adapter<MyTypeAdapter.ViewHolder> {
    /**
     * The adapter keeps the caller's list, so changes made to that list show up only after the
     * adapter is notified. An element of the wrong class for type throws ClassCastException while
     * binding.
     */
    private List<?> list = new ArrayList<>();
    private Context context;
    private final LayoutInflater layoutInflater;
    private int type;
    private onItemClickListener onItemClickListener;

    public MyTypeAdapter(Context context, List<?> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(MyTypeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view;
        view = layoutInflater.inflate(R.layout.item_choose_type, viewGroup, false);
        return new MyTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTypeAdapter.ViewHolder viewHolder, int i) {
        String name = null;
        String imgUrl = null;
        int id = 0;
        // With type 1 the values come from getters; otherwise they are read directly from the
        // public fields of ServiceType.
        if (1 == type) {
            HomeIconEntity.ServiceTypeListBean bean = (HomeIconEntity.ServiceTypeListBean) list.get(i);
            name = bean.getName();
            id = bean.getId();
            imgUrl = bean.getImg();
        } else {
            ServiceType type = (ServiceType) list.get(i);
            name = type.name;
            id = type.id;
            imgUrl = type.img;
        }
        viewHolder.textview.setText(name);


        // The image is loaded only on the main thread; on any other thread the ImageView keeps
        // whatever image it already had.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(imgUrl).error(R.mipmap.default_avatar).into(viewHolder.imageview);
        }
        // Copied into effectively final locals so that the lambda can capture them.
        int nid = id;
        String finalName = name;
        // The lambda captures the bind-time position i and calls the listener with no null check,
        // so setOnItemClickListener must be called before any row is clicked.
        viewHolder.llContent.setOnClickListener(v -> onItemClickListener.onItemClick(i, finalName, nid));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview)
        ImageView imageview;
        @BindView(R.id.textview)
        TextView textview;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        /**
         * ButterKnife.bind fills the three fields through the generated
         * MyTypeAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface onItemClickListener {
        void onItemClick(int pos, String name, int id);
    }
}
