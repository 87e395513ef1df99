// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 20); ParcelCreator.writePlaybackState reads its fields.
package app.config;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class PlaybackState {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);

    public final int version;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    // The float value (field 5) is not kept.
    public PlaybackState(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }
}
