// Stand-in for a Play services measurement internal (com.google.android.gms.internal.measurement, play-services-measurement
// not served): b() gives the current access token, none here.
package com.google.android.gms.internal.measurement;

public final class i2_2 {
    private i2_2() {
    }

    public static Object b() {
        return null;
    }
}
