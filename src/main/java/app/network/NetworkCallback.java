package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import app.flow.ConnectivityObserver;

/**
 * The default network's callback. kind chooses the owner: 1 is the activity's ConnectivityObserver,
 * whose offline banner is shown while no network is available.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final int kind;

    public NetworkCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        showOffline(false);
    }

    @Override
    public void onLost(Network network) {
        showOffline(true);
    }

    @Override
    public void onUnavailable() {
        showOffline(true);
    }

    /** Called on a system thread, so the value is posted. */
    private void showOffline(boolean offline) {
        switch (this.kind) {
            default:
                ((ConnectivityObserver) this.owner).viewModel.cameraHolder.liveData.postValue(offline);
                break;
        }
    }
}
