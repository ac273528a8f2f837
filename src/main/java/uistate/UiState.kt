package uistate

import com.gallaza.gallazaSdk.idenfycore.presentation.models.InstructionEnum

/**
 * What the document camera screen shows for the current capture: its message ([content]), title,
 * instruction, whether it captures on its own, records, pauses the analysis, shows back, and the
 * document type being captured.
 */
class UiState(
    @JvmField val content: UiText?,
    @JvmField val titleId: Int,
    @JvmField val instruction: InstructionEnum,
    @JvmField val autoCapture: Boolean,
    @JvmField val recording: Boolean,
    @JvmField val paused: Boolean,
    @JvmField val backVisible: Boolean,
    @JvmField val documentType: Any?
)

/** A message of the camera screen. */
open class UiText

/** A message given as a string resource. */
class UiTextResource(@JvmField val textResId: Int) : UiText()

/** A message given as plain text. */
class UiStateDefault(@JvmField val stringValue: String?) : UiText()

/** A message with a second line for the status text under it. */
class UiTextPair(@JvmField val messageText: String?, @JvmField val subText: String?) : UiText()
