// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 16).
package app.config;

public class CountRecord {
    public CountRecord(int count, long time, String name) {
    }
}
