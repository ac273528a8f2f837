/*
 * Empty CreationExtras key type; with no equals override, instances compare by identity.
 */
package androidx.lifecycle;

public final class l_2 implements androidx.lifecycle.viewmodel.CreationExtras.Key {
}
