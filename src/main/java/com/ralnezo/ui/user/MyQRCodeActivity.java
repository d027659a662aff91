/*
 * Shows the user's invite QR code, the list of people they invited, and controls for sharing the
 * invite and for entering an inviter's phone number. initData reads the login preferences, builds
 * the invite link from the stored phone and renders it as a QR bitmap. It then asks
 * InvitePresenter for the first page of invitees and for whether the user already has an inviter.
 * The presenter answers through the three showResult overloads: a page of invitees with a total, a
 * status code after sendInvite, and the bound inviter or null. The page field drives paging: the
 * load-more listener increments it, and showResult checks it to decide whether to replace or
 * append.
 */
package com.ralnezo.ui.user;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.ralnezo.widget.PopInviteInput;
import com.ralnezo.widget.PopInviteXuzhi;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MyQRCodeActivity extends BaseActivity implements IInviteView {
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
     * Holds readInvite, which clears the notice dot, and toInvite. It is assigned in initData and
     * read by the notice click handler.
     */
    private SharedPreferences sharedPreferences;

    private List<InviteUser> list;
    private InviteUserAdapter adapter;

    private InvitePresenter invitePresenter;

    private String userId;
    private String iconUrl = "";
    private String phone = "";
    private String linkUrl = "";

    /**
     * One-based page of the invite list. At 1 the next result replaces the list; higher values
     * append to it.
     */
    private int page = 1;
    /**
     * Permissions checked before saving the QR image on API 23 and above.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PopInviteXuzhi popInviteXuzhi;
    private PopInviteInput popInviteInput;

    @Override
    protected void initView() {
        ivBack.setOnClickListener(view -> finish());
        tvTitle.setText("邀请好友");
        // Passes the avatar URL and invite link read in initData to the share screen.
        tvShare.setOnClickListener(view -> {
            Intent intent = new Intent(this, ShareQRCodeDialogActivity.class);
            intent.putExtra("iconUrl", iconUrl);
            intent.putExtra("linkUrl", linkUrl);
            startActivity(intent);
        });
        // Marks the invite notice as read before opening it, so the dot stays hidden on later
        // visits, which initData checks. commit writes synchronously.
        llXuzhi.setOnClickListener(view -> {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("readInvite", true);
            editor.commit();
            ivDot.setVisibility(View.INVISIBLE);
            startActivity(new Intent(this, InviteXuzhiActivity.class));
        });

        // The popup is created once and reused. Its listener is set again on each tap and routes
        // the entered number to sendInvite.
        tvShareInput.setOnClickListener(view -> {
            if (popInviteInput == null) {
                popInviteInput = new PopInviteInput(this);
            }
            popInviteInput.setOnInputListener(new PopInviteInput.OnInputListener() {
                @Override
                public void onInput(String tel) {
                    sendInvite(tel);
                }
            });
            popInviteInput.showPopupWindow();
        });

        // Only load-more is enabled. Each load-more requests the next page, and showLoading and
        // closeLoading end the animation.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getInviteUserList();
            }
        });
    }

    @Override
    protected void initData() {
        SharedPreferences preferences = getSharedPreferences("loginToken", MODE_PRIVATE);
        phone = preferences.getString("phone", "");
        // The invite code in the link is the stored phone. With no stored phone, the code part is
        // empty.
        linkUrl = "https://www.petapp.example/h5/?inviteCode=" + phone;
        // A missing icon gives the four-letter text "null", not an empty string.
        iconUrl = preferences.getString("icon", "null");

        invitePresenter = new InvitePresenter(this, this);

        userId = preferences.getString("userId", "");

        getInviteUserList();
        hasInvited();

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Encodes linkUrl as a 500-pixel QR image with the launcher icon as its logo. The same
        // bitmap is the one saved on long press.
        Bitmap bitmap = CodeUtils.createQRCode(linkUrl, 500, logo);
        ivQrCode.setImageBitmap(bitmap);
        ivQrCode.setOnLongClickListener(view -> {
            // On API 23 and above the image is saved only if storage permission is already
            // granted. Otherwise checkPermission requests it, and the user must long-press again
            // after granting. Returning false leaves the long click unconsumed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isAllGranted = checkPermission();
                if (isAllGranted) {
                    ImageUtils.saveBitmap(MyQRCodeActivity.this, bitmap);
                }
            } else {
                ImageUtils.saveBitmap(MyQRCodeActivity.this, bitmap);
            }
            return false;
        });

        sharedPreferences = getSharedPreferences("commen", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("toInvite", false);
        editor.commit();

        // The dot stays visible until the notice has been opened once.
        if (sharedPreferences.getBoolean("readInvite", false)) {
            ivDot.setVisibility(View.INVISIBLE);
        } else {
            ivDot.setVisibility(View.VISIBLE);
        }

        // The adapter wraps this same list instance, so the clear and addAll calls in showResult
        // take effect after notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new InviteUserAdapter(this, list);
        rvInviteRecord.setLayoutManager(new LinearLayoutManager(this));
        rvInviteRecord.setAdapter(adapter);
    }

    private void getInviteUserList() {
        invitePresenter.getInviteUserList(this, userId, page);
    }

    private void hasInvited() {
        invitePresenter.hasInvited(this, userId);
    }

    /**
     * Sends the entered number under the key "tel" together with the user id. A 200 reply in
     * showResult(int) queries the inviter again, which hides the input entry.
     */
    final void sendInvite(String tel) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("tel", tel);
        invitePresenter.sendInvite(this, treeMap, userId);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Collects the entries of PERMISSIONS not yet granted. If any remain, it requests them and
     * returns false at once, before the user answers, so callers go ahead only when everything was
     * already granted.
     */
    private boolean checkPermission() {
        List<String> permissionList = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        if (permissionList.size() > 0) {
            requestRunPermission(permissionList.toArray(new String[permissionList.size()]), new PermissionListener() {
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

    /**
     * The total is the overall invite count, whatever the page. Page 1 replaces the list and later
     * pages append: page 2 with 10 users grows a 10-item list to 20.
     */
    @Override
    public void showResult(List<InviteUser> inviteUsers, int total) {
        tvInviteNum.setText("" + total);
        if (page == 1) {
            this.list.clear();
        }
        this.list.addAll(inviteUsers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(int code) {
        if (200 == code) {
            ToastUtils.showToast(this, "绑定邀请人成功");
            hasInvited();
        }
    }

    /**
     * A non-null result means an inviter is already bound, so the input entry is hidden.
     */
    @Override
    public void showResult(InviteUser result) {
        if (result != null) {
            tvShareInput.setVisibility(View.GONE);
        } else {
            tvShareInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * showLoading and closeLoading both just end a running load-more, so the animation stops
     * whichever signal the presenter sends.
     */
    @Override
    public void showLoading() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void closeLoading() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
