package app.gallaza.ui

import com.gallaza.gallazaSdk.identificationresults.data.models.InternalGallazaIdentificationResult

/**
 * The identification's result during a run (the results store): what the status answers saved last. A run starts
 * with the default result (unverified, manual review inactive, unsuspected). The main activity
 * keeps it in its saved state and saves it back after a restart; the flow's routing
 * (FlowCoordinator, IdentificationStatusRouter) reads it.
 */
class IdentificationResultRepository {
    private var result = InternalGallazaIdentificationResult()

    fun save(result: InternalGallazaIdentificationResult) {
        this.result = result
    }

    fun load(): InternalGallazaIdentificationResult = result

    /** The failure handlers' name for save(). */
    fun saveResult(result: InternalGallazaIdentificationResult) = save(result)

    /** The routing's name for load(). */
    fun getIdentificationResult(): InternalGallazaIdentificationResult = result

    fun getResult(): InternalGallazaIdentificationResult = result

    /** The same as saveResult, under the name the status handling writes with. */
    fun setResult(result: InternalGallazaIdentificationResult) = save(result)
}

/** The repository under the names the main activity reads and writes it by. */
class IdentificationResultAccess(@JvmField val repository: IdentificationResultRepository) {
    /** The stored result's repository, as IdentificationViewModel reads it. */
    val state: IdentificationResultRepository
        get() = repository
}
