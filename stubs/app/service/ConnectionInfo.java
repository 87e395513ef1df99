// Stand-in: thin class under the name the merged code in app/parcel/ParcelCreator.java uses (kind 3); it hands on to play-services-basement's MethodInvocation.
package app.service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.MethodInvocation;

public class ConnectionInfo extends MethodInvocation {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

    public ConnectionInfo(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        super(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
    }
}
