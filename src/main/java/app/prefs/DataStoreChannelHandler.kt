package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.channel.MessageHandler
import app.codec.ErrorWrapper
import app.tasks.ReplyCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * Serves one operation of the DataStore half of the preferences plugin per instance, on the
 * "FlutterSharedPreferences" store: ids 0 to 3 write a Boolean, an integer (as Long), a Double or a
 * String; any other id reads the value under the key. Arguments are positional, with the key at
 * index 0 and the value at index 1. The reply is a one-element list holding the result (true for a
 * write), or the wrapped error.
 */
class DataStoreChannelHandler(val repository: ItemRepository, val handlerId: Int) : MessageHandler {
    override fun onMessage(message: Any?, replyCallback: ReplyCallback) {
        val args = message as List<*>
        val reply = try {
            arrayListOf(runBlocking { run(args[0] as String, args) })
        } catch (error: Throwable) {
            ErrorWrapper.wrap(error)
        }
        replyCallback.reply(reply)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(key: String, args: List<*>): Any? {
        val store = repository.context.dataStore
        when (handlerId) {
            0 -> store.edit(PutBooleanAction(booleanPreferencesKey(key), args[1] as Boolean, null) as suspend (MutablePreferences) -> Unit)
            1 -> store.edit(PutLongAction(longPreferencesKey(key), (args[1] as Number).toLong(), null) as suspend (MutablePreferences) -> Unit)
            2 -> store.edit(PutDoubleAction(doublePreferencesKey(key), (args[1] as Number).toDouble(), null) as suspend (MutablePreferences) -> Unit)
            3 -> SaveItemsAction(repository, listOf(Item(stringPreferencesKey(key), args[1] as String)))()
            else -> {
                val output = Ref.ObjectRef<Any?>()
                LoadFileAction(key, repository, output)()
                return output.element
            }
        }
        return true
    }
}
