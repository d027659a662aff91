/*
 * A bottom sheet with three store actions and a close button, forwarding each action to one of the
 * three methods of OnItemClickedListener. The store entity given to the constructor is kept in a
 * field, and the sheet is sized by dw and dh through the base popup.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.StoreDetailEntity;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopStoreMore extends BasePopupWindow {


    Context mContext;
    private StoreDetailEntity merchant;
    OnItemClickedListener onItemClickedListener;

    /**
     * Each method corresponds to one view: service, message and report.
     */
    public interface OnItemClickedListener {
        void onServiceClicked();

        void onMessageClicked();

        void onReportClicked();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public PopStoreMore(Context context, int dw, int dh, boolean isMatchParent, StoreDetailEntity merchant) {
        super(context, dw, dh);
        setContentView(R.layout.pop_store_more);
        this.mContext = context;
        this.merchant = merchant;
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

    /**
     * The views are looked up in the layout set in the constructor, so that layout must contain
     * all four ids for the listeners below to attach.
     */
    private void initView() {

        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        TextView tvService = (TextView) findViewById(R.id.tv_service);
        TextView tvReport = (TextView) findViewById(R.id.tv_report);

        // The close image dismisses without calling the listener.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // As with the other two actions, this handler needs a listener: without one the tap is
        // ignored and the sheet stays open; with one it dismisses first, then reports.
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickedListener != null) {
                    dismiss();
                    onItemClickedListener.onMessageClicked();
                }
            }
        });

        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickedListener != null) {
                    dismiss();
                    onItemClickedListener.onServiceClicked();
                }
            }
        });

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickedListener != null) {
                    dismiss();
                    onItemClickedListener.onReportClicked();
                }
            }
        });
    }
}
