/*
 * Persists the given items through the repository's save when invoked.
 */
package app.prefs

class SaveItemsAction(val repository: ItemRepository, val items: List<Item<*>>) {
    suspend operator fun invoke() = repository.save(items)
}
