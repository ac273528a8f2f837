package app.liveness2

import gallaza.liveness.session.LivenessLicenseDataSource

/** Where the ID-check processor keeps the fetched licence for later sessions. */
class SessionStore(val licenseRepository: LivenessLicenseDataSource)
