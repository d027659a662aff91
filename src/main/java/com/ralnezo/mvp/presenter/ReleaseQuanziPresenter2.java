package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ReleaseQuanziBiz2;
import com.ralnezo.mvp.iface.IReleaseQuanziView2;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.util.TreeMap;

public class ReleaseQuanziPresenter2 extends BasePresenter<IReleaseQuanziView2, LifecycleProvider> {

    private final String TAG = "ReleaseQuanziPresenter2";

    public ReleaseQuanziPresenter2(IReleaseQuanziView2 view, LifecycleProvider activity) {
        super(view, activity);
    }

    //发表圈子
    public void releaseQuanzi(Context context, TreeMap<String,Object> params){
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback<String> subscriber = new HttpRxCallback<String>(TAG + "releaseQuanzi") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showResult();
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Codes 601 and 40490 call reLogin after the toast. The context's application
                    // must be a TaziApplication.
                    if((601 == result) || (40490 == result)) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }

        };

        ReleaseQuanziBiz2 releaseQuanziBiz2 = new ReleaseQuanziBiz2();
        releaseQuanziBiz2.releaseQuanzi((LifecycleProvider) getActivity(), subscriber, context, params);
    }

    public void trim(final String input, final String output, int width, int height) {
        // If either side is 600 or more, both sides are halved, which keeps the ratio. 1280x720
        // becomes 640x360, and 500x700 becomes 250x350. Integer division drops the remainder, so
        // 601 becomes 300. Sizes under 600 on both sides pass through unchanged.
        if (width >= 600 || height >= 600) {
            //宽高各减半
            width/=2;
            height/=2;
        }
        String sizeOption = "-s "+ width + "x"+ height + " ";//保持原宽高比

        // Takes 3 seconds starting at time zero of input, re-encodes at 15 frames per second at
        // the chosen size, and writes to output.
        String command = "-t 3 -ss 00:00:00 -i "+ input +" -r 15 " + sizeOption+output;

        command = "ffmpeg " + command;
        // The arguments come from splitting on single spaces, so input and output paths must not
        // contain spaces or they break into extra arguments.
        String[] commands = command.split(" ");

        // trim does not show loading itself, yet onFinish, onCancel and onError all close it.
        // Progress updates are ignored.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showGifResult(output);
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast("视频上传取消");
                }
            }

            @Override
            public void onError(String message) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast("视频上传失败");
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {

            }
        });
    }
}
