// Stand-in for IndexableRecyclerView 1.3.x (not served): holds the items, sorts them into letter groups (pinyin for Chinese) and makes/binds the rows.
package me.yokeyword.indexablerv;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private List<T> mDatas;
    private List<EntityWrapper<T>> mWrappers = new ArrayList<>();
    private int mCompareMode = IndexableLayout.MODE_FAST;
    private OnItemTitleClickListener mTitleClickListener;
    private OnItemContentClickListener<T> mContentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    /**
     * Wrapping, pinyin sorting and grouping run synchronously on the calling thread, and the
     * callback fires before this method returns. IndexableRecyclerView does this conversion on a
     * background executor.
     */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        mDatas = datas;
        mWrappers = transform(datas);
        notifyDataSetChanged();
        if (callback != null) {
            callback.onFinished(mWrappers);
        }
    }

    public List<T> getItems() {
        return mDatas;
    }

    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        mTitleClickListener = listener;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    OnItemTitleClickListener getOnItemTitleClickListener() {
        return mTitleClickListener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    List<EntityWrapper<T>> getWrappers() {
        return mWrappers;
    }

    void setCompareMode(int mode) {
        mCompareMode = mode;
        if (mDatas != null) {
            mWrappers = transform(mDatas);
        }
    }

    void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    static String toPinyin(String field) {
        if (field == null) {
            return "";
        }
        return Pinyin.toPinyin(field, "").toUpperCase(Locale.ROOT);
    }

    static String indexOf(String pinyin) {
        if (pinyin != null && !pinyin.isEmpty()) {
            char c = Character.toUpperCase(pinyin.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return IndexableLayout.INDEX_SIGN;
    }

    private List<EntityWrapper<T>> transform(List<T> datas) {
        List<EntityWrapper<T>> items = new ArrayList<>();
        if (datas == null) {
            return items;
        }
        for (int i = 0; i < datas.size(); i++) {
            T item = datas.get(i);
            String field = item.getFieldIndexBy();
            String pinyin = toPinyin(field);
            item.setFieldPinyinIndexBy(pinyin);
            EntityWrapper<T> wrapper = new EntityWrapper<>();
            wrapper.setData(item);
            wrapper.setOriginalPosition(i);
            wrapper.setIndexByField(field);
            wrapper.setPinyin(pinyin);
            String index = indexOf(pinyin);
            wrapper.setIndex(index);
            wrapper.setIndexTitle(index);
            items.add(wrapper);
        }
        final int mode = mCompareMode;
        Collections.sort(items, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                int byIndex = compareIndex(a.getIndex(), b.getIndex());
                if (byIndex != 0 || mode == IndexableLayout.MODE_NONE) {
                    return byIndex;
                }
                if (mode == IndexableLayout.MODE_ALL_LETTERS) {
                    return a.getPinyin().compareTo(b.getPinyin());
                }
                return 0;
            }
        });
        List<EntityWrapper<T>> result = new ArrayList<>();
        String lastIndex = null;
        for (EntityWrapper<T> wrapper : items) {
            if (!wrapper.getIndex().equals(lastIndex)) {
                lastIndex = wrapper.getIndex();
                result.add(new EntityWrapper<T>(lastIndex, EntityWrapper.TYPE_TITLE));
            }
            result.add(wrapper);
        }
        return result;
    }

    static int compareIndex(String a, String b) {
        boolean aSign = IndexableLayout.INDEX_SIGN.equals(a);
        boolean bSign = IndexableLayout.INDEX_SIGN.equals(b);
        if (aSign || bSign) {
            return aSign == bSign ? 0 : (aSign ? 1 : -1);
        }
        return a.compareTo(b);
    }
}
