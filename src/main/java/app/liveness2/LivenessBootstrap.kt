package app.liveness2

import gallaza.liveness.session.LivenessLicenseDataSource

/** What the ID-check processor is set up from: the liveness licence's source and cache. */
class LivenessBootstrap(val licenseRepository: LivenessLicenseDataSource)
