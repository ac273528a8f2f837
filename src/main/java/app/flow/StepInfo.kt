package app.flow

import app.title.StepTitle

/**
 * What a selection row shows: its type (the row's text and icon are looked up by it, and the row
 * is tagged with it) and its title (the type's own text, or a text of its own).
 */
class StepInfo(@JvmField val type: Any?, @JvmField val title: StepTitle)
