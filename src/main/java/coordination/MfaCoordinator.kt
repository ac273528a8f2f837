package coordination

import app.crash.PartnerInfoHolder

/**
 * Where the flow goes after document selection (provider selection, questionnaire or the end);
 * it decides from the partner's configuration.
 */
class MfaCoordinator(@JvmField val partnerInfoHolder: PartnerInfoHolder)
