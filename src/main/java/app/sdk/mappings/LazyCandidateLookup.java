/*
 * A one-argument function whose kind, fixed at construction, selects one of three lookups over the
 * owner's state. Kinds 0 and 1 take an int and resolve it through C2_2.a. Every other kind takes a
 * Q_2 and reads from it according to its flag bits.
 */
package app.sdk.mappings;

import N5.C2_2;

import Pe.Q_2;

import we.U_2;

import app.sdk.mappings.C_2;
import app.sdk.mappings.h_2;
import app.sdk.mappings.k_2;

public final class LazyCandidateLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final C_2 owner;

    public LazyCandidateLookup(C_2 _this, int i) {
        super(1);
        this.kind = i;
        this.owner = _this;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Resolves a class by its packed id, deserializing local classes directly
                int packed = ((Number) obj).intValue();
                C7.e_2 partnerInfoHolder = this.owner.a;
                Ue.b resolved = C2_2.a((Re.f_2) partnerInfoHolder.c_3, packed);
                boolean local = resolved.c_3;
                k_2 components = (k_2) partnerInfoHolder.b;
                return local ? (we.f_2) components.s.b_3.invoke(new h_2(resolved, null)) : we.w_2.e(components.b, resolved);
            }
            case 1: {
                int packed2 = ((Number) obj).intValue();
                C7.e_2 partnerInfoHolder2 = this.owner.a;
                Ue.b resolved2 = C2_2.a((Re.f_2) partnerInfoHolder2.c_3, packed2);
                boolean local2 = resolved2.c_3;
                U_2 message = null;
                // Unlike case 0, a local result yields null, and a non-local one is returned only
                // if it is a U_2; anything else also gives null.
                if (!local2) {
                    we.i_2 found = we.w_2.e(((k_2) partnerInfoHolder2.b).b, resolved2);
                    if (found instanceof U_2) {
                        message = (U_2) found;
                    }
                }
                return message;
            }
            default: {
                Q_2 it = (Q_2) obj;
                C1.g_2 table = (C1.g_2) this.owner.a.e;
                int flags = it.d;
                // Bit 256 is tested first. So flags 768 (256 plus 512) returns it.n, flags 512
                // alone returns table.f(it.o), and flags 0 returns null.
                return (flags & 256) == 256 ? it.n : (flags & 512) == 512 ? table.f(it.o) : null;
            }
        }
    }
}
