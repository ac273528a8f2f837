package app.config

import idcheck.IdCheckInteractor

/** The ID-check session's settings (GallazaSettingsV2) and partner info (PartnerInfo), as the liveness processor reads them. */
class BootstrapConfig(override val settings: Any?, override val partnerInfo: Any?) : IdCheckInteractor.SessionData
