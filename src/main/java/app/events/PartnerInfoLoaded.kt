package app.events

import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo

/** The splash's answer when the session already holds the partner info (no request is made). */
class PartnerInfoLoaded(@JvmField val partnerInfo: PartnerInfo?)
