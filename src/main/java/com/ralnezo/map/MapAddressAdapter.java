/*
 * Shows map place search results in a RecyclerView as single-choice rows. Each row has a title,
 * the area name joined to the snippet, and a selected or unselected check icon. The chosen index
 * lives in selectPosition, and setList resets it to 0, so the first row of a new result list
 * starts as the choice. A row tap stores its index there and passes it to the registered listener,
 * if one is set. Icons follow selectPosition only when a row is bound.
 */
package com.ralnezo.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.ralnezo.chongdu.R;

import java.util.List;

public class MapAddressAdapter extends RecyclerView.Adapter<MapAddressAdapter.MyHolder> {

    private Context mContext;
    private List<PoiItem> mList;
    private OnItemClickLisenter mOnItemClickLisenter;
    /**
     * Index of the chosen row, 0 by default, so the first row shows as selected until a tap or
     * setSelectPosition changes it.
     */
    private int selectPosition = 0;

    public MapAddressAdapter(Context context, List<PoiItem> list){
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replacing the list resets the choice to the first row before the full redraw.
     */
    public void setList(List<PoiItem> list){
        this.mList = list;
        setSelectPosition(0);
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition){
        this.selectPosition = selectPosition;
    }

    public int getSelectPositon() {
        return selectPosition;
    }

    public void setOnItemClickLisenter(OnItemClickLisenter listener){
        this.mOnItemClickLisenter = listener;
    }

    public interface OnItemClickLisenter{
        void onItemClick(int pos);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_info, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The position is stored on the row view as a tag, so the click handler reads the index
        // this view was last bound to rather than a captured value.
        holder.itemView.setTag(position);
        PoiItem item = mList.get(position);
        if(position == getSelectPositon()){
            holder.img.setImageResource(R.mipmap.cb_select4);
        }else {
            holder.img.setImageResource(R.mipmap.cb_unselect4);
        }
        holder.mTvTitle.setText(item.getTitle());
        // Area name and snippet are joined with no separator between them.
        holder.mTvMessage.setText(item.getAdName()+item.getSnippet());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the tapped index, then notifies the listener if one is registered; the
                // icons change only when rows are next bound.
                Integer pos = (Integer) view.getTag();
                setSelectPosition(pos);
                if(mOnItemClickLisenter != null){
                    mOnItemClickLisenter.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the RecyclerView never calls onBindViewHolder against
        // it.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the row's title, message and check icon views, looked up once when the row is
     * inflated.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvMessage;
        ImageView img;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvMessage = itemView.findViewById(R.id.tv_message);
            img = itemView.findViewById(R.id.img);
        }
    }
}
