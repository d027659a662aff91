/*
 * JUnit runs server() once per class before any test and signIn() before each test, so every
 * subclass test gets a signed-in merchant and its own fresh host.
 */
package com.ralnezo.merchant;

import com.ralnezo.testsupport.AppHost;

import org.junit.Before;
import org.junit.BeforeClass;

/** The start of every a9 test: the API stand-in running, the merchant signed in, a fresh host. */
abstract class SignedInMerchant {
    protected AppHost host;

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Before
    public void signIn() {
        Merchant.login();
        host = new AppHost();
    }
}
