/*
 * Connects PrivateReviewActivity to its layout: title, address and phone text views, two
 * display-only image views, two tappable LinearLayout rows, a back icon and a SuperTextView commit
 * button. The four tappable views are stored both as activity fields and as binding references,
 * each with a listener that forwards to onClick. unbind clears the nine fields, then the four
 * listeners, and throws if repeated.
 */
package com.ralnezo.ui.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

/** Binds PrivateReviewActivity's views by id (a missing id or a view of another type throws) and sends their clicks to it. */
public class PrivateReviewActivity_ViewBinding implements Unbinder {
    private PrivateReviewActivity target;

    /**
     * Second copies of the tappable views, needed because unbind nulls the activity fields before
     * it removes the listeners.
     */
    private View view_iv_back;
    private View view_ll_sign_name;
    private View view_ll_sign_date;
    private View view_tv_commit;

    public PrivateReviewActivity_ViewBinding(PrivateReviewActivity target) {
        // Searches the decor view, so the content view must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PrivateReviewActivity_ViewBinding(final PrivateReviewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view_iv_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // No listener is set on imgSignName here; the llSignName row bound next is the tappable
        // one. imgSignDate and llSignDate repeat the same pairing.
        target.imgSignName = Utils.findRequiredViewAsType(source, R.id.img_sign_name, "field 'imgSignName'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sign_name, "field 'llSignName' and method 'onClick'");
        // castView requires a LinearLayout; any other container type at this id throws.
        target.llSignName = Utils.castView(view, R.id.ll_sign_name, "field 'llSignName'", LinearLayout.class);
        view_ll_sign_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgSignDate = Utils.findRequiredViewAsType(source, R.id.img_sign_date, "field 'imgSignDate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sign_date, "field 'llSignDate' and method 'onClick'");
        target.llSignDate = Utils.castView(view, R.id.ll_sign_date, "field 'llSignDate'", LinearLayout.class);
        view_ll_sign_date = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
        view_tv_commit = view;
        // Debounced like the other three listeners. Because the re-enable flag is shared, a second
        // tap on any bound view before the main thread runs again is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivateReviewActivity target = this.target;
        // A repeated unbind fails here instead of touching the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.imgSignName = null;
        target.llSignName = null;
        target.imgSignDate = null;
        target.llSignDate = null;
        target.tvCommit = null;

        // Detaching matters because each listener captured the activity through the final target
        // parameter.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_ll_sign_name.setOnClickListener(null);
        view_ll_sign_name = null;
        view_ll_sign_date.setOnClickListener(null);
        view_ll_sign_date = null;
        view_tv_commit.setOnClickListener(null);
        view_tv_commit = null;
    }
}
