package app.skipping

import app.crash.PartnerInfoHolder

/** The partner's configuration that decides whether the issuing-country selection is skipped. */
class CountrySkippingRepository(@JvmField val holder: PartnerInfoHolder)
