/*
 * A centered popup with a title and one input whose rules depend on type. 0 is free text up to 10
 * characters, with des as hint. 1 is a decimal price limited to digits and dots. 2 is a whole
 * number up to 5 digits. Focus and the soft keyboard are requested 300 ms after construction. The
 * keyboard's done action or the confirm button, with non-empty input, hides the keyboard,
 * dismisses, passes the text to OnItemClicked and then clears the field. Empty input shows the
 * title as a toast instead.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.DecimalInputTextWatcher;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopAddCustomerSpec extends BasePopupWindow {
    private Context mContext;
    private OnItemClicked onItemClicked;
    /**
     * Only 0, 1 and 2 configure the field. Any other value leaves the layout's defaults.
     */
    private int type = 0;

    public PopAddCustomerSpec(Context context, String title, String des, int type) {
        super(context);
        setContentView(R.layout.pop_add_customer_spec);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        this.type = type;
        initView(title, des);
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView(String title, String des) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        EditText etDes = findViewById(R.id.et_des);
        switch (type) {
            case 0:
                etDes.setHint(des);
                etDes.setInputType(InputType.TYPE_CLASS_TEXT);
                etDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case 1:
                // For price and stock, des is prefilled as editable text with the cursor at its
                // end. When it is empty, the title becomes the hint.
                if (MyUtil.checkIsNotNull(des)) {
                    etDes.setText(des);
                    etDes.setSelection(des.length());
                } else {
                    etDes.setHint(title);
                }
                etDes.addTextChangedListener(new DecimalInputTextWatcher(etDes, 5, 2));
                // Whatever the watcher allows, keystrokes are limited to digits and '.'.
                etDes.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                break;
            case 2:
                if (MyUtil.checkIsNotNull(des)) {
                    etDes.setText(des);
                    etDes.setSelection(des.length());
                } else {
                    etDes.setHint(title);
                }
                etDes.setInputType(InputType.TYPE_CLASS_NUMBER);
                etDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                break;

        }
        SuperTextView tvSure = findViewById(R.id.tv_sure);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etDes.requestFocus();
                PxUtils.showSoftKeyBoard(mContext, etDes);
            }
        }, 300);


        // Only IME_ACTION_DONE is handled. Every other action returns false so the editor's
        // default handling runs.
        etDes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i) {
                    case EditorInfo.IME_ACTION_DONE:
                        if (MyUtil.checkIsNotNull(etDes.getText().toString())) {
                            PxUtils.hideSoftKeyBoard(mContext, etDes);
                            dismiss();
                            if (null != onItemClicked) {
                                onItemClicked.onSureClicked(etDes.getText().toString());
                            }
                            // Cleared after the callback has read the text, with the hint reset
                            // for this type so the popup can be shown again empty.
                            etDes.setText("");
                            switch (type) {
                                case 0:
                                    etDes.setHint("请输入规格选项");
                                    break;
                                case 1:
                                    etDes.setHint("请输入价格");
                                    break;
                                case 2:
                                    etDes.setHint("请输入库存数");
                                    break;
                            }
                            return true;
                        } else {
                            ToastUtils.showToast(mContext, title);
                            // Returning false leaves the popup open and lets the editor apply its
                            // default done handling.
                            return false;
                        }

                }
                return false;
            }
        });


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtil.checkIsNotNull(etDes.getText().toString())) {
                    if (type == 1) {
                        // For prices, text containing consecutive dots is refused with a toast,
                        // and the popup stays open.
                        if (etDes.getText().toString().contains("..") || etDes.getText().toString().contains("...")) {
                            ToastUtils.showToast(mContext, "请填写正确的价格");
                            return;
                        }
                    }
                    PxUtils.hideSoftKeyBoard(mContext, etDes);
                    dismiss();
                    if (null != onItemClicked) {
                        onItemClicked.onSureClicked(etDes.getText().toString());
                    }
                    etDes.setText("");
                    etDes.setHint("请输入规格选项");
                } else {
                    ToastUtils.showToast(mContext, title);
                }
            }
        });

    }


    /**
     * Receives the entered text exactly as typed.
     */
    public interface OnItemClicked {
        abstract void onSureClicked(String s);
    }

}
