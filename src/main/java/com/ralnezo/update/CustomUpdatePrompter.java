/*
 * Replaces the update library's prompt with the app's own popups. showPrompt shows PopUpdate and
 * marks the prompt as showing, a click starts DownloadIntentService with the APK URL and shows a
 * progress popup, and dismissal clears the mark. A forced update stops PopUpdate from closing on
 * back or an outside tap; the progress popup can never be closed that way.
 */
package com.ralnezo.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralnezo.widget.PopUpdate;
import com.ralnezo.widget.PopUpdateProgress;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import razerdp.basepopup.BasePopupWindow;

/**
 * 自定义版本更新提示：有新版本时弹出 PopUpdate，确认后由 DownloadIntentService 下载，并显示 PopUpdateProgress
 */
public class CustomUpdatePrompter implements IUpdatePrompter {

    @Override
    public void showPrompt(final UpdateEntity updateEntity, final IUpdateProxy updateProxy, PromptEntity promptEntity) {
        Context context = updateProxy.getContext();
        // 弹窗要挂在页面上：页面已关闭时不再提示
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        final Activity activity = (Activity) context;
        // The update URL keys the shown-flag in _XUpdate; it is set true just before showing and
        // false on dismiss, so the flag follows the popup.
        final String url = updateProxy.getUrl();
        PopUpdate popUpdate = new PopUpdate(activity, updateEntity.getVersionName(), updateEntity.getUpdateContent(), updateEntity.isForce());
        popUpdate.setOnClickListener(isConfirm -> startDownload(activity, updateEntity));
        // 强制更新时不能点外部或返回关闭
        popUpdate.setOutSideDismiss(!updateEntity.isForce());
        popUpdate.setBackPressEnable(!updateEntity.isForce());
        popUpdate.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                _XUpdate.setIsPrompterShow(url, false);
            }
        });
        _XUpdate.setIsPrompterShow(url, true);
        popUpdate.showPopupWindow();
    }

    /**
     * The file is named after the version, so version name 2.3 gives app2.3.apk, and the version
     * code is passed as download_id.
     */
    private void startDownload(Activity activity, UpdateEntity updateEntity) {
        Intent intent = new Intent(activity, DownloadIntentService.class);
        intent.putExtra("download_url", updateEntity.getDownloadUrl());
        intent.putExtra("download_id", updateEntity.getVersionCode());
        intent.putExtra("download_file", "app" + updateEntity.getVersionName() + ".apk");
        activity.startService(intent);
        PopUpdateProgress progress = new PopUpdateProgress(activity);
        // Back and outside taps cannot close the progress popup.
        progress.setBackPressEnable(false);
        progress.setOutSideDismiss(false);
        progress.showPopupWindow();
    }
}
