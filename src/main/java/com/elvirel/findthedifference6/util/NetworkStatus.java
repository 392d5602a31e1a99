/*
 * Reports whether the device has an active network that is connected, read from the system
 * connectivity service through the given Context.
 */
package com.elvirel.findthedifference6.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

//Network check before the game loads
public class NetworkStatus {

    public static boolean isNetworkStatusAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, as does a network that exists but
        // is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
