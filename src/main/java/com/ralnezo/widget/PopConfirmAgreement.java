/*
 * Shows a centered agreement popup that reports whether the user accepts or refuses. The
 * constructor sets the content view before initView, which finds the text view and the two buttons
 * in it. initView links the two bracketed titles of the agreement string and wires the buttons.
 * The button labels come from the layout. Each button dismisses the popup and then calls the
 * optional OnAgreementConfirm listener.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopConfirmAgreement extends BasePopupWindow {

    private Context mContext;

    TextView tvAgreement, tvNo, tvYes;

    /**
     * Null is allowed; the buttons then only dismiss.
     */
    private OnAgreementConfirm onAgreementConfirm;

    public interface OnAgreementConfirm {
        public void onAgreemntConfirmed();

        public void onAgreementRefused();
    }

    public PopConfirmAgreement(Context context) {
        super(context);
        setContentView(R.layout.pop_confirm_agreement);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnAgreementConfirm(OnAgreementConfirm onAgreementConfirm2) {
        this.onAgreementConfirm = onAgreementConfirm2;
    }

    private void initView() {
        this.tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        this.tvYes = (TextView) findViewById(R.id.tv_yes);
        this.tvNo = (TextView) findViewById(R.id.tv_no);

        // Make the two 《...》 titles in the text clickable links
        try {
            String str = this.mContext.getResources().getString(R.string.confirm_agreement);
            int one = str.indexOf("《");
            int two = str.indexOf("》");
            // Searching from two finds the second opening bracket after the first title. For
            // "《A》和《B》", one=0, two=2, three=4 and four=6.
            int three = str.indexOf("《", two);
            int four = str.indexOf("》", three);

            SpannableString spannableString = new SpannableString(str);
            MyClickableSpan myClickableSpan = new MyClickableSpan(this.mContext, 2, false);
            // two+1 and four+1 make the spans end after each closing bracket. A missing bracket
            // gives -1 and setSpan throws; the catch then keeps the plain text from the layout.
            spannableString.setSpan(myClickableSpan, one, two + 1, 17);
            spannableString.setSpan(new MyClickableSpan(this.mContext, 1, false), three, four + 1, 17);
            this.tvAgreement.setText(spannableString);
            // Required so that taps on the spans are delivered to them.
            this.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        }catch (Exception e){}


        this.tvNo.setOnClickListener(v -> {
            dismiss();
            if (onAgreementConfirm!=null){
                onAgreementConfirm.onAgreementRefused();
            }
        });

        // Closes first, then calls back. If no listener is set, a tap only closes the popup.
        this.tvYes.setOnClickListener(v -> {
            dismiss();
            if (onAgreementConfirm!=null){
                onAgreementConfirm.onAgreemntConfirmed();
            }
        });
    }
}
