/*
 * Restricts which HTTPS hosts a connection accepts: a host passes only when its name contains one
 * of four fixed substrings and the platform's default hostname verifier also accepts it for the
 * session.
 */
package com.ralnezo.core.net.http.sandhttp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 按主机名放行的校验
 */
public class MyHostnameVerifier implements HostnameVerifier {

    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        boolean allowedHost = hostname.contains("pethub.example") || hostname.contains("qlogo.cn") || hostname.contains("pstatp.com")
                || hostname.contains("shopbackend.example");
        // The && short-circuits, so a host outside the list is rejected without the platform
        // verifier being consulted.
        return allowedHost && PLATFORM_VERIFIER.verify(hostname, session);
    }
}
