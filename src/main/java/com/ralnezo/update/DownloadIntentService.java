/*
 * Runs on the IntentService worker thread: it fetches one update package and then hands the
 * finished file to the system installer. onHandleIntent reads the extras, picks the target file
 * and calls download. The callback from download reports progress by local broadcast, reports
 * failure through fail, or on completion clears the saved offset and calls installApk. The byte
 * count saved under "download_" plus the version id carries over between runs, and a resume only
 * happens when it matches the file's current length. Values 0 to 99 mean bytes are arriving, and
 * 100 marks the end, whether it succeeded or failed.
 */
package com.ralnezo.update;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopUpdateProgress;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包：extras download_url、download_id（版本号）、download_file（文件名）。
 * 进度以本地广播 PopUpdateProgress.ACTION_TYPE_THREAD 的 "progress" 发出；已下载的字节数记在
 * SPDownloadUtil（键为版本号），断开后再下同一版本时从断点续传。下完后打开安装页。
 */
public class DownloadIntentService extends IntentService {

    private static final String TAG = "DownloadIntentService";

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("download_url");
        int id = intent.getIntExtra("download_id", 0);
        String fileName = intent.getStringExtra("download_file");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            fail("下载地址有误");
            return;
        }
        // Uses the app-specific external Downloads directory, or internal files storage when
        // external storage is unavailable. The same file name always maps to the same file, so a
        // later run can find the partial download.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        final File file = new File(dir, fileName);
        // A missing download_id reads as 0, so every request without one shares the key
        // "download_0".
        final String key = "download_" + id;
        download(url, file, key, new DownloadCallBack() {
            @Override
            public void onProgress(int progress) {
                sendProgress(progress);
            }

            @Override
            public void onError(String msg) {
                fail(msg);
            }

            @Override
            public void onCompleted() {
                // With the saved offset back at 0, the next download of this version sees a length
                // mismatch and starts from the beginning.
                SPDownloadUtil.getInstance().save(key, 0);
                sendProgress(100);
                installApk(file);
            }
        });
    }

    /**
     * Streams url into file synchronously on the caller's thread, starting at the saved offset
     * when resuming, and ends with onCompleted or onError after any onProgress calls. Example:
     * 5,000,000 bytes are saved and the reply is a 206 with content length 3,000,000, so total is
     * 8,000,000. After the first 8192-byte chunk, done is 5,008,192 and progress is 62.
     */
    private void download(String url, File file, String key, DownloadCallBack callBack) {
        // 文件还在且记下的长度对得上才续传，否则从头下
        long start = SPDownloadUtil.getInstance().get(key, 0);
        if (!file.exists() || file.length() != start) {
            start = 0;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // The Range header asks for bytes from start to the end, so with start 0 it asks for the
        // whole file.
        Request request = new Request.Builder().url(url).header("RANGE", "bytes=" + start + "-").build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                callBack.onError("下载失败（" + response.code() + "）");
                return;
            }
            // 服务器不支持断点时（200 而不是 206）从头写
            if (response.code() != 206) {
                start = 0;
            }
            // contentLength covers only this response, so the already-saved bytes are added to get
            // the full size.
            long total = start + body.contentLength();
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Truncating to start drops any bytes past the resume point, or the whole old file
                // on a fresh start, before writing.
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                long done = start;
                int lastProgress = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // The offset is saved after every chunk, so an interrupted download resumes
                    // from the last byte written.
                    SPDownloadUtil.getInstance().save(key, done);
                    // 100 留给下载完成
                    int progress = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        callBack.onProgress(progress);
                    }
                }
            }
            callBack.onCompleted();
        } catch (Exception e) {
            LogUtils.d(TAG, "download failed: " + e);
            callBack.onError("下载失败，请检查网络");
        }
    }

    private void sendProgress(int progress) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent(PopUpdateProgress.ACTION_TYPE_THREAD).putExtra("progress", progress));
    }

    /**
     * 进度弹窗只在收到 100 时关闭，所以失败时也发 100 关掉它，再提示失败
     */
    private void fail(final String msg) {
        sendProgress(100);
        // onHandleIntent runs off the main thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(getApplicationContext(), msg));
    }

    /**
     * From Android N the installer gets a content URI from the app's FileProvider, with authority
     * package name plus ".fileprovider" and a read grant; older versions get a plain file URI. If
     * the provider or startActivity throws, the saved path is toasted instead.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.d(TAG, "install failed: " + e);
            new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(getApplicationContext(), "安装包已下载到 " + file.getAbsolutePath()));
        }
    }
}
