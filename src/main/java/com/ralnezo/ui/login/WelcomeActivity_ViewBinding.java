/*
 * Assigns six views from WelcomeActivity's layout to its fields. Each view is looked up in the
 * root view by id and cast to its field's type, and a missing view or a wrong type makes the
 * constructor fail. No click listeners are set here, because WelcomeActivity attaches its own in
 * onCreate. unbind nulls the fields once, and a second call throws.
 */
package com.ralnezo.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // Uses the decor view of the activity window as the root, so the whole layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", SuperTextView.class);
        target.llThirdUrl = Utils.findRequiredViewAsType(source, R.id.ll_third_url, "field 'llThirdUrl'", LinearLayout.class);
        target.tvGuangGao = Utils.findRequiredViewAsType(source, R.id.tv_guang_gao, "field 'tvGuangGao'", SuperTextView.class);
        target.llCd = Utils.findRequiredViewAsType(source, R.id.ll_cd, "field 'llCd'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.imageView = null;
        target.gifView = null;
        target.tvSkip = null;
        target.llThirdUrl = null;
        target.tvGuangGao = null;
        target.llCd = null;
    }
}
