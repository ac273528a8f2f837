/*
 * Kotlin one-argument callback that passes the token it receives, as text, to
 * LivenessSessionState.onSessionToken and returns Unit.
 */
package app.liveness;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Success callback of the session-token request (LivenessViewModel.fetchAuthToken). */
public final class TokenLambda extends Lambda implements Function1 {
    public final LivenessSessionState viewModel;
    public final int kind;

    public TokenLambda(LivenessSessionState viewModel, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object token) {
        // String.valueOf turns a null token into the text "null", so onSessionToken never receives
        // null.
        viewModel.onSessionToken(String.valueOf(token));
        return Unit.INSTANCE;
    }
}
