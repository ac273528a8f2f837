package app.gallaza.ui;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;

/**
 * The session's authentication result read and written as a plain value. It lives in the holder's
 * LiveData, so the result screens that observe the holder see every change made here.
 */
public final class AuthenticationResultAccess {
    private final AuthenticationResultHolder holder;

    public AuthenticationResultAccess(AuthenticationResultHolder holder) {
        this.holder = holder;
    }

    /** The stored result, or null when none has arrived or it was cleared. */
    public AuthenticationResultResponseInternal getResult() {
        return (AuthenticationResultResponseInternal) holder.result.getValue();
    }

    /** Stores (or with null clears) the result; must run on the main thread. */
    public void setResult(AuthenticationResultResponseInternal result) {
        holder.result.setValue(result);
    }
}
