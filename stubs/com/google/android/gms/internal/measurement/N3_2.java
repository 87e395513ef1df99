// Stand-in: minimal declaration of a library-internal measurement flag holder (play-services-measurement, not served) that the merged code in app/config/RemoteFlag.java references.
package com.google.android.gms.internal.measurement;

public abstract class N3_2 {
    public static N3_2 d, e, f;

    public abstract Object b();
}
