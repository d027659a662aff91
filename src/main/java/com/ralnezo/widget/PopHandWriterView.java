/*
 * Bottom popup that captures a handwritten signature on a LinePathView and saves it as a PNG. The
 * type string picks the mode: "1" for a name signature and "2" for a date. The mode sets the hint
 * text, the toast shown when nothing is drawn, and the saved file's name prefix. Saving happens
 * only once the canvas has been touched. The file name then goes to OnItemClickedListener and the
 * popup dismisses.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.ToastUtils;

import java.io.IOException;

import razerdp.basepopup.BasePopupWindow;

public class PopHandWriterView extends BasePopupWindow {
    OnItemClickedListener onItemClickedListener;
    private String type;
    Context mContext;

    public PopHandWriterView(Context context, String type) {
        super(context);
        setContentView(R.layout.pop_hand_writer);
        this.mContext = context;
        this.type = type;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    private void initView() {
        LinePathView linePathView = findViewById(R.id.line_path_view);
        SuperTextView btnClean = findViewById(R.id.tv_clean);
        TextView tvTip = findViewById(R.id.tv_tip);
        SuperTextView btnSave = findViewById(R.id.tv_save);
        switch (type) {
            case "1":
                //姓名手签
                tvTip.setText("请在上面空白框签名");
                break;
            case "2":
                //日期手签
                tvTip.setText("请在上面空白框签署日期");
                break;
            default:
                break;

        }
        // Pen settings are applied before the first clear, and the clean button applies them again
        // after each later clear.
        linePathView.setPaintWidth(10);
        linePathView.setPenColor(Color.BLACK);
        linePathView.clear();

        btnClean.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clear runs first, and the width and color are then set again, so every redraw
                // starts with the same black pen of width 10.
                linePathView.clear();
                linePathView.setPaintWidth(10);
                linePathView.setPenColor(Color.BLACK);
            }

        });
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getTouched stops an empty canvas from being saved; an untouched canvas gets a
                // mode-specific toast instead.
                if (linePathView.getTouched()) {
                    try {
                        // Stays empty for any type other than "1" or "2". Nothing is saved then,
                        // but the listener still receives the empty name.
                        String bitmapName = "";
                        switch (type) {
                            case "1":
                                //姓名手签
                                bitmapName = "cd_sign_name_" + System.currentTimeMillis() + ".png";
                                // The millisecond timestamp makes each file name distinct, for
                                // example cd_sign_name_ followed by the current time and .png.
                                linePathView.save(bitmapName, true, 10);
                                break;
                            case "2":
                                //日期手签
                                bitmapName = "cd_sign_date_" + System.currentTimeMillis() + ".png";
                                linePathView.save(bitmapName, true, 10);
                                break;
                            default:
                                break;
                        }
                        // With no listener set, the image is still saved but the popup stays open.
                        if (onItemClickedListener != null) {
                            onItemClickedListener.onItemClicked(bitmapName);
                            dismiss();
                        }
                    } catch (IOException e) {
                        // A failed save is only logged: the listener is not called and the popup
                        // stays open.
                        e.printStackTrace();
                    }
                } else {
                    switch (type) {
                        case "1":
                            //姓名手签
                            ToastUtils.showToast(mContext, "请签名");
                            break;
                        case "2":
                            //日期手签
                            ToastUtils.showToast(mContext, "请签署日期");
                            break;
                        default:
                            break;
                    }

                }
            }

        });
    }

    /**
     * Receives the same name string that was passed to LinePathView.save.
     */
    public interface OnItemClickedListener {
        void onItemClicked(String path);
    }
}
