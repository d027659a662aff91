/*
 * Wraps a Retrofit call in a single RxJava chain that subscribers such as HttpRxCallback consume.
 * Each raw Response<HttpResponse> is mapped by ServerResultFunction, errors are replaced through
 * HttpResultFunction, and disposing the chain calls the callback's onCanceled. The network work
 * runs on the io scheduler and results arrive on the Android main thread. The overloads differ
 * only in lifecycle binding (whole lifecycle, or until a given Activity or Fragment event); a null
 * provider falls back to the unbound chain. getObservableArr merges two calls into one stream.
 */
package com.ralnezo.core.net.http.observer;

import com.google.gson.Gson;
import com.ralnezo.core.net.http.function.HttpResultFunction;
import com.ralnezo.core.net.http.function.ServerResultFunction;
import com.ralnezo.core.net.http.retrofit.HttpResponse;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Response;

/**
 * HTTP RX 可观察
 */
public class HttpRxObservable {
	private OkHttpClient client;

    /**
     * HTTP请求
     * @param observable    观察者
     * @param callback      回调
     * @return
     */
	public static Observable getObservable(Observable<Response<HttpResponse>> observable, final HttpRxCallback callback) {
		// map comes before onErrorResumeNext, so exceptions thrown inside ServerResultFunction are
		// converted by HttpResultFunction as well.
		return observable
				.map(new ServerResultFunction())
				.onErrorResumeNext(new HttpResultFunction())
				.doOnDispose(new Action() {
					// Runs only when the subscription is disposed, not when the call completes
					// normally; a null callback is tolerated.
					@Override
					public void run() throws Exception {
						if (callback != null) {
							callback.onCanceled();
						}
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
     * HTTP请求
     * @param observable    观察者
     * @param lifecycleProvider 生命周期管理
     * @param callback      回调
     * @return
     */
	public static Observable getObservable(Observable<Response<HttpResponse>> observable, LifecycleProvider lifecycleProvider, final HttpRxCallback callback) {
		// With no provider, the chain is identical to the two-argument overload.
		if (lifecycleProvider != null) {
			
			// The lifecycle binding sits upstream of onErrorResumeNext, so any error it raises
			// also passes through HttpResultFunction.
			return observable
					.map(new ServerResultFunction())
					.compose(lifecycleProvider.bindToLifecycle())
					.onErrorResumeNext(new HttpResultFunction())
					.doOnDispose(new Action() {
						@Override
						public void run() throws Exception {
							if (callback != null) {
								callback.onCanceled();
							}
						}
					})					
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
		} else {
			return getObservable(observable, callback);
		}
	}

	
	/**
     * HTTP请求
     * @param observable    观察者
     * @param lifecycleProvider 生命周期管理
     * @param callback      回调
     * @return
     */
	public static Observable getObservable(Observable<Response<HttpResponse>> observable, LifecycleProvider<ActivityEvent> lifecycleProvider,ActivityEvent event, final HttpRxCallback callback) {
		if (lifecycleProvider != null) {
			
			// bindUntilEvent ends the request at the given event, for example
			// ActivityEvent.DESTROY, instead of the matching lifecycle event.
			return observable
					.map(new ServerResultFunction())
					.compose(lifecycleProvider.bindUntilEvent(event))
					.onErrorResumeNext(new HttpResultFunction())
					.doOnDispose(new Action() {
						@Override
						public void run() throws Exception {
							if (callback != null) {
								callback.onCanceled();
							}
						}
					})					
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
		} else {
			// The event argument is ignored when the provider is null.
			return getObservable(observable, callback);
		}
	}
	
	/**
     * HTTP请求
     * @param observable    观察者
     * @param lifecycleProvider 生命周期管理
     * @param callback      回调
     * @return
     */
	public static Observable getObservable(Observable<Response<HttpResponse>> observable, LifecycleProvider<FragmentEvent> lifecycleProvider,FragmentEvent event, final HttpRxCallback callback) {
		if (lifecycleProvider != null) {
			
			// Same chain as the Activity variant, bound to a FragmentEvent.
			return observable
					.map(new ServerResultFunction())
					.compose(lifecycleProvider.bindUntilEvent(event))
					.onErrorResumeNext(new HttpResultFunction())
					.doOnDispose(new Action() {
						@Override
						public void run() throws Exception {
							if (callback != null) {
								callback.onCanceled();
							}
						}
					})					
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
		} else {
			// The event argument is ignored when the provider is null.
			return getObservable(observable, callback);
		}
	}

	/**
     * HTTP请求
     * @param observableArr1    观察者1
     * @param observableArr2    观察者2
     * @param lifecycleProvider 生命周期管理
     * @param callback      回调
     * @return
     */
	public static Observable getObservableArr(Observable<Response<HttpResponse>> observableArr1,Observable<Response<HttpResponse>> observableArr2,LifecycleProvider lifecycleProvider, final HttpRxCallback callback) {
		if (lifecycleProvider != null) {
			// merge subscribes to both calls at once and emits each response as it arrives, so a
			// subscriber's onNext runs twice. An error from either call ends the merged stream
			// before HttpResultFunction converts it.
			return Observable.merge(observableArr1,observableArr2)
					.map(new ServerResultFunction())
					.compose(lifecycleProvider.bindToLifecycle())
					.onErrorResumeNext(new HttpResultFunction())
					.doOnDispose(new Action() {
						@Override
						public void run() throws Exception {
							if (callback != null) {
								callback.onCanceled();
							}
						}
					})					
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
		} else {
		    // Same merged chain without lifecycle binding.
		    return Observable.merge(observableArr1,observableArr2)
					.map(new ServerResultFunction())
					.onErrorResumeNext(new HttpResultFunction())
					.doOnDispose(new Action() {
						@Override
						public void run() throws Exception {
							if (callback != null) {
								callback.onCanceled();
							}
						}
					})
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
		}
	}


	
	/**
	 * showLog
	 * @param params  params
	 */
	private static void showLog(Map<String, Object> params) {
		// Null or empty params still reach the serialized log line below.
		if (params == null || params.size() == 0) {
			LogUtils.e("[http request]:");
		}
		Gson gson = new Gson();		
		LogUtils.e("[http request]:" + gson.toJson(params));
	}
}
