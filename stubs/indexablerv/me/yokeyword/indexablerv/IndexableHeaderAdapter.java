// Stand-in for IndexableRecyclerView 1.3.x (not served): extra rows shown above the letter groups under their own index entry.
package me.yokeyword.indexablerv;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private final String mIndex;
    private final String mIndexTitle;
    private final List<T> mDatas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public String getIndex() {
        return mIndex;
    }

    public String getIndexTitle() {
        return mIndexTitle;
    }

    public List<T> getItems() {
        return mDatas;
    }

    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    List<EntityWrapper<T>> getWrappers() {
        List<EntityWrapper<T>> result = new ArrayList<>();
        if (mIndexTitle != null) {
            EntityWrapper<T> title = new EntityWrapper<>(mIndex, EntityWrapper.TYPE_TITLE);
            title.setIndexTitle(mIndexTitle);
            result.add(title);
        }
        for (T item : mDatas) {
            EntityWrapper<T> wrapper = new EntityWrapper<>(mIndex, getItemViewType());
            wrapper.setIndexTitle(mIndexTitle);
            wrapper.setData(item);
            wrapper.setHeaderAdapter(this);
            result.add(wrapper);
        }
        return result;
    }

    void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }
}
