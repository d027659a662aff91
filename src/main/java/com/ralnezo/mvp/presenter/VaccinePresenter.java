/*
 * Loads vaccine and anthelmintic type lists, and submits vaccine and repellent records for a pet,
 * reporting results to an IVaccineView. Each method shows loading, builds an HttpRxCallback tagged
 * with "Http" plus a suffix, and calls a new VaccineBiz with getActivity() and the context. Every
 * callback closes loading on success, error and cancel, and toasts errDesc on error. Every error
 * handler also calls TaziApplication.reLogin for error codes 601 or 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.VaccineBiz;
import com.ralnezo.mvp.iface.IVaccineView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class VaccinePresenter extends BasePresenter<IVaccineView, LifecycleProvider> {

	/**
	 * Shared tag prefix, so getVaccineTypeData's callback is tagged "HttpgetVaccineTypeData".
	 */
	private static final String TAG = "Http";
	public VaccinePresenter(IVaccineView view, LifecycleProvider activity) {
		super(view,activity);
	}

	/**
	 * 疫苗类型列表
	 */
	public void getVaccineTypeData(Context context,int petType) {

		if (getView() != null){
			getView().showLoading();
		}

		HttpRxCallback callback = new HttpRxCallback(TAG + "getVaccineTypeData") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null){
					getView().closeLoading();
					// The payload is cast to a raw List with no element check. A non-List payload
					// throws ClassCastException, while an empty list reaches the view as it is.
					getView().showResult((List) objs[0]);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null){
					getView().closeLoading();
					getView().showToast(errDesc);
					if (601 == errCode || 40490 == errCode) {
						TaziApplication tazi = (TaziApplication) context.getApplicationContext();
						tazi.reLogin();
					}
				}
			}

			@Override
			public void onCancel() {
				if (getView() != null){
					getView().closeLoading();
				}
			}
		};

		VaccineBiz vaccineBiz = new VaccineBiz();
		vaccineBiz.getVaccineType(getActivity(), callback,context,petType);
	}

	/**
	 * Submits the vaccine record in map together with authToken. isNext is not sent; the callback
	 * captures it and echoes it to showResult on success, so the view gets back the flag it passed
	 * in.
	 */
	public void setVaccine(Context context,TreeMap<String,Object> map, String authToken,boolean isNext) {

		if (getView() != null){
			getView().showLoading();
		}

		HttpRxCallback callback = new HttpRxCallback(TAG + "getAnthelminticTypeData") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null){
					getView().closeLoading();
					// Success ignores objs entirely and reports only the captured isNext.
					getView().showResult(isNext);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null){
					getView().closeLoading();
					getView().showToast(errDesc);
					if (601 == errCode || 40490 == errCode) {
						TaziApplication tazi = (TaziApplication) context.getApplicationContext();
						tazi.reLogin();
					}
				}
			}

			@Override
			public void onCancel() {
				if (getView() != null){
					getView().closeLoading();
				}
			}
		};

		VaccineBiz vaccineBiz = new VaccineBiz();
		vaccineBiz.setVaccine(getActivity(), callback, context,map, authToken);
	}

	/**
	 * Same flow as setVaccine, including the echoed isNext, but the map is sent through
	 * VaccineBiz.setRepellent.
	 */
	public void setRepellent(Context context,TreeMap<String,Object> map, String authToken,boolean isNext) {

		if (getView() != null){
			getView().showLoading();
		}

		HttpRxCallback callback = new HttpRxCallback(TAG + "getAnthelminticTypeData") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null){
					getView().closeLoading();
					getView().showResult(isNext);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null){
					getView().closeLoading();
					getView().showToast(errDesc);
					if (601 == errCode || 40490 == errCode) {
						TaziApplication tazi = (TaziApplication) context.getApplicationContext();
						tazi.reLogin();
					}
				}
			}

			@Override
			public void onCancel() {
				if (getView() != null){
					getView().closeLoading();
				}
			}
		};

		VaccineBiz vaccineBiz = new VaccineBiz();
		vaccineBiz.setRepellent(getActivity(), callback, context,map, authToken);
	}

	/**
	 * 驱虫类型列表
	 */
	public void getAnthelminticTypeData(Context context) {

		// Unlike getVaccineTypeData, this request takes no pet type; only the context reaches
		// VaccineBiz.
		if (getView() != null){
			getView().showLoading();
		}

		HttpRxCallback callback = new HttpRxCallback(TAG + "getAnthelminticTypeData") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null){
					getView().closeLoading();
					// Same raw List cast as the vaccine-type request, so the same
					// ClassCastException and empty-list cases apply.
					getView().showResult((List) objs[0]);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null){
					getView().closeLoading();
					getView().showToast(errDesc);
					if (601 == errCode || 40490 == errCode) {
						TaziApplication tazi = (TaziApplication) context.getApplicationContext();
						tazi.reLogin();
					}
				}
			}

			@Override
			public void onCancel() {
				if (getView() != null){
					getView().closeLoading();
				}
			}
		};

		VaccineBiz vaccineBiz = new VaccineBiz();
		vaccineBiz.getAnthelminticType(getActivity(), callback,context);
	}
}
