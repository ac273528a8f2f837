package tasks

import controllers.InputController

/**
 * A hand-over posted for later on a handler: runs [InputController.handleText] with [text].
 * [kind] tells the posting site apart (3: text typed into an input field).
 */
class DelayedTask(private val controller: InputController, private val text: String, private val kind: Int) : Runnable {
    override fun run() {
        controller.handleText(text)
    }
}
