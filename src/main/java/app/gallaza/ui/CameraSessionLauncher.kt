package app.gallaza.ui

import app.crash.PartnerInfoHolder

/** The partner's configuration the camera session is started with (the confirmation screen reads it). */
class CameraSessionLauncher(@JvmField val partnerHolder: PartnerInfoHolder)
