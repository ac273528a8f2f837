package uistate;

import com.gallaza.gallazaSdk.idenfycore.presentation.models.InstructionEnum;

/**
 * What the document camera screen shows for the current capture: its message (content), title,
 * instruction, whether it captures on its own, records, pauses the analysis, shows back, and the
 * document type being captured.
 */
public final class UiState {
    public final UiText content;
    public final int titleId;
    public final InstructionEnum instruction;
    public final boolean autoCapture;
    public final boolean recording;
    public final boolean paused;
    public final boolean backVisible;
    public final Object documentType;

    public UiState(UiText content, int titleId, InstructionEnum instruction, boolean autoCapture, boolean recording,
                   boolean paused, boolean backVisible, Object documentType) {
        this.content = content;
        this.titleId = titleId;
        this.instruction = instruction;
        this.autoCapture = autoCapture;
        this.recording = recording;
        this.paused = paused;
        this.backVisible = backVisible;
        this.documentType = documentType;
    }
}
