package app.order

import app.language.model.LocaleItem

/** Orders lists by kind: 8 the language selection's rows, alphabetically by their native names. */
class PointLogicOrder(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        when (kind) {
            8 -> compareValues((first as LocaleItem).name, (second as LocaleItem).name)
            else -> throw IllegalStateException("PointLogicOrder kind $kind")
        }
}
