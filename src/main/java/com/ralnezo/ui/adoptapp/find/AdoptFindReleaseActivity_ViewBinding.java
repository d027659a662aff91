/*
 * Connects the activity's fields to its layout views and routes clicks on cancel, release, pet
 * selection and card close to its onClick; unbind undoes both. Each click listener is a
 * DebouncingOnClickListener, so rapid repeated taps reach onClick once. The four view fields keep
 * the clickable views so that unbind can detach their listeners.
 */
package com.ralnezo.ui.adoptapp.find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class AdoptFindReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private AdoptFindReleaseActivity target;

    /**
     * Hold the views that get click listeners: img_close, tv_release, rel_select_pet and
     * tv_cancel, as assigned below. unbind uses them to remove those listeners.
     */
    private View view7f0901f6;
    private View view7f090755;
    private View view7f0904bd;
    private View view7f090641;

    public AdoptFindReleaseActivity_ViewBinding(AdoptFindReleaseActivity target) {
        // Binds against the window's decor view, which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public AdoptFindReleaseActivity_ViewBinding(final AdoptFindReleaseActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the quoted field description if the layout lacks the id, so a
        // layout change shows up at binding time and not as a later null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each clickable view is looked up once and stored both on the activity field and in a
        // view field. It then gets a listener that forwards to onClick, which tells the views
        // apart by id.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f090641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
        target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", SuperTextView.class);
        view7f090755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.tvSelectPet = Utils.findRequiredViewAsType(source, R.id.tv_select_pet, "field 'tvSelectPet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_select_pet, "field 'relSelectPet' and method 'onClick'");
        target.relSelectPet = Utils.castView(view, R.id.rel_select_pet, "field 'relSelectPet'", RelativeLayout.class);
        view7f0904bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view7f0901f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdoptFindReleaseActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCancel = null;
        target.tvRelease = null;
        target.etContent = null;
        target.rvImage = null;
        target.tvSelectPet = null;
        target.relSelectPet = null;
        target.llItem = null;
        target.imgClose = null;
        target.img = null;
        target.tvName = null;
        target.imgSex = null;
        target.rvType = null;

        // Removing the listeners stops these views from holding a reference back to the activity.
        view7f090641.setOnClickListener(null);
        view7f090641 = null;
        view7f090755.setOnClickListener(null);
        view7f090755 = null;
        view7f0904bd.setOnClickListener(null);
        view7f0904bd = null;
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
    }
}
