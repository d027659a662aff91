/*
 * Drives the app under Robolectric in three ways: it checks the application built from the
 * manifest, then sends login, address and user-refresh requests from UserPresenter or AddressBiz
 * through the HTTP layer to the server that AppHost.server() starts. A request completes only
 * after AppHost.settle(), so every assertion on a view or a callback comes after a settle call.
 * UserView keeps whatever the presenter pushes into RecordingView's results list, and the tests
 * read that list by index.
 */
package com.ralnezo.base;

import android.app.Application;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.AddressBiz;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.testsupport.RecordingView;
import com.ralnezo.utils.UserHelpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application from the manifest, and requests through presenter, biz and HttpRequest to the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    /**
     * Both showResult overloads write into the same results list, so a test tells a user from a
     * result code by the cast it applies to the entry it reads.
     */
    static class UserView extends RecordingView implements IUserView {
        @Override
        public void showResult(UserBean userBean) {
            results.add(userBean);
        }

        @Override
        public void showResult(int resultCode) {
            results.add(resultCode);
        }
    }

    /**
     * Runs once before any test, so every request in the class has a server to reach; all tests
     * share its store.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void applicationStartsFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TaziApplication);
        assertSame(app, TaziApplication.getInstance());
        // Hawk must already be built by the application's startup, because the tests below read
        // the token from it and clear it with Hawk.deleteAll.
        assertTrue(Hawk.isBuilt());
    }

    @Test
    public void loginThenListReachesTheView() {
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        UserView userView = new UserView();
        // The login answer reaches userView only after host.settle(), and the token it leaves in
        // UserHelpUtils is checked right after.
        new UserPresenter(userView, null).login("13800000001", "123456", "", "1", app, "android");
        host.settle();
        UserBean user = (UserBean) userView.results.get(0);
        assertEquals("小橘", user.getNickname());
        assertFalse(UserHelpUtils.getInstance().getToken().isEmpty());
        // The view's loading flag is already cleared once the answer has arrived.
        assertFalse(userView.loading);

        List<Object[]> answers = new ArrayList<>();
        // onSuccess keeps each varargs array as it is, and onError is wrapped as a {code, message}
        // array, so answers.get(0) shows which path ran; onCancel records nothing.
        new AddressBiz().addressQuery(null, new HttpRxCallback() {
            @Override
            public void onSuccess(Object... obj) {
                answers.add(obj);
            }

            @Override
            public void onError(int code, String errorMsg) {
                answers.add(new Object[]{code, errorMsg});
            }

            @Override
            public void onCancel() {
            }
        }, app, user.getId(), 1);
        host.settle();
        // On success the first vararg is the address list, and the second element is also asserted
        // to be 2, matching the two rows returned.
        List<?> list = (List<?>) answers.get(0)[0];
        assertEquals(2, list.size());
        assertEquals(2, answers.get(0)[1]);
        assertEquals("文三路100号", ((AddressBean) list.get(0)).street);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        UserView view = new UserView();
        new UserPresenter(view, null).login("13800000001", "wrong", "", "1", RuntimeEnvironment.getApplication(), "android");
        new AppHost().settle();
        // A failed login delivers no result to the view; the server's message reaches it only as
        // the first toast.
        assertTrue(view.results.isEmpty());
        assertEquals("密码错误", view.toasts.get(0));
    }

    @Test
    public void requestWithoutTokenEndsInReLogin() {
        // Clearing Hawk removes the stored token, so the refresh ends with LoginActivity started
        // instead of a result delivered to the view.
        Hawk.deleteAll();
        Application app = RuntimeEnvironment.getApplication();
        UserView view = new UserView();
        new UserPresenter(view, null).refreshUserInfo("1001", app);
        new AppHost().settle();
        assertTrue(view.results.isEmpty());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ralnezo.ui.login.LoginActivity", next.getComponent().getClassName());
    }
}
