package app.events

import com.facetec.sdk.FaceTecSessionResult

/** A finished face scan, published for the partner's identification recording (partnerInfo.recordIdentification). */
class FaceScanEvent(@JvmField val result: FaceTecSessionResult)
