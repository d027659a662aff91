/*
 * Shows the signed-in user's profile from the "loginToken" preferences, refreshing it from the
 * server through UserPresenter. Each server result is written into those preferences and then
 * rendered from them. Tapping the avatar picks and crops an image, previews it, compresses it and
 * uploads it with UploadFilePresenter, using the upload token requested in initData.
 * uploadComplete sends the new icon URL as a profile update. A status-3 error sends the user to
 * login.
 */
package com.ralnezo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyQZCount;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.ui.address.AddressMangmentActivity;
import com.ralnezo.ui.auth.MyAuthActivity;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.login.LoginActivity;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.RLoadingDialog;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

public class UserInfoActivity extends BaseActivity implements IUserView, View.OnClickListener, IUploadFileView {

    @BindView(R.id.userinfo_iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.userinfo_tv_username)
    TextView tv_username;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_is_auth)
    TextView tvIsAuth;
    /**
     * Created on first refresh and reused for later refreshes and the icon update.
     */
    private UserPresenter mUserPresenter;
    private RLoadingDialog mLoadingDialog;
    /**
     * Assigned in initData; refreshUserInfo, showResult and uploadComplete all read it.
     */
    private SharedPreferences pref = null;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Upload token: null until showToken delivers it, and passed as-is to sendFile.
     */
    private String token;
    /**
     * Both hold -3 until the first UserBean arrives in SavaUserInfo.
     */
    private int authState = -3;
    private int companyAutnent = -3;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initView() {
        // Built here because showLoading, closeLoading and showResult dereference it.
        mLoadingDialog = new RLoadingDialog(this,false);
        tvTitle.setText("用户信息");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
        // The same preference file that SavaUserInfo writes and checkPhone reads.
        pref = getSharedPreferences("loginToken", Activity.MODE_PRIVATE);
        refreshUserInfo(pref);
        uploadFilePresenter = new UploadFilePresenter(this,this);
        // Requests the upload token now so that it is on hand when an avatar is chosen later.
        uploadFilePresenter.getToken(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    private void showUserInfo(SharedPreferences pref) {
        tv_username.setText(pref.getString("username", ""));
        tvNickname.setText(pref.getString("nickname",""));
    }

    private void showAvatar(SharedPreferences pref) {
        // Falls back to the literal string "null" when no icon is stored, so only the placeholder
        // can show.
        String avatar_url = pref.getString("icon", "null");
        // Glide.with on an activity must run on the main thread, so off that thread the load is
        // skipped entirely.
        if (Util.isOnMainThread()) {
            Glide.with(this)
                    .load(avatar_url)
                    .placeholder(R.mipmap.default_avatar)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new MyBitmapTransformation(this))
                    .into(iv_avatar);
        }
    }

    @OnClick({R.id.rl_auth, R.id.rl_user_name, R.id.iv_back,R.id.rl_nickname,R.id.rl_address,R.id.userinfo_iv_avatar})
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each case listed in @OnClick is handled here.
        switch (v.getId()) {
            case R.id.userinfo_iv_avatar:
                // One image, from the gallery or the camera, cropped under a circular dim layer at
                // a 1:1 start ratio with free-style crop on.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCamera(true)
                        .isEnableCrop(true)
                        .isWebp(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .withAspectRatio(1,1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                // Takes the cropped file of the first pick, so it relies on the
                                // list holding at least one item.
                                final String path = list.get(0).getCutPath();
                                // Shows the local crop right away, before the upload has finished.
                                Glide.with(UserInfoActivity.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(iv_avatar);
                                File file = CompressUtils.compressImg(UserInfoActivity.this, path);
                                // The upload name is derived from the "userId" preference with
                                // "an" and "jpg".
                                String filename = ImageUtils.parseFileName(pref.getString("userId",""),"an","jpg");
                                uploadFilePresenter.sendFile(UserInfoActivity.this,file,filename,token,true);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rl_user_name:
                startActivity(new Intent(UserInfoActivity.this, ModifyUsernameActivity.class));
                break;
            case R.id.rl_nickname:
                startActivity(new Intent(UserInfoActivity.this,ModifyNickNameActivity.class));
                break;
            case R.id.rl_auth:
                // The auth screen opens only when a phone number is stored. Otherwise checkPhone
                // has already redirected.
                if (checkPhone()) {
                    Intent intent = new Intent(this, MyAuthActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_address:
                Intent intent = new Intent(UserInfoActivity.this, AddressMangmentActivity.class);
                // Opens address management with false under "type".
                intent.putExtra("type",false);
                startActivity(intent);
                break;
        }

    }

    /**
     * Returns true when the "phone" preference is non-empty. When it is missing or empty, it shows
     * a toast, opens the phone binding screen with isBinding=true, and returns false.
     */
    private boolean checkPhone(){
        SharedPreferences pref = getSharedPreferences("loginToken",Activity.MODE_PRIVATE);
        String phone = pref.getString("phone","");
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showToast(this,"请先绑定手机号码");
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            intent.putExtra("isBinding", true);
            startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Copies the server profile into the "loginToken" preferences, then caches the two auth states
     * in fields. commit writes synchronously, so showUserInfo and showAvatar, which run next, read
     * the new values.
     */
    private void SavaUserInfo(UserBean loginResult){
        SharedPreferences.Editor pref = getSharedPreferences("loginToken", Activity.MODE_PRIVATE).edit();
        pref.putString("mail", loginResult.getMail());
        pref.putString("icon", loginResult.getIcon());
        pref.putString("phone",loginResult.getPhone());
        pref.putString("address",loginResult.getAdress());
        // For isOtherLogin == 1 the username is passed through DefaultValue.parseName before
        // storing; other values store it unchanged.
        if(1 == loginResult.getIsOtherLogin()){
            pref.putString("username",  DefaultValue.parseName(loginResult.getUsername()));
        }else{
            pref.putString("username", loginResult.getUsername());
        }
        pref.putInt("authState",loginResult.getAuthState());
        pref.putString("isaudit",loginResult.getIsaudit());
        pref.putString("userid", loginResult.getUserid());
        pref.putString("phone", loginResult.getPhone());
        pref.putString("ct", loginResult.getCt());
        pref.putString("fullname", loginResult.getFullname());
        pref.putString("imgId", loginResult.getImgId());
        pref.putInt("sumBrowser", loginResult.getSumBrowser());
        pref.putInt("sumCount", loginResult.getSumCount());
        pref.putString("balance", loginResult.getBalanceStr());
        pref.putString("vipInfo", loginResult.getVipInfo());
        pref.putString("type", loginResult.getType());
        // This second put under "authState" replaces the getAuthState value written above, so the
        // stored value is getUserAuthentPlusStatus.
        pref.putInt("authState", loginResult.getUserAuthentPlusStatus());
        pref.putInt("companyAutnent",loginResult.getCompanyAutnent());
        pref.putInt("isOtherLogin",loginResult.getIsOtherLogin());
        pref.commit();
        authState = loginResult.getUserAuthentPlusStatus();
        companyAutnent = loginResult.getCompanyAutnent();
        // Only the value 1 changes the label. Any other value leaves whatever text it already had.
        if(1 == companyAutnent){
            tvIsAuth.setText("已认证");
        }
    }

    @Override
    public void showCountResult(MyQZCount myQZCount) {

    }

    private void refreshUserInfo(SharedPreferences pref) {
        if(mUserPresenter==null){
            mUserPresenter = new UserPresenter(this,UserInfoActivity.this);
        }
        // The id is read under the key "userId".
        mUserPresenter.RefreshUserInfo(pref.getString("userId", ""), this);
    }

    @Override
    public void showResult(UserBean loginResult) {
        // Any exception while saving or rendering is printed and swallowed, so the screen keeps
        // its previous contents.
        try {
            if(mLoadingDialog.isShowing()){
                mLoadingDialog.dismiss();
            }
            SavaUserInfo(loginResult);
            showUserInfo(pref);
            showAvatar(pref);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toasts success and re-fetches the profile, which re-renders the avatar through
     * showResult(UserBean).
     */
    @Override
    public void showResult(int avatar) {
        ToastUtils.showToast(this, "照片上传成功");
        refreshUserInfo(pref);
    }

    @Override
    public void showPrivateToken(String token) {

    }

    @Override
    public void showToast(String stringValue) {

    }

    @Override
    public void showError(int status, String error) {
        // Only status 3 is acted on; every other error is ignored here.
        if (status == 3) {
            ReLogin();

        }
    }

    private void ReLogin() {
        ToastUtils.showToast(this, "登录超时，请重新登录");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the profile on every resume, so values stored while other screens were open
        // are shown on return.
        refreshUserInfo(pref);

    }

    @Override
    public void showToken(String qiniuToken) {
        this.token = qiniuToken;
    }

    @Override
    public void showUrl(String url, int requestCode) {

    }

    @Override
    public void uploadComplete(int requestCode, String fileName) {
        // Sends the new icon as the upload base URL plus the uploaded file name, for example
        // QINIU_BASE + name, under the key "icon".
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("icon", BaseInterface.QINIU_BASE+fileName);
        mUserPresenter.updateUserInfo(map,this,pref.getString("userId",""));
    }
}
