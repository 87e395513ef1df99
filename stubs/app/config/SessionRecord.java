// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 11).
package app.config;

public class SessionRecord {
    public SessionRecord(int version, long startTime, long endTime) {
    }
}
