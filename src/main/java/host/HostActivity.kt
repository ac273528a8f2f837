package host

/** The document camera's name for its host activity, the SDK's main activity. */
typealias HostActivity = com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
