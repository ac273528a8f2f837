/*
 * Builds a static table that maps GallazaProcessingStatus ordinals to switch case numbers:
 * FINISHED to 1, PROCESSING to 2 and NOT_STARTED to 3.
 */
package app.flow;

import com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus;

public abstract class ProcessingStatusMapping {
    // Maps status ordinals to switch case indices.
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$core$domain$models$GallazaProcessingStatus;

    static {
        // Sized by the runtime enum, so an ordinal without an entry keeps 0 and falls to a
        // switch's default branch.
        int[] ordinals = new int[GallazaProcessingStatus.values().length];
        // Each store is guarded so that a constant missing at runtime is skipped instead of
        // breaking class initialization.
        try {
            ordinals[GallazaProcessingStatus.FINISHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GallazaProcessingStatus.PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GallazaProcessingStatus.NOT_STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallaza$gallazaSdk$core$domain$models$GallazaProcessingStatus = ordinals;
    }
}
