/*
 * A lazily built singleton holds the ConnectivityManager. isNetworkOk is true only when an active
 * network exists and reports itself connected.
 */
package com.valtemex.melody.utils.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkManager {

    private static NetworkManager instance;

    private final ConnectivityManager connectivityManager;

    private NetworkManager(Context context) {
        // The application context is used, so an activity passed to the first getInstance call is
        // not held by the singleton.
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Synchronized so that concurrent first calls create one instance; later calls ignore their
     * context.
     */
    public static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkManager(context);
        }
        return instance;
    }

    public boolean isNetworkOk() {
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
