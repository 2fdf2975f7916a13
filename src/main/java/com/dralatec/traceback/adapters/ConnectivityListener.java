package com.dralatec.traceback.adapters;

/**
 * Told by the ConnectivityReceiver when the device gets a network connection.
 */
public interface ConnectivityListener {
    void onConnected();
}
