// Stand-in: thin class under the name the merged code in app/parcel/ParcelCreator.java uses (kind 2); it hands on to play-services-basement's TelemetryData.
package app.service;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

public class ConnectionList extends TelemetryData {
    public ConnectionList(int version, ArrayList methodInvocations) {
        super(version, methodInvocations);
    }
}
