/*
 * Checks the certification entry in two rounds on MerchantToAuthActivity. Logged out, tapping
 * tv_auth leads to LoginActivity. After AppHost.login with a newly made account, a second AppHost
 * opens the page again and the same tap reaches MyAuthActivity.
 */
package com.ralnezo.start;

import android.content.Intent;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.auth.MerchantToAuthActivity;
import com.ralnezo.ui.auth.MyAuthActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The entry page (MerchantToAuthActivity): certification needs a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MerchantEntryTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Steps.clicksOn();
    }

    @Test
    public void theEntryPageLeadsLoggedInUsersToCertification() {
        AppHost host = new AppHost();
        host.open(MerchantToAuthActivity.class, new Intent());
        host.tap("tv_auth");
        // Compares the class name as a string, so a failure prints which screen opened instead of
        // the login screen.
        assertEquals("com.ralnezo.ui.login.LoginActivity", host.current().getClass().getName());

        // Steps.newUser adds a plain, uncertified account with password 123456, so this login
        // succeeds.
        AppHost.login(Steps.newUser(), "123456");
        AppHost again = new AppHost();
        again.open(MerchantToAuthActivity.class, new Intent());
        again.tap("tv_auth");
        assertTrue(again.current() instanceof MyAuthActivity);
    }

}
