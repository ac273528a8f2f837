package recording

import com.facetec.sdk.FaceTecIDScanResult

/** An ID scan kept for the partner's recording (partnerInfo.recordIdentification): the scan result as sent. */
class IdScanRecording(@JvmField val scanResult: FaceTecIDScanResult)
