/*
 * Wires PrivateAuthActivity's form to its layout. The form has text and edit fields, three
 * tappable image slots each followed by a close icon, a CheckBox, a SuperTextView commit button
 * and a title. Thirteen ids send their clicks to the single onViewClicked. Eleven of them are also
 * stored as typed activity fields, while ll_select_address and iv_back are held only by this
 * binding. unbind nulls the twenty activity fields, then detaches all thirteen listeners.
 */
package com.ralnezo.ui.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

/** Binds PrivateAuthActivity's views by id (a missing id or a view of another type throws) and sends their clicks to it. */
public class PrivateAuthActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how a repeated unbind is detected.
     */
    private PrivateAuthActivity target;

    /**
     * One reference per tappable view. They are kept here because two of these views have no
     * activity field, and because unbind clears the activity fields before it detaches the
     * listeners.
     */
    private View view_tv_xy;
    private View view_tv_private_auth_tip;
    private View view_img_private_auth;
    private View view_ll_select_address;
    private View view_tv_get_code;
    private View view_tv_id_card_tip;
    private View view_img_id_card_front;
    private View view_img_id_card_back;
    private View view_tv_shou_id_card_tip;
    private View view_img_shou_id_card;
    private View view_rb;
    private View view_tv_commit;
    private View view_iv_back;

    /**
     * Single-argument form: it searches the activity's whole decor view, which holds these ids
     * only once the content view has been set.
     */
    public PrivateAuthActivity_ViewBinding(PrivateAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivateAuthActivity_ViewBinding(final PrivateAuthActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split for tappable views. findRequiredView returns the raw view for
        // the listener, then castView checks it against the field type and throws with the quoted
        // description on a mismatch.
        view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
        target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
        view_tv_xy = view;
        // Every listener forwards the tapped view to onViewClicked, so that view is the only thing
        // that identifies which control was pressed. The debouncing base class ignores a click
        // that arrives before the main thread runs its posted re-enable. That flag is shared by
        // all such listeners, so two controls tapped in the same frame give one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_auth_tip, "field 'tvPrivateAuthTip' and method 'onViewClicked'");
        target.tvPrivateAuthTip = Utils.castView(view, R.id.tv_private_auth_tip, "field 'tvPrivateAuthTip'", TextView.class);
        view_tv_private_auth_tip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_private_auth, "field 'imgPrivateAuth' and method 'onViewClicked'");
        target.imgPrivateAuth = Utils.castView(view, R.id.img_private_auth, "field 'imgPrivateAuth'", ImageView.class);
        view_img_private_auth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Close icons are bound as fields only, and no listener is installed on them in this
        // class.
        target.imgPrivateAuthClose = Utils.findRequiredViewAsType(source, R.id.img_private_auth_close, "field 'imgPrivateAuthClose'", ImageView.class);
        // The address text is only bound for display. Taps are taken by the ll_select_address
        // view, which is bound near the end.
        target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
        // Phone and SMS code are plain EditText fields; of this group, only the get-code text view
        // receives clicks.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view_tv_get_code = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_id_card_tip, "field 'tvIdCardTip' and method 'onViewClicked'");
        target.tvIdCardTip = Utils.castView(view, R.id.tv_id_card_tip, "field 'tvIdCardTip'", TextView.class);
        view_tv_id_card_tip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of the three image slots follows the same pattern: a tappable ImageView bound with
        // a listener, then its close icon bound by type right after it.
        view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIdCardFront' and method 'onViewClicked'");
        target.imgIdCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
        view_img_id_card_front = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgIdCardFrontClose = Utils.findRequiredViewAsType(source, R.id.img_id_card_front_close, "field 'imgIdCardFrontClose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgIdCardBack' and method 'onViewClicked'");
        target.imgIdCardBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgIdCardBack'", ImageView.class);
        view_img_id_card_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgIdCardBackClose = Utils.findRequiredViewAsType(source, R.id.img_id_card_back_close, "field 'imgIdCardBackClose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_shou_id_card_tip, "field 'tvShouIdCardTip' and method 'onViewClicked'");
        target.tvShouIdCardTip = Utils.castView(view, R.id.tv_shou_id_card_tip, "field 'tvShouIdCardTip'", TextView.class);
        view_tv_shou_id_card_tip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shou_id_card, "field 'imgShouIdCard' and method 'onViewClicked'");
        target.imgShouIdCard = Utils.castView(view, R.id.img_shou_id_card, "field 'imgShouIdCard'", ImageView.class);
        view_img_shou_id_card = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgShouIdCardClose = Utils.findRequiredViewAsType(source, R.id.img_shou_id_card_close, "field 'imgShouIdCardClose'", ImageView.class);
        // rb is a CheckBox but is wired through setOnClickListener. Its checked state flips before
        // the listener runs. If the debouncer drops a tap, the box still flips but onViewClicked
        // is not called for that tap.
        view = Utils.findRequiredView(source, R.id.rb, "field 'rb' and method 'onViewClicked'");
        target.rb = Utils.castView(view, R.id.rb, "field 'rb'", CheckBox.class);
        view_rb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        // The commit button must be a SuperTextView from the com.coorchice library; castView
        // throws if the layout declares a plain TextView there.
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
        view_tv_commit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound after every tappable view. If any earlier id is missing, the constructor throws
        // before this line, and the fields bound so far stay set.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names only the method because the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
        view_ll_select_address = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view_iv_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivateAuthActivity target = this.target;
        // After this check the binding holds no target, so it cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are cleared first. The binding's own view references stay set, so
        // the listener removal below still works.
        target.tvXy = null;
        target.tvPrivateAuthTip = null;
        target.imgPrivateAuth = null;
        target.imgPrivateAuthClose = null;
        target.tvSelectAddress = null;
        target.etDetailAddress = null;
        target.etPhone = null;
        target.tvGetCode = null;
        target.etSmsCode = null;
        target.tvIdCardTip = null;
        target.imgIdCardFront = null;
        target.imgIdCardFrontClose = null;
        target.imgIdCardBack = null;
        target.imgIdCardBackClose = null;
        target.tvShouIdCardTip = null;
        target.imgShouIdCard = null;
        target.imgShouIdCardClose = null;
        target.rb = null;
        target.tvCommit = null;
        target.tvTitle = null;

        // Each removal drops an anonymous listener that captured the activity, so views held
        // elsewhere no longer reach it.
        view_tv_xy.setOnClickListener(null);
        view_tv_xy = null;
        view_tv_private_auth_tip.setOnClickListener(null);
        view_tv_private_auth_tip = null;
        view_img_private_auth.setOnClickListener(null);
        view_img_private_auth = null;
        view_ll_select_address.setOnClickListener(null);
        view_ll_select_address = null;
        view_tv_get_code.setOnClickListener(null);
        view_tv_get_code = null;
        view_tv_id_card_tip.setOnClickListener(null);
        view_tv_id_card_tip = null;
        view_img_id_card_front.setOnClickListener(null);
        view_img_id_card_front = null;
        view_img_id_card_back.setOnClickListener(null);
        view_img_id_card_back = null;
        view_tv_shou_id_card_tip.setOnClickListener(null);
        view_tv_shou_id_card_tip = null;
        view_img_shou_id_card.setOnClickListener(null);
        view_img_shou_id_card = null;
        view_rb.setOnClickListener(null);
        view_rb = null;
        view_tv_commit.setOnClickListener(null);
        view_tv_commit = null;
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
    }
}
