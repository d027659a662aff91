/*
 * Presenter for the release screen. It loads and deletes tags, submits a post, and turns a video
 * into a short GIF. Each network method shows loading, builds an HttpRxCallback that closes
 * loading and forwards the outcome to the view, then hands that callback to a new ReleaseQuanziBiz
 * along with getActivity(). Every callback checks getView() first, so results that arrive after
 * the view is gone are dropped. On error the message is toasted, and statuses 601 and 40490 make
 * the application re-login. trim instead runs FFmpeg through RxFFmpegInvoke and reports the output
 * path to the view.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ReleaseQuanziBiz;
import com.ralnezo.mvp.iface.IReleaseQuanziView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.util.List;
import java.util.TreeMap;

public class ReleaseQuanziPresenter extends BasePresenter<IReleaseQuanziView, LifecycleProvider> {

	/**
	 * Combined with each method name to form the tag passed to HttpRxCallback.
	 */
	private final String TAG = ReleaseQuanziPresenter.class.getSimpleName();

	public ReleaseQuanziPresenter(IReleaseQuanziView view, LifecycleProvider provider) {
		super(view, provider);
	}

	public void getTags(final Context context, String phone) {
		if (getView() != null)
			getView().showLoading();
		HttpRxCallback callback = new HttpRxCallback(TAG + "getTags") {
			@Override
			public void onSuccess(Object... args) {
				if (null == getView())
					return;
				getView().closeLoading();
				// args[0] is cast to a raw List, so the biz layer must pass the tag list as the
				// first argument or the cast throws.
				getView().showTags((List) args[0]);
			}

			@Override
			public void onCancel() {
				if (null == getView())
					return;
				getView().closeLoading();
			}

			@Override
			public void onError(int status, String msg) {
				if (null == getView())
					return;
				getView().closeLoading();
				getView().showToast(msg);
				// reLogin goes through the application context, so the context's Application must
				// be a TaziApplication for the cast to succeed.
				if (601 == status || 40490 == status) {
					((TaziApplication) context.getApplicationContext()).reLogin();
				}
			}
		};
		ReleaseQuanziBiz biz = new ReleaseQuanziBiz();
		biz.tagsQuery(getActivity(), callback, context, phone);
	}


	public void releaseQunzi(final Context context, TreeMap<String, Object> paramsData, String phone) {
		if (getView() != null)
			getView().showLoading();
		HttpRxCallback callback = new HttpRxCallback(TAG + "releaseQunzi") {
			@Override
			public void onSuccess(Object... args) {
				if (null == getView())
					return;
				getView().closeLoading();
				getView().showResult();
			}

			@Override
			public void onCancel() {
				if (null == getView())
					return;
				getView().closeLoading();
			}

			@Override
			public void onError(int status, String msg) {
				if (null == getView())
					return;
				getView().closeLoading();
				getView().showToast(msg);
				if (601 == status || 40490 == status) {
					((TaziApplication) context.getApplicationContext()).reLogin();
				}
			}
		};
		ReleaseQuanziBiz biz = new ReleaseQuanziBiz();
		// paramsData and phone go to senduanzi unchanged. Success carries no data, only a call to
		// showResult.
		biz.senduanzi(getActivity(), callback, context, paramsData, phone);
	}

	public void delTags(final Context context, String phone) {
		if (getView() != null)
			getView().showLoading();
		HttpRxCallback callback = new HttpRxCallback(TAG + "getTags") {
			@Override
			public void onSuccess(Object... args) {
				if (null == getView())
					return;
				getView().closeLoading();
				getView().showDelResult();
			}

			@Override
			public void onCancel() {
				if (null == getView())
					return;
				getView().closeLoading();
			}

			@Override
			public void onError(int status, String msg) {
				if (null == getView())
					return;
				getView().closeLoading();
				getView().showToast(msg);
				if (601 == status || 40490 == status) {
					((TaziApplication) context.getApplicationContext()).reLogin();
				}
			}
		};
		ReleaseQuanziBiz biz = new ReleaseQuanziBiz();
		biz.delTagsQuery(getActivity(), callback, context, phone);
	}

	public void trim(String inputPath, final String outputPath, int width, int height) {
		// Halve large videos before converting them to a 3-second GIF
		if (width >= 600 || height >= 600) {
			// Integer division truncates, so 720x1280 becomes 360x640 and an odd 601 becomes 300.
			// A 599x599 source is kept as is, since neither side reaches 600.
			width /= 2;
			height /= 2;
		}
		String sizeCommand = "-s " + width + "x" + height + " ";
		String gifCommand = "-t " + 3 + " -ss 00:00:00 -i " + inputPath + " -r " + 15 + " " + sizeCommand + outputPath;
		String command = "ffmpeg " + gifCommand;
		// Splitting on single spaces gives one argument per token, for example ffmpeg -t 3 -ss
		// 00:00:00 -i in.mp4 -r 15 -s 360x640 out.gif, so neither path may contain a space.
		String[] commands = command.split(" ");

		RxFFmpegInvoke.getInstance()
				.runCommandRxJava(commands).subscribe(new RxFFmpegSubscriber() {
			@Override
			public void onFinish() {
				if (null == getView())
					return;
				getView().closeLoading();
				// outputPath is final so the anonymous subscriber can capture it and hand the
				// finished GIF's location to the view.
				getView().showGifResult(outputPath);
			}

			@Override
			public void onProgress(int progress, long progressTime) {
			}

			@Override
			public void onCancel() {
				if (null == getView())
					return;
				getView().closeLoading();

				getView().showToast("视频上传取消");
			}

			@Override
			public void onError(String message) {
				if (null == getView())
					return;
				getView().closeLoading();

				getView().showToast("视频上传失败");
			}
		});
	}
}
