/*
 * Links the activity to two change sources: it observes the view model's camera live data for the
 * activity's lifecycle and registers a default-network callback with the system connectivity
 * service.
 */
package app.flow;

import android.net.ConnectivityManager;

import androidx.compose.ui.graphics.m_2;

import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;
import app.network.NetworkCallback;
import app.observer.ObserverAdapter;
import androidx.lifecycle.LiveData;

public final class ConnectivityObserver {
    public final BaseActivity context;
    public final GallazaViewModel viewModel;
    public final NetworkCallback networkCallback;

    public ConnectivityObserver(BaseActivity context, GallazaViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        this.networkCallback = new NetworkCallback(this, 1);
    }

    /**
     * The live data observer follows the activity's lifecycle; the network callback, made once in
     * the constructor, is registered with the system connectivity service.
     */
    public final void observeConnectivity() {
        LiveData liveData = this.viewModel.cameraHolder.liveData;
        ObserverAdapter observer = new ObserverAdapter(new m_2(this, 16), 2);
        BaseActivity activity = this.context;
        liveData.observe(activity, observer);
        Object systemService = activity.getSystemService("connectivity");
        ((ConnectivityManager) systemService).registerDefaultNetworkCallback(this.networkCallback);
    }
}
