package types.captured;

import lf.M_2;
import lf.Q_2;

import of.g_2;

/**
 * Holds the projection which is used for a {@link CapturedType}.
 */
public interface CapturedTypeProjectionHolder extends M_2, g_2 {

    /** the captured projection which is used for {@link CapturedType}. */
    Q_2 getProjection();
}
