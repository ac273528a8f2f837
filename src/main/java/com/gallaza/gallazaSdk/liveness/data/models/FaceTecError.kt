package com.gallaza.gallazaSdk.liveness.data.models

import com.facetec.sdk.FaceTecSessionStatus

/** Why a liveness (FaceTec) session could not run or finish: the vendor SDK's status, or another error. */
sealed class FaceTecError {
    /** The FaceTec session ended with this status (e.g. LOCKED_OUT). */
    class FaceTecStatus(@JvmField val status: FaceTecSessionStatus) : FaceTecError()

    /** Any other failure, such as a failed request. */
    class GeneralError(@JvmField val throwable: Throwable) : FaceTecError()
}
