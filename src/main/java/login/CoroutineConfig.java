package login;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatchers the capture screens' coroutine work runs on: frames and files on io, results on
 * main. The SDK graph (di.SdkComponent.coroutineConfigLazy) shares one.
 */
public final class CoroutineConfig {
    public final CoroutineDispatcher io = Dispatchers.getIO();
    public final CoroutineDispatcher main = Dispatchers.getMain();
    public final CoroutineDispatcher computation = Dispatchers.getDefault();
}
