package instruction

import com.gallaza.gallazaSdk.idenfycore.presentation.models.InstructionEnum

/** What the camera screen shows around the capture: which instruction applies and whether the close button is visible. */
class InstructionState(
    @JvmField val instruction: InstructionEnum,
    @JvmField val closeButtonVisible: Boolean
)
