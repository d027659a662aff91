/*
 * Runs the About screen, which shows the version label and sends taps on its rows to an update
 * check, two agreement pages or the qualifications page. The fields are filled by
 * AboutActivity_ViewBinding, and onClick switches on the tapped view's id. The update check builds
 * an XUpdate request with this package's custom checker, parser and prompter. Dialing support is a
 * chain: call checks CALL_PHONE and asks for it if missing; onRequestPermissionsResult calls call
 * again once the user answers; showDialog then asks for confirmation before starting ACTION_CALL.
 */
package com.ralnezo.ui.my.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.webview.AgreementActivity;
import com.ralnezo.update.CustomUpdateParser;
import com.ralnezo.update.CustomUpdatePrompter;
import com.ralnezo.update.CustomerUpdateChecker;
import com.ralnezo.utils.AlertDialogIosStyle;
import com.ralnezo.utils.MyUtil;
import com.xuexiang.xupdate.XUpdate;

/**
 * @Desc 关于界面的逻辑
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each field is assigned by AboutActivity_ViewBinding from the view with the matching id.
     */
    @BindView(R.id.about_tv_version)
    TextView tv_version;//显示版本号
    @BindView(R.id.about_rl_checkver)
    RelativeLayout rl_checkver;//检查更新
    @BindView(R.id.about_rl_introduction)
    RelativeLayout rl_introduction;//功能简介
    @BindView(R.id.about_rl_agreement)
    RelativeLayout rl_agreement;//宠都协议

    @BindView(R.id.rel_ys)
    RelativeLayout rel_ys;//隐私协议
    @BindView(R.id.rel_zz)
    RelativeLayout rel_zz;//宠都资质

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.about_rl_question)
    RelativeLayout aboutRlQuestion;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        // The label is the fixed prefix "宠都 v" plus the string MyUtil.VerName returns for this
        // context.
        tv_version.setText("宠都 v" + MyUtil.VerName(this));
    }

    @Override
    protected void initData() {
        tvTitle.setText("关于");
        // The back arrow gets its own lambda and does not go through onClick.
        ivBack.setOnClickListener(v -> finish());
        //检查更新
        rl_checkver.setOnClickListener(this);
        //功能简介
        rl_introduction.setOnClickListener(this);
        //宠都协议
        rl_agreement.setOnClickListener(this);
        rel_ys.setOnClickListener(this);
        rel_zz.setOnClickListener(this);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The agreement row and the privacy row open the same AgreementActivity and differ only in
        // the int "agreement" extra, 2 versus 1.
        switch (v.getId()) {
            case R.id.about_rl_checkver://检查更新
                checkVersion();
                break;
            case R.id.about_rl_agreement://宠都协议
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("agreement", 2);
                startActivity(intent);
                break;
            case R.id.rel_ys://隐私协议
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("agreement", 1);
                startActivity(intent);
                break;
            case R.id.rel_zz://宠都资质
                intent = new Intent(this, CdQualifications.class);
                startActivity(intent);
                break;
        }
    }

    public void call(String number) {
        // The dialog shows at once only if the permission is already granted; otherwise a request
        // goes out and the dialog waits for onRequestPermissionsResult. 10111 must match the code
        // checked there.
        if (checkReadPermission(Manifest.permission.CALL_PHONE, 10111)) {
            showDialog(number);
        }
    }

    //查看权限
    public boolean checkReadPermission(String permission, int requestCode) {
        // The result stays false whenever a request had to be sent, even if the user grants it
        // later.
        boolean flag = false;
        int i = ContextCompat.checkSelfPermission(this, permission);
        if (i != PackageManager.PERMISSION_GRANTED) {
            //没有权限的情况下,进行申请
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 10111) {
            // An empty permissions array takes the else branch, so call runs again and checks the
            // permission once more.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                // The retry dials the number from the contact string resource, not a number passed
                // to the first call.
                call(getResources().getString(R.string.contact));
            }
        }
    }

    private void showDialog(String number) {
        new AlertDialogIosStyle(this).builder()
                .setMsg("是否拨打客服电话" + number + "？")
                .setPositiveButton("拨打", view -> {
                    // ACTION_CALL dials directly without the dialer screen, which is why
                    // CALL_PHONE is requested first.
                    startActivity(new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + number)));
                })
                .setNegativeButton("取消", view -> {
                }).show();
    }

    //检查升级
    private void checkVersion() {
        // The request targets BaseInterface.getBASE_API and allows background updating. The
        // overridden checker hooks only call super, so the checker built with (this, true) keeps
        // its own behaviour.
        XUpdate.newBuild(this)
                .updateUrl(BaseInterface.getBASE_API)
                .supportBackgroundUpdate(true)
                .updateChecker(new CustomerUpdateChecker(this, true) {   //自定义版本更新检查
                    @Override
                    public void onBeforeCheck() {
                        super.onBeforeCheck();
                    }

                    @Override
                    public void onAfterCheck() {
                        super.onAfterCheck();
                    }

                    @Override
                    public void noNewVersion(Throwable throwable) {
                        super.noNewVersion(throwable);
                    }
                })
                .updateParser(new CustomUpdateParser(this))   //自定义版本更新解析
                .updatePrompter(new CustomUpdatePrompter())  //自定义版本更新提示
                .update();
    }


}
