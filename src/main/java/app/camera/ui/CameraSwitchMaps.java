/*
 * Builds lookup tables that turn enum ordinals into small case numbers for switch statements over
 * InstructionEnum and HandleBackActionFromCameraSessionEnum.
 */
package app.camera.ui;

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum;
import com.gallaza.gallazaSdk.idenfycore.presentation.models.InstructionEnum;

public abstract class CameraSwitchMaps {
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$idenfycore$presentation$models$InstructionEnum;
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$camerasession$commoncamerasession$domain$model$event$HandleBackActionFromCameraSessionEnum;

    static {
        // The table is sized by the runtime constant count, and constants that are not listed keep
        // the default 0. Each write sits in its own try, so a constant that is absent at runtime
        // raises NoSuchFieldError and is skipped instead of failing class initialisation.
        int[] is = new int[InstructionEnum.values().length];
        try {
            is[InstructionEnum.INSTRUCTION_NOT_NEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[InstructionEnum.DOCUMENT_GENERIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[InstructionEnum.FACE_GENERIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallaza$gallazaSdk$idenfycore$presentation$models$InstructionEnum = is;
        // Only CloseSDK gets a case number in this table: 1.
        int[] is1 = new int[HandleBackActionFromCameraSessionEnum.values().length];
        try {
            is1[HandleBackActionFromCameraSessionEnum.CloseSDK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallaza$gallazaSdk$camerasession$commoncamerasession$domain$model$event$HandleBackActionFromCameraSessionEnum = is1;
    }
}
