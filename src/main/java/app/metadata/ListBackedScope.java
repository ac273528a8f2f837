package app.metadata;

import Ud.C_2;
import ef.h_2;
import java.util.List;
import kf.o_2;
import we.f_2;

public final class ListBackedScope extends h_2 {
    @Override
    public final List h() {
        // Returns the shared list C_2.b on every call, never a new one.
        return C_2.b;
    }

    public ListBackedScope(o_2 container, f_2 declaration) {
        super(container, declaration);
    }
}
