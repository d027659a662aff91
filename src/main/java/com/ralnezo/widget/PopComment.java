/*
 * Bottom popup with a comment box whose keyboard opens automatically, plus a send button. Typing
 * recolours send: lighter text when the box is empty and the accent colour otherwise. Pressing
 * send hands the text to the listener and closes the popup, or shows a "content cannot be empty"
 * toast when the trimmed text is blank. Showing slides the content up from the bottom, and
 * dismissing slides it down while fading it.
 */
package com.ralnezo.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnezo.chongdu.R;
import com.ralnezo.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopComment extends BasePopupWindow implements View.OnClickListener {
    private Context context;
    private final EditText etComment;
    private final TextView tvSend;
    private OnSendClickedListener onSendClickedListener;

    public PopComment(Context context) {
        super(context);
        setContentView(R.layout.pop_comment);
        this.context = context;
        tvSend = findViewById(R.id.tv_send);
        etComment = findViewById(R.id.et_comment);
        setClipChildren(false);
        // Asks the popup to bring up the soft keyboard on the comment box whenever it is shown.
        setAutoShowInputMethod(etComment,true);
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The colour test uses the untrimmed text, so "   " turns send to the accent
                // colour even though onClick later rejects it as blank.
                if(TextUtils.isEmpty(etComment.getText().toString())){
                    tvSend.setTextColor(PopComment.this.context.getResources().getColor(R.color.txtLighter));
                }else{
                    tvSend.setTextColor(PopComment.this.context.getResources().getColor(R.color.colorAccent));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setOnSendClickedListener(OnSendClickedListener onSendClickedListener) {
        this.onSendClickedListener = onSendClickedListener;
    }

    private void bindEvent(){
        tvSend.setOnClickListener(this);
    }

    @Override
    public Animator onCreateShowAnimator() {
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }


    @Override
    public Animator onCreateDismissAnimator() {
        Animator animat = null;
        // HONEYCOMB is API 11; below it this returns null, which means no dismiss animator.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            AnimatorSet set = new AnimatorSet();
            // With no display view the set stays empty, so the dismiss has no visible motion.
            if (getDisplayAnimateView() != null) {
                // Moves the content 250 px down over 400 ms while alpha drops from 1.0 to 0.4 over
                // 375 ms, with both starting together.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0f, 250f ).setDuration(400);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(getDisplayAnimateView(), "alpha", 1.0f, 0.4f).setDuration(375);
                set.playTogether(animator1, animator2);
            }
            animat = set;
        }
        return animat;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_send){
            // With no listener set, a send tap does nothing at all, not even the empty-content
            // toast.
            if(null != onSendClickedListener){
                if(TextUtils.isEmpty(etComment.getText().toString().trim())){
                    ToastUtils.showToast(context, "内容不能为空");
                }else{
                    // Trimming is used only for the blank check; the listener receives the text as
                    // typed, so "  hi " stays padded.
                    onSendClickedListener.onSendClicked(etComment.getText().toString());
                    dismiss();
                }
            }
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public interface OnSendClickedListener {
        void onSendClicked(String content);
    }
}
