// Stand-in: minimal declaration of a library-internal measurement flag holder (play-services-measurement, not served) that the merged code in app/config/RemoteFlag.java references.
package com.google.android.gms.internal.measurement;

public class t3_2 {
    public static t3_2 y;
    public t3_2 x;
}
