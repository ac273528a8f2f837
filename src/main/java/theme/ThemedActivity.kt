package theme

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.prefs.PrefsPlugin
import com.talsano.surveys.plugin.TalsanoSurveysPlugin

/**
 * Host activity of the plugin engine: creates the engine, attaches the app's plugins to it and to
 * this activity, and detaches them and ends the engine when the activity is destroyed.
 */
open class ThemedActivity : FragmentActivity() {
    lateinit var engine: mc.b
        private set

    /** The plugins registered with the engine; attached while the activity lives. */
    val plugins: List<rc.c> = listOf(PrefsPlugin())
        .plus(com.ixrevan.idensic.mobile.sdk.plugin.IdensicMobileSDKPlugin())
        .plus(app.inappupdate.InAppUpdatePlugin())
        .plus(io.flutter.plugins.inapppurchase.InAppPurchasePlugin())
        .plus(TalsanoSurveysPlugin())
        .plus(app.dispatch2.ScannerPlugin())

    private lateinit var pluginBinding: rc.b
    private lateinit var activityBinding: mc.c

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The engine renders nothing here, so its surface is an empty view.
        setContentView(FrameLayout(this))
        engine = mc.b(applicationContext, null)
        pluginBinding = rc.b(applicationContext, engine.c)
        activityBinding = mc.c(this)
        for (plugin in plugins) {
            plugin.onAttachedToEngine(pluginBinding)
            (plugin as? sc.a_2)?.onAttachedToActivity(activityBinding)
        }
    }

    override fun onDestroy() {
        for (plugin in plugins) {
            (plugin as? sc.a_2)?.onDetachedFromActivity()
            plugin.onDetachedFromEngine(pluginBinding)
        }
        // Each creation makes its own engine, so it ends with the activity.
        engine.destroy()
        super.onDestroy()
    }

    /** The system's answer to a permission request, handed on to the plugins that listen for it. */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        activityBinding.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
