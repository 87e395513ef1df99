// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 12).
package app.config;

public class EventRecord {
    public EventRecord(String name, String origin, PlaybackState property, long timestamp, boolean active, String trigger, TokenRecord triggerToken, long timeout, TokenRecord timeoutToken, long ttl, TokenRecord expiredToken) {
    }
}
