/*
 * Drives the user-account screens: login, third-party login, registration, verification codes,
 * password reset and change, logout, profile refresh and update, and the user's count summary.
 * Each public method follows one pattern. It may show the view's loading state, then builds an
 * HttpRxCallback tagged with TAG plus a per-request suffix, then hands it to a fresh UserBiz along
 * with getActivity() and the context. The callback routes the outcome back to the view: success
 * passes objs[0], error toasts errDesc, and cancel closes loading. Every view call is guarded by a
 * null check on getView(). Most error handlers also call the application's reLogin for error codes
 * 601 or 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.MyQZCount;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.biz.UserBiz;
import com.ralnezo.mvp.iface.IUserView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class UserPresenter extends BasePresenter<IUserView, LifecycleProvider>{

	/**
	 * Instance constant that prefixes each callback's tag, so login's callback is tagged
	 * "UserPresenterlogin".
	 */
	private final String TAG = "UserPresenter";

	public UserPresenter(IUserView view, LifecycleProvider activity) {
		super(view, activity);
	}

	/**
	 * 登录
	 */
	public void login(String phoneNumber, String password, String appId, String platform, Context context, String version) {

		// Loading is shown before the request, and each of the three callback paths (success,
		// error, cancel) closes it again.
		if (getView() != null) {
			getView().showLoading();
		}

		HttpRxCallback callBack = new HttpRxCallback(TAG + "login") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					// The payload is cast to UserBean after loading is closed, so a payload of
					// another type throws ClassCastException at this point.
					getView().showResult((UserBean) objs[0]);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				// Login errors only toast the message; unlike most handlers in this class, there
				// is no reLogin check for 601 or 40490 here.
				if (getView() != null) {
					getView().closeLoading();
					getView().showToast(errDesc);
				}
			}

			@Override
			public void onCancel() {
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};

		// A new UserBiz is created for every request, so no request state is kept in the presenter
		// between calls.
		UserBiz userBiz = new UserBiz();
		userBiz.login(phoneNumber, password, appId, platform, getActivity(), callBack,context,version);
	}

	/**
	 * 刷新用户信息
	 */
	public void refreshUserInfo(String userId,Context context) {

		if (getView() != null) {
			getView().showLoading();
		}

		HttpRxCallback callBack = new HttpRxCallback(TAG + "RefreshUserInfo") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					getView().showResult((UserBean) objs[0]);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
					getView().closeLoading();
					getView().showToast(errDesc);
					// Error codes 601 and 40490 trigger TaziApplication.reLogin after the toast.
					// The application context must be a TaziApplication, or this cast throws
					// ClassCastException.
					if (601 == errCode || 40490 == errCode) {
						TaziApplication tazi = (TaziApplication) context.getApplicationContext();
						tazi.reLogin();
					}

				}
			}

			@Override
			public void onCancel() {
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};

		UserBiz userBiz = new UserBiz();
		userBiz.refreshUserInfo(userId, getActivity(), callBack,context);
	}

	/**
	 * Older spelling used by the first "mine" screens; same request as refreshUserInfo.
	 */
	public void RefreshUserInfo(String userId, Context context) {
		// Delegates unchanged, so both spellings share the same tag, callbacks and reLogin
		// handling.
		refreshUserInfo(userId, context);
	}

	/**
	 * 用户的圈子、关注、粉丝、获赞数量
	 */
	public void getUserCommon(Context context, String userId) {
		// This request shows no loading state and its onCancel does nothing, so the view gets no
		// loading feedback from it.
		HttpRxCallback callBack = new HttpRxCallback(TAG + "getUserCommon") {
			@Override
			public void onSuccess(Object... objs) {
				// The instanceof check means a payload of any other type, or null, is silently
				// ignored rather than throwing.
				if (getView() != null && objs[0] instanceof MyQZCount) {
					getView().showCountResult((MyQZCount) objs[0]);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
					// Errors go to showError with their code instead of a toast, so the view
					// decides how to present them.
					getView().showError(errCode, errDesc);
					if (601 == errCode || 40490 == errCode) {
						((TaziApplication) context.getApplicationContext()).reLogin();
					}
				}
			}

			@Override
			public void onCancel() {
			}
		};

		new UserBiz().getUserCommon(userId, getActivity(), callBack, context);
	}

	/**
	 * Requests a verification code for phoneNumber through UserBiz.getValidatecode. It differs
	 * from getValidateCode below only in the UserBiz method called and the tag suffix.
	 */
	public void getValidatecode(String phoneNumber,Context context){
		if (getView() != null) {
			getView().showLoading();
		}

		HttpRxCallback callback = new HttpRxCallback(TAG + "getRegisterCode") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					// Unboxes objs[0], which must be an Integer; any other type throws
					// ClassCastException, and null throws NullPointerException.
					int result=(int)objs[0];
					getView().showResult(result);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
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
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};

		UserBiz userBiz = new UserBiz();
		userBiz.getValidatecode(phoneNumber,getActivity(),callback,context);
	}

	/**
	 * Checks code against phoneNumber. The outcome comes only from which callback fires, because
	 * onSuccess never reads the payload.
	 */
	public void verifyCode(Context context,String phoneNumber,String code){
		if (getView() != null) {
			getView().showLoading();
		}
		HttpRxCallback callback = new HttpRxCallback(TAG + "RefreshUserInfo") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					// Success always reports the constant 1 to the view, whatever the request
					// returned.
					getView().showResult(1);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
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
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};
		new UserBiz().verifyCode(getActivity(),callback,context,phoneNumber,code);
	}

	/**
	 * 注册
	 */
	public void RegisterUser(TreeMap<String,Object> param, Context context) {

		if (getView() != null) {
			getView().showLoading();
		}

		HttpRxCallback callBack = new HttpRxCallback(TAG + "RegisterUser") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					// Registration success uses the same showResult(UserBean) view call as login,
					// with the same UserBean cast.
					getView().showResult((UserBean)objs[0]);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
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
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};

		UserBiz userBiz = new UserBiz();
		userBiz.RegisterUser(param, getActivity(), callBack,context);
	}

	/**
	 * 找回密码获取验证码
	 */
	public void getFindValidatecode(String PhoneNumber,Context context){

		// Password-recovery code request, with the same flow and Integer result as
		// getValidatecode, sent through UserBiz.getFindValidatecode.
		if (getView() != null) {
			getView().showLoading();
		}
		HttpRxCallback callBack = new HttpRxCallback(TAG + "getLoginCode") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					int result=(int)objs[0];
					getView().showResult(result);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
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
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};
		UserBiz userBiz = new UserBiz();
		userBiz.getFindValidatecode(PhoneNumber,getActivity(),callBack,context);
	}

	/**
	 * 用户初始行注册获取验证码
	 */
	public void getValidateCode(String phone,Context context) {
		if (getView() != null) {
			getView().showLoading();
		}

		HttpRxCallback callback = new HttpRxCallback(TAG + "getAuthCode") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					int result = (int) objs[0];
					getView().showResult(result);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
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
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};

		UserBiz userBiz = new UserBiz();
		userBiz.getValidateCode(phone, getActivity(), callback,context);
	}

	/**
	 * 找回密码
	 */
	public void FindUserPwd(String phoneNumber, String verificationCode, String newPassword,Context context){
		if (getView() != null) {
			getView().showLoading();
		}

		HttpRxCallback callback = new HttpRxCallback(TAG + "FindUserPwd") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					// The server's integer result is passed straight through, so the view
					// interprets what each value means.
					int result = (int) objs[0];
					getView().showResult(result);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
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
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};

		UserBiz userBiz = new UserBiz();
		userBiz.FindUserPwd(phoneNumber, verificationCode, newPassword, getActivity(), callback,context);
	}

	/**
	 * Changes the password for partnerId from oldPsw to newPsw. Success unboxes an Integer result
	 * in the same way as the code and password-reset calls.
	 */
	public void changePsw(Context context,String partnerId ,String oldPsw, String newPsw){
		if (getView() != null) {
			getView().showLoading();
		}

		HttpRxCallback callback = new HttpRxCallback(TAG + "FindUserPwd") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					int result = (int) objs[0];
					getView().showResult(result);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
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
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};

		UserBiz userBiz = new UserBiz();
		userBiz.changePsw(getActivity(), callback,context,partnerId,oldPsw,newPsw);
	}

	/**
	 * Logs out for the given platform via UserBiz.systemexit. Errors only close loading and toast
	 * the message, with no reLogin check.
	 */
	public void systemExit(Context context,String platform){
		if (getView() != null) {
			getView().showLoading();
		}

		HttpRxCallback callback = new HttpRxCallback(TAG + "systemExit") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					int result = (int) objs[0];
					getView().showResult(result);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
					getView().closeLoading();
					getView().showToast(errDesc);
				}
			}

			@Override
			public void onCancel() {
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};

		UserBiz userBiz = new UserBiz();
		userBiz.systemexit(getActivity(), callback,context,platform);
	}

	/**
	 * Third-party login using the partner's openId, nickname, headImgUrl and partnerType. It shows
	 * no loading state and its cancel is a no-op, so only success and error reach the view.
	 */
	public void otherlogin(String openId, String nickname, String headImgUrl,int partnerType,String appId, Context context,String version){

		HttpRxCallback callback = new HttpRxCallback(TAG + "otherlogin") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().showResult((UserBean) objs[0]);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
					getView().showToast(errDesc);
					if (601 == errCode || 40490 == errCode) {
						TaziApplication tazi = (TaziApplication) context.getApplicationContext();
						tazi.reLogin();
					}
				}
			}

			@Override
			public void onCancel() {

			}
		};

		UserBiz userBiz = new UserBiz();
		userBiz.otherlogin(getActivity(), callback,context,openId,nickname,headImgUrl,partnerType,appId,version);
	}

	/**
	 * Sends the changed fields in param for userId; because param is a TreeMap, its keys are held
	 * in sorted order.
	 */
	public void updateUserInfo(TreeMap<String,Object> param,Context context,String userId){

		if (getView() != null) {
			getView().showLoading();
		}

		HttpRxCallback callBack = new HttpRxCallback(TAG + "updateUserInfo") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					// Success unboxes the Integer result into the same showResult(int) overload
					// used by the code requests.
					getView().showResult((int) objs[0]);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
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
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};

		UserBiz userBiz = new UserBiz();
		userBiz.upadteUserInfo(getActivity(), callBack, context,param,userId);
	}
}
