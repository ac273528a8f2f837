package identificationstate

import countrydocs.CountryDocumentMapper

/**
 * What the identification has gathered so far: the country the user picked (or the one the partner
 * set in advance) and how many liveness enrollments were uploaded.
 */
class IdentificationStateImpl {
    var selectedCountry: CountryDocumentMapper? = null

    /** Starts at 0; each enrollment upload adds one before it is sent, so the first sends 1. */
    var livenessAttempts: Int = 0
}
