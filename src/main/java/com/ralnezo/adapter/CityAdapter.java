/*
 * Feeds CityEntity rows to the indexable list library, which groups them and asks for two holder
 * kinds, index titles and city rows. Each city row shows its name trimmed. The re-locate button is
 * visible only on the row whose raw name starts with a space. Its taps go to the single listener
 * set through setmOnReLocClickListener.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Cities of PickCityActivity grouped under their first pinyin letter. The located-city header row
 * (its name starts with a space, as PickCityActivity writes it) also offers "重新定位".
 */
public class CityAdapter extends IndexableAdapter<CityEntity> {

    private final LayoutInflater mInflater;
    /**
     * May stay null, and re-locate taps are then ignored.
     */
    private OnReLocClickListener mOnReLocClickListener;

    public interface OnReLocClickListener {
        void onReLoc();
    }

    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setmOnReLocClickListener(OnReLocClickListener listener) {
        this.mOnReLocClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new IndexVH(mInflater.inflate(R.layout.item_city_index, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVH(mInflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        ContentVH vh = (ContentVH) holder;
        // A null name becomes empty, so it shows blank and never counts as the located row.
        String name = entity.getName() == null ? "" : entity.getName();
        // trim hides the leading-space marker from the user, while the check below still reads the
        // untrimmed name.
        vh.tvName.setText(name.trim());
        // Only a leading space counts. A name with trailing spaces alone gets no button.
        boolean located = name.startsWith(" ");
        vh.tvReLoc.setVisibility(located ? View.VISIBLE : View.GONE);
        // The listener is set on every row, hidden ones included, but only a visible button can
        // receive a tap.
        vh.tvReLoc.setOnClickListener(v -> {
            if (mOnReLocClickListener != null) {
                mOnReLocClickListener.onReLoc();
            }
        });
    }

    private static class IndexVH extends RecyclerView.ViewHolder {
        TextView tvIndex;

        IndexVH(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
        }
    }

    private static class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvReLoc;

        ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvReLoc = itemView.findViewById(R.id.tv_reloc);
        }
    }
}
