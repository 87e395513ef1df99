// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 20); ParcelCreator.writePlaybackState reads its fields.
package app.config;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class PlaybackState {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);

    public final int version;
    public final String name;
    public final long positionMs;
    public final Long activeItemId;
    public final String origin;
    public final String source;
    public final Double playbackSpeed;

    // Field 5 (a float) is an old form of field 8 and is not kept.
    public PlaybackState(int version, String name, long positionMs, Long activeItemId, Float legacyValue, String origin, String source, Double playbackSpeed) {
        this.version = version;
        this.name = name;
        this.positionMs = positionMs;
        this.activeItemId = activeItemId;
        this.origin = origin;
        this.source = source;
        this.playbackSpeed = playbackSpeed;
    }
}
