package steps

import model.CustomStep

/**
 * A step the partner defined, with its texts per language code: translations["en"]["name"] is
 * its English title.
 */
class LocalizedItem(stepKey: String, val translations: Map<String, Any?>) : CustomStep(stepKey)
