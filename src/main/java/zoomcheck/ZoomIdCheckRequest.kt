package zoomcheck

import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC

/** A request to start the zoom ID check, naming the screen it was started from. */
class ZoomIdCheckRequest(@JvmField val parent: ZoomIdCheckInitializationParentVC)
