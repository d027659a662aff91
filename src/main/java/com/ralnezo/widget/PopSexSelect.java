/*
 * A bottom sheet offering three choices plus cancel, each choice reported to the listener as a
 * string code. Choice taps dismiss first and then call onMessageClicked; cancel only dismisses.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopSexSelect extends BasePopupWindow {

    OnItemClickedListener onItemClickedListener;

    public interface OnItemClickedListener {

        /**
         * Receives "1", "0" or "-1" for the man, woman and no option views respectively.
         */
        void onMessageClicked(String sex);

    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public PopSexSelect(Context context) {
        super(context);
        setContentView(R.layout.pop_sex_select);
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
        // tvWoman is looked up as a plain TextView while the others are SuperTextView; only a
        // click listener is attached, so the type difference does not matter here.
        SuperTextView tvMan = (SuperTextView) findViewById(R.id.tv_man);
        TextView tvWoman = (TextView) findViewById(R.id.tv_woman);
        SuperTextView tvNo = (SuperTextView) findViewById(R.id.tv_no);

        SuperTextView tvCancel = (SuperTextView) findViewById(R.id.tv_cancel);
        // Cancel closes whether or not a listener is set.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Each choice handler does nothing when no listener is set, so the sheet stays open on a
        // tap in that case. With a listener, it closes before reporting.
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickedListener != null) {
                    dismiss();
                    onItemClickedListener.onMessageClicked("1");
                }
            }
        });

        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickedListener != null) {
                    dismiss();
                    onItemClickedListener.onMessageClicked("0");
                }
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickedListener != null) {
                    dismiss();
                    onItemClickedListener.onMessageClicked("-1");
                }
            }
        });

    }
}
