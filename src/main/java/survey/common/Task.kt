package survey.common

/** A piece of work a survey view hands on (an answer picked, ...), run by [execute] where it is made. */
abstract class Task {
    abstract fun execute()
}
