package survey.point

/** An action on the survey being shown (closing it, ...), run when its trigger fires. */
abstract class PointAction {
    abstract fun execute()
}
