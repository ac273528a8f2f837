package app.survey.theme2

/**
 * A list row's click callback (OptionListAdapter calls it with the tapped option's position in the
 * full list): it hands the position, with its kind, to the screen that owns the list. Kind 8 is the
 * country screen's country row.
 */
class ResultRouter(@JvmField val host: Host, @JvmField val kind: Int) : (Int) -> Unit {

    /** The screen whose list rows are tapped. */
    interface Host {
        fun onRowClicked(kind: Int, position: Int)
    }

    override fun invoke(position: Int) {
        host.onRowClicked(kind, position)
    }
}
