// Stand-in for IndexableRecyclerView 1.3.x (not served): a RecyclerView of letter-grouped rows (headers first) with a touchable letter bar and a centre overlay.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class IndexableLayout extends FrameLayout {
    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;
    public static final int MODE_NONE = 2;
    static final String INDEX_SIGN = "#";

    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private TextView mCenterOverlay;
    private RecyclerView.LayoutManager mLayoutManager;
    private IndexableAdapter mAdapter;
    private final List<IndexableHeaderAdapter> mHeaderAdapters = new ArrayList<>();
    private final List<EntityWrapper> mItems = new ArrayList<>();
    private final RealAdapter mRealAdapter = new RealAdapter();
    private int mCompareMode = MODE_FAST;
    private boolean mShowAllLetter = true;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Only FrameLayout reads attrs. The letter bar's colour, text size and spacing are fixed in
    // code, and no sticky group title is pinned over the list. IndexableRecyclerView, by contrast,
    // reads its indexBar_ XML attributes and can pin the current group's title.
    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setVerticalScrollBarEnabled(false);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        LayoutParams barParams = new LayoutParams(dp(24), ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addView(mIndexBar, barParams);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        adapter.setCompareMode(mCompareMode);
        if (mRecyclerView.getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        mRecyclerView.setAdapter(mRealAdapter);
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaderAdapters.add(adapter);
        adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    public <T> void removeHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaderAdapters.remove(adapter);
        rebuild();
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        if (mAdapter != null) {
            mAdapter.setCompareMode(mode);
            rebuild();
        }
    }

    public void showAllLetter(boolean show) {
        mShowAllLetter = show;
        rebuild();
    }

    public void setIndexBarVisibility(boolean visible) {
        mIndexBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOverlayStyle_Center() {
        if (mCenterOverlay == null) {
            mCenterOverlay = new TextView(getContext());
            mCenterOverlay.setTextColor(Color.WHITE);
            mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            mCenterOverlay.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0x99000000);
            bg.setCornerRadius(dp(8));
            mCenterOverlay.setBackground(bg);
            mCenterOverlay.setVisibility(GONE);
            LayoutParams lp = new LayoutParams(dp(70), dp(70));
            lp.gravity = Gravity.CENTER;
            addView(mCenterOverlay, lp);
        }
    }

    private void rebuild() {
        mItems.clear();
        List<String> indexes = new ArrayList<>();
        for (IndexableHeaderAdapter header : mHeaderAdapters) {
            mItems.addAll(header.getWrappers());
            if (header.getIndex() != null && !indexes.contains(header.getIndex())) {
                indexes.add(header.getIndex());
            }
        }
        if (mAdapter != null) {
            mItems.addAll(mAdapter.getWrappers());
        }
        if (mShowAllLetter) {
            for (char c = 'A'; c <= 'Z'; c++) {
                indexes.add(String.valueOf(c));
            }
            indexes.add(INDEX_SIGN);
        } else if (mAdapter != null) {
            for (Object o : mAdapter.getWrappers()) {
                EntityWrapper w = (EntityWrapper) o;
                if (w.isTitle() && !indexes.contains(w.getIndex())) {
                    indexes.add(w.getIndex());
                }
            }
        }
        mIndexBar.setIndexes(indexes);
        mRealAdapter.notifyDataSetChanged();
    }

    private void scrollToIndex(String index) {
        for (int i = 0; i < mItems.size(); i++) {
            if (index.equals(mItems.get(i).getIndex())) {
                if (mLayoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(i, 0);
                } else {
                    mRecyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private void showOverlay(String index) {
        if (mCenterOverlay == null) {
            return;
        }
        if (index == null) {
            mCenterOverlay.setVisibility(GONE);
        } else {
            mCenterOverlay.setText(index);
            mCenterOverlay.setVisibility(VISIBLE);
        }
    }

    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Map<Integer, IndexableHeaderAdapter> mHeaderTypes = new HashMap<>();

        @Override
        public int getItemViewType(int position) {
            EntityWrapper w = mItems.get(position);
            if (w.getHeaderAdapter() != null && !w.isTitle() && !w.isContent()) {
                mHeaderTypes.put(w.getItemType(), w.getHeaderAdapter());
            }
            return w.getItemType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == EntityWrapper.TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            } else if (viewType == EntityWrapper.TYPE_CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            return mHeaderTypes.get(viewType).onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final EntityWrapper w = mItems.get(position);
            if (w.isTitle()) {
                mAdapter.onBindTitleViewHolder(holder, w.getIndexTitle());
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemTitleClickListener l = mAdapter.getOnItemTitleClickListener();
                    int pos = holder.getAdapterPosition();
                    if (l != null && pos != RecyclerView.NO_POSITION) {
                        l.onItemClick(v, pos, w.getIndexTitle());
                    }
                });
            } else if (w.getHeaderAdapter() != null) {
                w.getHeaderAdapter().onBindContentViewHolder(holder, w.getData());
            } else {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) w.getData());
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener l = mAdapter.getOnItemContentClickListener();
                    int pos = holder.getAdapterPosition();
                    if (l != null && pos != RecyclerView.NO_POSITION) {
                        l.onItemClick(v, w.getOriginalPosition(), pos, w.getData());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mAdapter == null ? 0 : mItems.size();
        }
    }

    /** The vertical letter column; touching it jumps the list to that letter. */
    private class IndexBar extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> mIndexes = new ArrayList<>();
        private final float mItemHeight;

        IndexBar(Context context) {
            super(context);
            mPaint.setColor(0xFF666666);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
            mItemHeight = dp(16);
        }

        void setIndexes(List<String> indexes) {
            mIndexes.clear();
            mIndexes.addAll(indexes);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int wanted = (int) (mItemHeight * mIndexes.size()) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = getWidth() / 2f;
            for (int i = 0; i < mIndexes.size(); i++) {
                String text = mIndexes.get(i);
                if (text.length() > 1) {
                    text = text.substring(0, 1);
                }
                canvas.drawText(text, x, getPaddingTop() + mItemHeight * (i + 1) - mItemHeight / 4, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mIndexes.isEmpty()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE: {
                    int i = (int) ((event.getY() - getPaddingTop()) / mItemHeight);
                    i = Math.max(0, Math.min(mIndexes.size() - 1, i));
                    String index = mIndexes.get(i);
                    showOverlay(index);
                    scrollToIndex(index);
                    return true;
                }
                default:
                    showOverlay(null);
                    return true;
            }
        }
    }
}
