/*
 * Bottom popup that offers to open a destination in a map app installed on the phone. The
 * constructor stores the destination's lat, lon and name as strings and builds the view. initView
 * shows a row only when OpenLocalMapUtil reports that row's app as installed. Each row, when
 * tapped, launches an ACTION_VIEW intent built from the stored values and then dismisses the
 * popup. Show and dismiss slide the content in from and out to the bottom over 500 ms.
 */
package com.ralnezo.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.ralnezo.chongdu.R;
import com.ralnezo.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopGuide extends BasePopupWindow {
    private Context mContext;
    /**
     * These are kept as strings and are only parsed to double in openBaiduMap, so a non-numeric
     * value fails there, inside the try.
     */
    private String lat, lon, name;

    public PopGuide(Context context, String lat, String lon, String name) {
        super(context);
        setContentView(R.layout.pop_guide);
        this.mContext = context;
        this.lat = lat;
        this.lon = lon;
        this.name = name;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).duration(500)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().to(Direction.BOTTOM).duration(500)).toDismiss();
    }


    private void initView() {
        LinearLayout ll_gd = (LinearLayout) findViewById(R.id.ll_gd);
        LinearLayout ll_bd = (LinearLayout) findViewById(R.id.ll_bd);
        // If neither check passes, both rows are gone and the popup offers no choice.
        if (OpenLocalMapUtil.isGdMapInstalled()) {
            ll_gd.setVisibility(View.VISIBLE);
        } else {
            ll_gd.setVisibility(View.GONE);
        }
        if (OpenLocalMapUtil.isBaiduMapInstalled()) {
            ll_bd.setVisibility(View.VISIBLE);
        } else {
            ll_bd.setVisibility(View.GONE);
        }
        // openGaoDeMap repeats the install check; if that check fails, a tap only dismisses.
        ll_gd.setOnClickListener(view -> {
            openGaoDeMap();
            dismiss();
        });
        ll_bd.setOnClickListener(view -> {
            openBaiduMap();
            dismiss();
        });
    }

    private void openGaoDeMap() {
        if (OpenLocalMapUtil.isGdMapInstalled()) {
            try {
                String uri = OpenLocalMapUtil.getGdMapUri("宠都", lat, lon, name);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Pinning the package sends the URI to that one app instead of letting the system
                // pick a handler.
                intent.setPackage("com.autonavi.minimap");
                intent.setData(Uri.parse(uri));
                mContext.startActivity(intent); // 启动调用
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openBaiduMap() {
        if (OpenLocalMapUtil.isBaiduMapInstalled()) {
            try {
                // Parsing throws NumberFormatException for non-numeric input, and the converter's
                // result is read as [0] for lat and [1] for lon. Any exception, including
                // ActivityNotFoundException from startActivity, is caught and printed, so a failed
                // launch shows the user nothing.
                double[] doubles = OpenLocalMapUtil.gaoDeToBaidu(Double.parseDouble(lat), Double.parseDouble(lon));
                String uri = OpenLocalMapUtil.getBaiduMapUri(String.valueOf(doubles[0]), String.valueOf(doubles[1]), name, "com.ralnezo.chongdu");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // No package is set here, so any app that handles this URI may open it.
                intent.setData(Uri.parse(uri));
                mContext.startActivity(intent); // 启动调用
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开手机上内置的浏览器
     */
    private void openLlqMap() {
        String uri = OpenLocalMapUtil.getWebGdMapUri(lat, lon, name);
        try {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            mContext.startActivity(it);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(mContext, "稍后再试");
        }
    }


}
