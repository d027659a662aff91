// Stand-in for ExpandableTextView (cn.carbs, not served): a TextView cut to a few lines that a tap expands or shrinks, reporting the state.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    private int mMaxLinesOnShrink = 3;
    private int mCurrState = STATE_SHRINK;
    private OnExpandListener mOnExpandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyState();
        setOnClickListener(v -> toggle());
    }

    /**
     * Only the line limit and an end ellipsis change here; cn.carbs ExpandableTextView instead
     * trims the text itself and appends tap hints for expanding and shrinking.
     */
    private void applyState() {
        if (mCurrState == STATE_EXPAND) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(mMaxLinesOnShrink);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    private void toggle() {
        if (mCurrState == STATE_SHRINK) {
            if (getLayout() != null && getLayout().getLineCount() > 0
                    && getLayout().getEllipsisCount(getLayout().getLineCount() - 1) == 0
                    && getLineCount() <= mMaxLinesOnShrink) {
                // Everything already fits: nothing to expand.
                return;
            }
            mCurrState = STATE_EXPAND;
            applyState();
            if (mOnExpandListener != null) {
                mOnExpandListener.onExpand(this);
            }
        } else {
            mCurrState = STATE_SHRINK;
            applyState();
            if (mOnExpandListener != null) {
                mOnExpandListener.onShrink(this);
            }
        }
    }

    public void setExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    public int getExpandState() {
        return mCurrState;
    }

    public void setMaxLinesOnShrink(int maxLines) {
        mMaxLinesOnShrink = maxLines;
        applyState();
    }

    /** Rebinds a recycled row: text plus its remembered state (the width hint is not needed here). */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        mCurrState = expandState == STATE_EXPAND ? STATE_EXPAND : STATE_SHRINK;
        applyState();
        setText(text);
    }
}
