/*
 * A bottom sheet for picking a report type and handing it to a listener. Two text options set the
 * pending type field and swap their colors. The confirm button then passes that type on, while a
 * third row passes type 2 at once without waiting for confirm. Each button path ends by dismissing
 * the popup, whether or not a listener is set.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopReport extends BasePopupWindow {


    private Context mContext;
    private int type =-1;     //-1:未选择;0:类型1;1:类型2;

    private OnItemClickedListener onItemClickedListener;

    public interface OnItemClickedListener {
        void onItemClicked(int type);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public PopReport(Context context) {
        super(context);
        setContentView(R.layout.pop_report);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    /**
     * dw and dh go to the base popup as its size; the rest of the setup matches the
     * single-argument constructor.
     */
    public PopReport(Context context, int dw, int dh,boolean isMatchParent) {
        super(context, dw, dh);
        setContentView(R.layout.pop_report);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    private void initView() {

        // Confirm reports only when one of the two options was tapped first, so with type still -1
        // it just closes.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (type != -1) {
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(type);
                }
            }
            dismiss();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        // This row bypasses the selection state: it reports 2 and closes, leaving type untouched.
        findViewById(R.id.rl_type3).setOnClickListener(v -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClicked(2);
            }
            dismiss();
        });

        TextView tvType1 = (TextView)findViewById(R.id.tv_type1);
        TextView tvType2 = (TextView) findViewById(R.id.tv_type2);

        // Tapping an option stores its code and repaints both texts, so only the chosen one shows
        // the accent color; a later tap on the other option overrides both the code and the
        // colors.
        tvType1.setOnClickListener(v -> {
            type = 0;
            tvType1.setTextColor(mContext.getResources().getColor(com.mobile.auth.R.color.colorAccent));
            tvType2.setTextColor(mContext.getResources().getColor(R.color.txtGeneral));
        });

        tvType2.setOnClickListener(v -> {
            type = 1;
            tvType2.setTextColor(mContext.getResources().getColor(com.mobile.auth.R.color.colorAccent));
            tvType1.setTextColor(mContext.getResources().getColor(R.color.txtGeneral));
        });

    }

}
