package resultflow

import com.gallaza.gallazaSdk.identificationresults.data.models.InternalGallazaIdentificationResult

/** The session's identification result; the activity saves it and puts it back after a restore. */
class IdentificationResultRepository {
    private var result: InternalGallazaIdentificationResult? = null

    fun save(result: InternalGallazaIdentificationResult?) {
        this.result = result
    }

    fun load(): InternalGallazaIdentificationResult? = result
}

/** Reads and writes the identification result through its repository. */
class IdentificationResultAccess(val repository: IdentificationResultRepository)
