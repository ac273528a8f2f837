/*
 * Runs the owner's repository sync and returns whatever result it gives.
 */
package app.session.actions

class SyncSessionAction(
    val owner: SessionActions,
) {
    suspend operator fun invoke(): Any? = owner.repository.sync()
}
