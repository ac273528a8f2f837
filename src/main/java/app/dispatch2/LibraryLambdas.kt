/*
 * Reaches members that Compose and DataStore keep out of view, and builds their generated disposal
 * classes, all through LibraryInternals lookups by name, so each string name and parameter-type
 * list here must match the library's own member exactly. The popup and saveable-state class
 * lookups run once, lazily, and are shared by the helpers that read their fields. The key-command
 * blocks turn a prepared selection into a DeleteSurroundingTextCommand whose lengths count from
 * the selection's end, or into null when there is nothing to delete.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch2

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.core.SimpleActor
import app.identity.LibraryInternals
import kotlinx.coroutines.channels.Channel

/*
 * The library members that ActionLambda's library cases reach and that their libraries (Compose 1.12,
 * DataStore) keep private, and the key-command blocks that Compose's text field runs, as its
 * TextFieldKeyInput defines them.
 */

internal fun reverseDirectionOf(node: ContentInViewNode): Boolean =
    LibraryInternals.readField(ContentInViewNode::class.java, "reverseDirection", node) as Boolean

/** Applies edit commands to the field as TextFieldKeyInput.apply does. */
internal fun applyEdits(keyInput: TextFieldKeyInput, commands: List<EditCommand>) {
    // The parameter-type array holds List, so the lookup picks the overload taking a command list
    // rather than the single-command one used below.
    LibraryInternals.invoke(TextFieldKeyInput::class.java, "apply", keyInput, arrayOf(List::class.java), commands)
}

internal fun applyEdit(keyInput: TextFieldKeyInput, command: EditCommand) {
    // The parameter-type array holds EditCommand, which selects the overload taking a single
    // command.
    LibraryInternals.invoke(TextFieldKeyInput::class.java, "apply", keyInput, arrayOf(EditCommand::class.java), command)
}

/**
 * The field is read as a plain object and cast to the function type; the cast is unchecked because
 * the function's type arguments are erased at runtime.
 */
@Suppress("UNCHECKED_CAST")
internal fun onValueChangeOf(keyInput: TextFieldKeyInput): (TextFieldValue) -> Unit =
    LibraryInternals.readField(TextFieldKeyInput::class.java, "onValueChange", keyInput) as (TextFieldValue) -> Unit

/**
 * The field holds the action as a raw int, so the static box-impl (null receiver, primitive int
 * parameter) wraps it back into an ImeAction.
 */
internal fun imeActionOf(keyInput: TextFieldKeyInput): ImeAction =
    LibraryInternals.invoke(ImeAction::class.java, "box-impl", null, arrayOf(Int::class.javaPrimitiveType),
        LibraryInternals.readField(TextFieldKeyInput::class.java, "imeAction", keyInput)) as ImeAction

/**
 * The cursor moves change the selection directly and give no command, unlike the delete blocks
 * below.
 */
internal val moveLeftChar: (TextFieldPreparedSelection) -> Unit = { it.moveCursorLeft() }
internal val moveRightChar: (TextFieldPreparedSelection) -> Unit = { it.moveCursorRight() }
/**
 * A preceding index of -1 means no character before the cursor, giving null; with the selection
 * ending at 5 and the preceding index at 4, one character before the cursor is deleted.
 */
internal val deletePrevChar: (TextFieldPreparedSelection) -> EditCommand? = {
    it.getPrecedingCharacterIndex().takeIf { index -> index != -1 }?.let { index -> DeleteSurroundingTextCommand(it.selection.end - index, 0) }
}
/**
 * With the selection ending at 5 and the next index at 6, one character after the cursor is
 * deleted; -1 gives null.
 */
internal val deleteNextChar: (TextFieldPreparedSelection) -> EditCommand? = {
    it.getNextCharacterIndex().takeIf { index -> index != -1 }?.let { index -> DeleteSurroundingTextCommand(0, index - it.selection.end) }
}
/**
 * With the selection ending at 7 and the previous word starting at 2, five characters before the
 * cursor are deleted; a null offset gives no command.
 */
internal val deletePrevWord: (TextFieldPreparedSelection) -> EditCommand? = {
    it.getPreviousWordOffset()?.let { offset -> DeleteSurroundingTextCommand(it.selection.end - offset, 0) }
}
/**
 * The length after the cursor is the next word's offset minus the selection's end.
 */
internal val deleteNextWord: (TextFieldPreparedSelection) -> EditCommand? = {
    it.getNextWordOffset()?.let { offset -> DeleteSurroundingTextCommand(0, offset - it.selection.end) }
}
/**
 * Everything from the line's start up to the selection's end goes.
 */
internal val deleteFromLineStart: (TextFieldPreparedSelection) -> EditCommand? = {
    it.getLineStartByOffset()?.let { offset -> DeleteSurroundingTextCommand(it.selection.end - offset, 0) }
}
/**
 * Everything from the selection's end up to the line's end goes.
 */
internal val deleteToLineEnd: (TextFieldPreparedSelection) -> EditCommand? = {
    it.getLineEndByOffset()?.let { offset -> DeleteSurroundingTextCommand(0, offset - it.selection.end) }
}

/** The character offset under a position of a clickable text, when the position lies on the text. */
internal fun clickableTextOffset(layoutResult: MutableState<*>, position: Long): Int? {
    // The Long carries both coordinates packed together; Offset unpacks them into x and y.
    val offset = Offset(position)
    // A missing layout gives null. x must be above 0 but y may be 0, and both may equal the width
    // or height: with a width of 100, x = 0 gives null while x = 100 is looked up.
    return (layoutResult.value as TextLayoutResult?)?.multiParagraph
        ?.takeIf { offset.x > 0 && offset.y >= 0 && offset.x <= it.width && offset.y <= it.height }
        ?.getOffsetForPosition(offset)
}

/** Material's popup window (internal.PopupLayout, not visible outside its package). */
private val popupLayout: Class<*> by lazy { LibraryInternals.type("androidx.compose.material.internal.PopupLayout") }

/**
 * Both popup readers go through the lazily found PopupLayout class rather than the popup's
 * declared type.
 */
internal fun popupWindowManager(popup: AbstractComposeView): android.view.WindowManager =
    LibraryInternals.readField(popupLayout, "windowManager", popup) as android.view.WindowManager

internal fun popupParams(popup: AbstractComposeView): android.view.WindowManager.LayoutParams =
    LibraryInternals.readField(popupLayout, "params", popup) as android.view.WindowManager.LayoutParams

/** PopupLayout.updateParameters with the popup's own test tag. */
internal fun updatePopupParameters(popup: AbstractComposeView, onDismiss: () -> Unit, direction: LayoutDirection) {
    // The popup's current test tag is passed back in, so updating the parameters leaves the tag
    // unchanged.
    val testTag = LibraryInternals.readField(popupLayout, "testTag", popup)
    // The type array follows the argument order: dismiss callback, test tag, layout direction.
    LibraryInternals.invoke(popupLayout, "updateParameters", popup, arrayOf(Function0::class.java, String::class.java, LayoutDirection::class.java), onDismiss, testTag, direction)
}

/** The exposed dropdown menu popup's disposal: it disposes the popup's composition and dismisses it. */
internal fun popupDisposal(popup: AbstractComposeView): DisposableEffectResult =
    LibraryInternals.construct(LibraryInternals.type("androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt\$ExposedDropdownMenuPopup\$lambda\$3\$0\$\$inlined\$onDispose\$1"),
        arrayOf(popupLayout), popup) as DisposableEffectResult

/** AnimatedContent's disposal of a content: it leaves the visible states and the target size map. */
internal fun animatedContentDisposal(currentStates: SnapshotStateList<*>, targetState: Any?, transitionScope: AnimatedContentTransitionScopeImpl<*>): DisposableEffectResult =
    LibraryInternals.construct(LibraryInternals.type("androidx.compose.animation.AnimatedContentKt\$AnimatedContentImpl\$8\$1\$5\$1\$1\$invoke\$\$inlined\$onDispose\$1"),
        arrayOf(SnapshotStateList::class.java, Any::class.java, AnimatedContentTransitionScopeImpl::class.java), currentStates, targetState, transitionScope) as DisposableEffectResult

/** Compose's SaveableStateHolderImpl (not visible outside its package). */
private val saveableStateHolder: Class<*> by lazy { LibraryInternals.type("androidx.compose.runtime.saveable.SaveableStateHolderImpl") }

/**
 * The registries are held in an androidx.collection scatter map, not a java.util map.
 */
@Suppress("UNCHECKED_CAST")
internal fun registriesOf(holder: Any): androidx.collection.MutableScatterMap<Any?, Any?> =
    LibraryInternals.readField(saveableStateHolder, "registries", holder) as androidx.collection.MutableScatterMap<Any?, Any?>

@Suppress("UNCHECKED_CAST")
internal fun savedStatesOf(holder: Any): MutableMap<Any?, Any?> =
    LibraryInternals.readField(saveableStateHolder, "savedStates", holder) as MutableMap<Any?, Any?>

/** The saveable state provider's disposal: it saves the key's state and unregisters its registry. */
internal fun saveableStateDisposal(holder: Any, key: Any?, registry: SaveableStateRegistryWrapper): DisposableEffectResult =
    LibraryInternals.construct(LibraryInternals.type("androidx.compose.runtime.saveable.SaveableStateHolderImpl\$SaveableStateProvider\$lambda\$0\$1\$0\$\$inlined\$onDispose\$1"),
        arrayOf(saveableStateHolder, Any::class.java, SaveableStateRegistryWrapper::class.java), holder, key, registry) as DisposableEffectResult

/**
 * The actor's queue is read as a channel of untyped messages.
 */
@Suppress("UNCHECKED_CAST")
internal fun messageQueueOf(actor: Any): Channel<Any?> =
    LibraryInternals.readField(SimpleActor::class.java, "messageQueue", actor) as Channel<Any?>

/** DataStore's handler of an update the write actor could not deliver (it fails the update's waiter). */
internal fun writeActorUndelivered(): Any =
    LibraryInternals.readField(LibraryInternals.type("androidx.datastore.core.DataStoreImpl\$writeActor\$2"), "INSTANCE", null)
