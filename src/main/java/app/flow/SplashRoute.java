package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashRoute extends Lambda implements Function0, Function1 {
    public static final SplashRoute FIRST = new SplashRoute(0, 0);
    public static final SplashRoute SECOND = new SplashRoute(0, 1);
    public static final SplashRoute THIRD = new SplashRoute(0, 2);
    /** The session-start callback of the camera path, which only needs the session started. */
    public static final SplashRoute SPLASH = new SplashRoute(1, 0);

    public final int variant;

    public SplashRoute(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // All three branches return the same value, so FIRST, SECOND and THIRD differ only in
        // their variant field.
        switch (variant) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            default: return Unit.INSTANCE;
        }
    }

    /**
     * As a session-start callback (GallazaViewModel.startSession) the questionnaire flag is not
     * needed: the session's own events lead on.
     */
    @Override
    public Object invoke(Object questionnaireRequired) {
        return invoke();
    }
}
