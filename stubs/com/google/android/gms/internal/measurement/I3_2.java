// Stand-in: minimal declaration of a library-internal measurement flag holder (play-services-measurement, not served) that the merged code in app/config/RemoteFlag.java references.
package com.google.android.gms.internal.measurement;

public class I3_2 {
    public static I3_2 y;
    public I3_2 x;
}
