// Stand-in: minimal declaration of a library-internal measurement flag holder (play-services-measurement, not served) that the merged code in app/config/RemoteFlag.java references.
package com.google.android.gms.internal.measurement;

public abstract class d3_2 {
    public static d3_2 C, F, H, I, X, Y, Z, b0, d0, f0, h, h0, i, i0, j, j0, m, p, q, s, s0, t, v, w0, y;

    public abstract Object b();
}
