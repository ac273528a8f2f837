package app.flow;

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError;
import model.ErrorResponse;

public final class CheckFunction extends he.o_2 implements ge.k_2 {
    /**
     * Kind 0 ignores its argument. Any other kind behaves like kind 1.
     */
    public static final CheckFunction errorHandler = new CheckFunction(1, 0);
    public static final CheckFunction nfcCheck = new CheckFunction(1, 1);
    public final int kind;

    public CheckFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (this.kind) {
            case 0:
                GallazaError error = (GallazaError) obj;
                return Td.A_2.a;
            default:
                // A value that is not an ErrorResponse throws ClassCastException.
                return he.m_2.a(((ErrorResponse) obj).getType(), "NFC");
        }
    }
}
