package steps

/**
 * A list of steps answered one after the other (the matrix question's rows, app.ui2.ChoiceAdapter):
 * ActionLambda case 2 applies a row's result, closes the row and starts the next unanswered one.
 */
interface StepAdapter {
    val items: List<Any?>
    val onStepsChanged: (() -> Unit)?

    fun notifyItemChanged(position: Int)

    fun startStep(item: Item)

    fun applyResult(source: Source)

    /** One step (row): its chosen value, whether it is being edited or is the active one. */
    interface Item {
        var selectedValue: Any?
        val isEditing: Boolean
        var isActive: Boolean

        fun currentValue(): Any?
    }

    /** The row view a result came from. */
    interface Source

    /** A step's result: the value chosen. */
    interface Result {
        val value: Any?
    }

    companion object {
        @JvmStatic
        fun applyResult(adapter: StepAdapter, source: Source) = adapter.applyResult(source)
    }
}
