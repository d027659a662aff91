/*
 * Checks the default network and its capabilities through ConnectivityManager. A null context, a
 * missing service or no default network all read as not connected.
 */
package com.ralnezo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Whether the active network is Wi-Fi or mobile data.
 */
public class NetworkUtils {

    public static boolean isWifiConnected(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = manager(context);
        // A non-null active network means a default network exists, not that it can reach the
        // internet.
        return cm != null && cm.getActiveNetwork() != null;
    }

    private static boolean hasTransport(Context context, int transport) {
        ConnectivityManager cm = manager(context);
        if (cm == null) return false;
        Network network = cm.getActiveNetwork();
        if (network == null) return false;
        // Capabilities can be null if the network disconnects between these two calls, which reads
        // as false.
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(transport);
    }

    private static ConnectivityManager manager(Context context) {
        if (context == null) return null;
        // Using the application context means the system service never keeps a reference to an
        // Activity.
        return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
