/*
 * Shows a centered popup that lists coupons in a vertical RecyclerView, with a close icon and a
 * link to the user's coupon screen. initView wires the controls. It attaches an adapter that
 * starts with an empty list, so callers fill it through getPopCouponsAdapter after construction.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.PopCouponsAdapter;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.coupons.CouponsUserActivity;
import com.ralnezo.utils.UserHelpUtils;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PopCouponsTip extends BasePopupWindow {

    private Context mContext;

    private OnItemClicked onItemClicked;

    private PopCouponsAdapter popCouponsAdapter;

    public PopCouponsTip(Context context) {
        super(context);
        setContentView(R.layout.pop_coupons_tip);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView() {
        TextView tvMyCoupons = findViewById(R.id.tv_my_coupons);
        RecyclerView rvCoupons = findViewById(R.id.rv);
        ImageView imgCancel = findViewById(R.id.img_cancel);
        imgCancel.setOnClickListener(v -> dismiss());

        // Opens the coupon activity only when checkLogin returns true. The popup is not dismissed
        // in either case.
        tvMyCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserHelpUtils.checkLogin(mContext)){
                    Intent intent=new Intent(mContext, CouponsUserActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        // Starts empty, so the list shows nothing until a caller adds data to this adapter.
        popCouponsAdapter=new PopCouponsAdapter(new ArrayList<>());
        rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoupons.setAdapter(popCouponsAdapter);
    }

    /**
     * Returns the adapter that initView attached to the list.
     */
    public PopCouponsAdapter getPopCouponsAdapter() {
        return popCouponsAdapter;
    }

    public void setPopCouponsAdapter(PopCouponsAdapter popCouponsAdapter) {
        this.popCouponsAdapter = popCouponsAdapter;
    }

    public interface OnItemClicked {
        void onCancelClicked();
    }
}
