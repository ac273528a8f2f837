package app.dispatch;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/**
 * Abstract, with no instance state, so it only serves as a holder for the shared key.
 */
public abstract class NoCaptureSemantics {
    // Semantics property used to mark elements that should not be captured in screenshots
    public static final SemanticsPropertyKey noCaptureKey = new SemanticsPropertyKey<Object>("ph-no-capture", (parent, child) -> parent != null ? parent : child);
}
