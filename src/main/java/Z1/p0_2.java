package Z1;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternalDTO;

/**
 * The manual identification chain's stateless steps, built as (kind): 27 maps the backend's
 * answer into the SDK's result; 28 asks for the status again 5 seconds after each answer; 29 ends
 * the polling once a person reviewed the identification. The NFC authentication's polling maps with
 * 24 and asks again with 25, as 27 and 28.
 */
public final class p0_2 implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public p0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 24:
            case 27:
                return N5.t3_2.a((AuthenticationResultResponseInternalDTO) value);
            case 25:
            case 28:
                return ((Observable) value).delay(5L, TimeUnit.SECONDS);
            default:
                throw new IllegalStateException("No mapping of kind " + this.kind);
        }
    }

    @Override
    public final boolean test(Object value) {
        return Boolean.TRUE.equals(((AuthenticationResultResponseInternal) value).getManualReviewed());
    }
}
