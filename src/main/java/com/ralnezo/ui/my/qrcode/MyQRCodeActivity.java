/*
 * Shows the user's invite screen: a QR code for an invite link built from the user's phone number,
 * a paged list of invited users with a total count, and a button for binding an inviter by phone.
 * Requests go through InvitePresenter, which answers through the three IInviteView showResult
 * overloads. The page field is shared by the load-more listener and the list result: page 1
 * replaces the list, and later pages append to it. A dot on the rules entry stays visible until
 * the rules screen has been opened once, and that flag is kept through Hawk.
 */
package com.ralnezo.ui.my.qrcode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.zxing.util.CodeUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.ralnezo.adapter.InviteUserAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.InviteUser;
import com.ralnezo.mvp.iface.IInviteView;
import com.ralnezo.mvp.iface.PermissionListener;
import com.ralnezo.mvp.presenter.InvitePresenter;
import com.ralnezo.ui.share.ShareQRCodeDialogActivity;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopInviteInput;
import com.ralnezo.widget.PopInviteXuzhi;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MyQRCodeActivity extends BaseActivity implements IInviteView {
    /**
     * This is the only permission the long-press save checks. From Android M on, it must be
     * granted at run time.
     */
    private static final String[] PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.ll_xuzhi)
    LinearLayout llXuzhi;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_share_input)
    TextView tvShareInput;
    @BindView(R.id.rv_invite_record)
    RecyclerView rvInviteRecord;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The current user's id, sent with every presenter call.
     */
    private String userId;

    private InvitePresenter invitePresenter;

    /**
     * These are filled in initData. The link feeds both the QR code and the share screen.
     */
    private String iconUrl = "";
    private String phone = "";
    private String linkUrl = "";


    private List<InviteUser> list;
    private InviteUserAdapter adapter;
    private PopInviteXuzhi popInviteXuzhi;
    private PopInviteInput popInviteInput;
    /**
     * The page of invite records to request next. It starts at 1 and only grows, through
     * load-more.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(view -> finish());
        tvTitle.setText("邀请好友");
        // Passes the avatar URL and invite link to the share screen as extras named iconUrl and
        // linkUrl.
        tvShare.setOnClickListener(view -> {
            Intent intent = new Intent(MyQRCodeActivity.this, ShareQRCodeDialogActivity.class);
            intent.putExtra("iconUrl", iconUrl);
            intent.putExtra("linkUrl", linkUrl);
            startActivity(intent);
        });

        llXuzhi.setOnClickListener(view -> {
            // The flag is stored before the rules open, so initData also hides the dot on later
            // visits.
            Hawk.put("readInvite", true);
            ivDot.setVisibility(View.INVISIBLE);
            startActivity(new Intent(MyQRCodeActivity.this, InviteXuzhiActivity.class));
        });

        tvShareInput.setOnClickListener(view -> {
            if (popInviteXuzhi == null) {
                popInviteInput = new PopInviteInput(MyQRCodeActivity.this);
            }
            // Each tap sets a listener that sends the entered text to sendInvite.
            popInviteInput.setOnInputListener(new PopInviteInput.OnInputListener() {
                @Override
                public void onInput(String text) {
                    sendInvite(text);
                }
            });
            popInviteInput.showPopupWindow();
        });

        // Pull-to-refresh is off, so only load-more at the bottom fetches data, each time asking
        // for the next page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getInviteUserList();
            }
        });
    }

    @Override
    protected void initData() {
        phone = UserHelpUtils.getInstance().getUserBean().getPhone();
        // The phone number serves as the invite code in the link, so the QR code and the share
        // screen carry the same link.
        linkUrl = "https://www.invite.example/h5/?inviteCode=" + phone;
        iconUrl = UserHelpUtils.getInstance().getUserBean().getIcon();

        invitePresenter = new InvitePresenter(this, this);

        userId = UserHelpUtils.getInstance().getUserId();

        // Both requests answer through showResult. The list overload fills the records and the
        // count, and the InviteUser overload shows or hides the bind button.
        getInviteUserList();
        hasInvited();

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Encodes the invite link as a QR image of size 500, with the launcher icon bitmap as its
        // logo.
        Bitmap qrBitmap = CodeUtils.createQRCode(linkUrl, 500, bitmap);
        ivQrCode.setImageBitmap(qrBitmap);

        ivQrCode.setOnLongClickListener(view -> {
            // Below Android M, storage permission is granted at install, so the bitmap is saved at
            // once. From M on, the first press may only request the permission, and a later press
            // saves.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkPermission()) {
                    ImageUtils.saveBitmap(this, qrBitmap);
                }
            } else {
                ImageUtils.saveBitmap(this, qrBitmap);
            }

            // Returning false leaves the long press unconsumed.
            return false;
        });



        // The dot shows until the rules have been opened once. The default false covers a flag
        // that was never stored.
        if (Hawk.get("readInvite", false)) {
            ivDot.setVisibility(View.INVISIBLE);
        } else {
            ivDot.setVisibility(View.VISIBLE);
        }


        // The adapter holds this same list object, so showResult edits it in place and then
        // notifies the adapter.
        list = new ArrayList<>();
        adapter = new InviteUserAdapter(MyQRCodeActivity.this, list);
        rvInviteRecord.setLayoutManager(new LinearLayoutManager(MyQRCodeActivity.this));
        rvInviteRecord.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    private void getInviteUserList() {
        // Asks for the current page. The rows arrive in showResult(List, int).
        invitePresenter.getInviteUserList(MyQRCodeActivity.this, userId, page);
    }

    private void hasInvited() {
        invitePresenter.hasInvited(MyQRCodeActivity.this, userId);
    }

    private void sendInvite(String text) {
        // The entered number is sent under the key tel.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("tel", text);
        invitePresenter.sendInvite(MyQRCodeActivity.this, params, userId);
    }

    // Requests any missing permissions and reports whether all were already granted
    private boolean checkPermission() {
        // Collects the permissions not yet granted to this process or its caller.
        List<String> hasNoPermission = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                hasNoPermission.add(permission);
            }
        }
        if (hasNoPermission.size() > 0) {
            String[] permissions = hasNoPermission.toArray(new String[hasNoPermission.size()]);
            // Both callbacks are empty, so a grant does not save the image by itself, and the user
            // must long-press again.
            requestRunPermission(permissions, new PermissionListener() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied(List<String> deniedPermissions) {

                }
            });
            return false;
        }
        return true;
    }

    @Override
    public void showResult(List<InviteUser> inviteUsers, int friendCont) {
        // The count comes from the presenter's friend total rather than the list size, so it can
        // exceed the rows loaded so far.
        tvInviteNum.setText("" + friendCont);
        // For example, page 1 clears the list and then adds its rows; after one load-more, page is
        // 2 and its rows are appended below.
        if (page == 1) {
            list.clear();
        }
        list.addAll(inviteUsers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(int code) {
        // Only code 200 is treated as success. It then re-queries, so showResult(InviteUser) can
        // update the bind button.
        if (200 == code) {
            ToastUtils.showToast(MyQRCodeActivity.this, "绑定邀请人成功");
            hasInvited();
        }
    }

    @Override
    public void showResult(InviteUser inviteUser) {
        // A non-null result hides the bind button, and null shows it.
        if (inviteUser != null) {
            tvShareInput.setVisibility(View.GONE);
        } else {
            tvShareInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Both loading hooks only end a running load-more animation and show nothing else.
        if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
    }

    @Override
    public void closeLoading() {
        if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
    }

    @Override
    public void showToast(String str) {
        ToastUtils.showToast(MyQRCodeActivity.this, str);
    }
}
