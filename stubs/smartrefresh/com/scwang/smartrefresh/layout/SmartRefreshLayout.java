// Stand-in for SmartRefreshLayout 1.0.x (not served): holds one content view, calls refresh/load-more listeners on a
// pull gesture, autoRefresh/autoLoadmore, or when the content is scrolled to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private boolean mEnableLoadmoreWhenContentNotFull = false;
    private boolean mLoadmoreFinished = false;
    private boolean mRefreshing;
    private boolean mLoading;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    private View mContent;
    private View mScrollTarget;
    private View mHeader;
    private View mFooter;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private final float mMaxDrag;
    private float mDownY;
    private float mLastY;
    private int mDragMode; // 0 none, 1 pulling down (refresh), -1 pulling up (load more)
    private boolean mTargetAtEnd;

    private final RecyclerView.OnScrollListener mRecyclerScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                tryAutoLoadmore();
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mTreeScroll = () -> {
        View target = mScrollTarget;
        if (target == null || target instanceof RecyclerView) {
            return;
        }
        boolean atEnd = !target.canScrollVertically(1) && target.canScrollVertically(-1);
        if (atEnd && !mTargetAtEnd) {
            tryAutoLoadmore();
        }
        mTargetAtEnd = atEnd;
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mTriggerDistance = 60 * density;
        mMaxDrag = 120 * density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        resolveChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resolveChildren();
        getViewTreeObserver().addOnScrollChangedListener(mTreeScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mTreeScroll);
        super.onDetachedFromWindow();
    }

    /**
     * Only ClassicsHeader and ClassicsFooter children are taken as header and footer, and with
     * neither there is nothing to show. The library accepts any RefreshHeader or RefreshFooter and
     * supplies default ones when the layout has none.
     */
    private void resolveChildren() {
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsFooter) {
                if (mFooter != child) {
                    mFooter = child;
                    placeEdge(child, Gravity.BOTTOM);
                }
            } else if (child instanceof ClassicsHeader) {
                if (mHeader != child) {
                    mHeader = child;
                    placeEdge(child, Gravity.TOP);
                }
            } else if (content == null) {
                content = child;
            }
        }
        mContent = content;
        View target = content == null ? null : findScrollTarget(content);
        if (target != mScrollTarget) {
            if (mScrollTarget instanceof RecyclerView) {
                ((RecyclerView) mScrollTarget).removeOnScrollListener(mRecyclerScroll);
            }
            mScrollTarget = target;
            if (target instanceof RecyclerView) {
                ((RecyclerView) target).addOnScrollListener(mRecyclerScroll);
            }
        }
    }

    private static void placeEdge(View child, int gravity) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        LayoutParams flp = lp instanceof LayoutParams ? (LayoutParams) lp
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flp.gravity = gravity;
        child.setLayoutParams(flp);
        child.setVisibility(GONE);
    }

    private static boolean isScrollable(View v) {
        return v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof NestedScrollView || v instanceof WebView;
    }

    /** The view that scrolls: the content itself, or the shallowest scrolling view inside it. */
    private static View findScrollTarget(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (isScrollable(v)) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private View target() {
        if (mScrollTarget == null) {
            resolveChildren();
        }
        return mScrollTarget;
    }

    private boolean contentIsFull() {
        View t = target();
        return t != null && (t.canScrollVertically(1) || t.canScrollVertically(-1));
    }

    private boolean canLoadmoreNow() {
        return mEnableLoadmore && !mLoadmoreFinished && !mLoading && !mRefreshing && mLoadmoreListener != null;
    }

    private boolean canRefreshNow() {
        return mEnableRefresh && !mRefreshing && !mLoading;
    }

    private void tryAutoLoadmore() {
        if (mEnableAutoLoadmore && canLoadmoreNow()) {
            startLoadmore();
        }
    }

    // ---- pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = mLastY = ev.getY();
            mDragMode = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && decideDrag(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Starts a pull when the move is past the slop and the content is at the matching end. */
    private boolean decideDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View t = target();
        if (t == null || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        if (dy > 0 && canRefreshNow() && !t.canScrollVertically(-1)) {
            mDragMode = 1;
        } else if (dy < 0 && canLoadmoreNow() && !t.canScrollVertically(1)
                && (mEnableLoadmoreWhenContentNotFull || contentIsFull())) {
            mDragMode = -1;
        }
        mLastY = ev.getY();
        return mDragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragMode == 0) {
            // Nothing under the finger took the touch: the pull can still start from here.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownY = mLastY = ev.getY();
                return mEnableRefresh || mEnableLoadmore || super.onTouchEvent(ev);
            }
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !decideDrag(ev)) {
                return super.onTouchEvent(ev);
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                mLastY = ev.getY();
                float offset = (mLastY - mDownY) / 2f;
                offset = mDragMode > 0 ? Math.max(0, Math.min(offset, mMaxDrag))
                        : Math.min(0, Math.max(offset, -mMaxDrag));
                if (mContent != null) {
                    mContent.setTranslationY(offset);
                }
                if (mDragMode > 0 && mHeader instanceof ClassicsHeader) {
                    mHeader.setVisibility(VISIBLE);
                    ((ClassicsHeader) mHeader).setStateText(offset >= mTriggerDistance
                            ? ClassicsHeader.REFRESH_HEADER_RELEASE : ClassicsHeader.REFRESH_HEADER_PULLDOWN);
                } else if (mDragMode < 0 && mFooter instanceof ClassicsFooter) {
                    mFooter.setVisibility(VISIBLE);
                    ((ClassicsFooter) mFooter).setStateText(-offset >= mTriggerDistance
                            ? ClassicsFooter.REFRESH_FOOTER_RELEASE : ClassicsFooter.REFRESH_FOOTER_PULLUP);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float offset = Math.abs(mLastY - mDownY) / 2f;
                int mode = mDragMode;
                mDragMode = 0;
                if (mContent != null) {
                    mContent.animate().translationY(0).setDuration(200).start();
                }
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.min(offset, mMaxDrag) >= mTriggerDistance;
                if (mode > 0) {
                    if (release && canRefreshNow()) {
                        startRefresh();
                    } else {
                        showHeader(false);
                    }
                } else {
                    if (release && canLoadmoreNow()) {
                        startLoadmore();
                    } else {
                        showFooter(false);
                    }
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void showHeader(boolean show) {
        if (mHeader != null) {
            if (show && mHeader instanceof ClassicsHeader) {
                ((ClassicsHeader) mHeader).setStateText(ClassicsHeader.REFRESH_HEADER_REFRESHING);
            }
            mHeader.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void showFooter(boolean show) {
        if (mFooter != null) {
            if (show && mFooter instanceof ClassicsFooter) {
                ((ClassicsFooter) mFooter).setStateText(ClassicsFooter.REFRESH_FOOTER_LOADING);
            }
            mFooter.setVisibility(show ? VISIBLE : GONE);
        }
    }

    // ---- state ----

    private void startRefresh() {
        mRefreshing = true;
        showHeader(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        showFooter(true);
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (!canRefreshNow()) {
            return false;
        }
        if (delayed <= 0) {
            startRefresh();
        } else {
            postDelayed(() -> {
                if (canRefreshNow()) {
                    startRefresh();
                }
            }, delayed);
        }
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        return autoLoadmore(0);
    }

    @Override
    public boolean autoLoadmore(int delayed) {
        if (!canLoadmoreNow()) {
            return false;
        }
        if (delayed <= 0) {
            startLoadmore();
        } else {
            postDelayed(() -> {
                if (canLoadmoreNow()) {
                    startLoadmore();
                }
            }, delayed);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        // The success flag is ignored and the header just hides. The library tells the header the
        // outcome, so ClassicsHeader shows its finished or failed text before it retracts.
        Runnable finish = () -> {
            mRefreshing = false;
            showHeader(false);
        };
        if (delayed <= 0) {
            finish.run();
        } else {
            postDelayed(finish, delayed);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0, true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        return finishLoadmore(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        return finishLoadmore(0, success);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed, boolean success) {
        // The success flag is ignored here too and the footer just hides; the library passes the
        // outcome to the footer first.
        Runnable finish = () -> {
            mLoading = false;
            showFooter(false);
        };
        if (delayed <= 0) {
            finish.run();
        } else {
            postDelayed(finish, delayed);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (finished && mLoading) {
            finishLoadmore();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    @Override
    public boolean isEnableLoadmore() {
        return mEnableLoadmore;
    }

    @Override
    public boolean isLoadmoreFinished() {
        return mLoadmoreFinished;
    }
}
