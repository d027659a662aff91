/*
 * Connects ExtensionActivity to its layout with ButterKnife. The constructor finds the title view
 * and the four clickable views under a root view, and routes every click to the activity's single
 * onClick. unbind reverses this: it clears the field and removes the listeners so the views no
 * longer hold the activity.
 */
package com.ralnezo.ui.merchant.extension;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ExtensionActivity_ViewBinding implements Unbinder {
    private ExtensionActivity target;

    /**
     * The clickable views are kept here rather than on the activity, so that unbind can still
     * reach them to remove their listeners.
     */
    private View ivBackView;
    private View imgProductTopView;
    private View imgPetTopView;
    private View imgServiceTopView;

    public ExtensionActivity_ViewBinding(ExtensionActivity target) {
        // When no root is given, the window's decor view is searched, so the activity's layout
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ExtensionActivity_ViewBinding(final ExtensionActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView methods throw when an id is absent. A layout missing any of these
        // ids therefore fails here, at binding time, rather than on first use.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap
        // does not start MyReleaseActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pet_top, "method 'onClick'");
        imgPetTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_product_top, "method 'onClick'");
        imgProductTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_service_top, "method 'onClick'");
        imgServiceTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExtensionActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        imgPetTopView.setOnClickListener(null);
        imgPetTopView = null;
        imgProductTopView.setOnClickListener(null);
        imgProductTopView = null;
        imgServiceTopView.setOnClickListener(null);
        imgServiceTopView = null;
    }
}
