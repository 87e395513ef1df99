// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 21).
package app.config;

import java.util.ArrayList;

public class TrackRecord {
    public TrackRecord(String name, String version, String token, String source, long created, long updated, String label, boolean enabled, boolean debug, long limit, String origin, long installed, int level, boolean visible, boolean ready, Boolean consent, long expiry, ArrayList items, String scope, String region, String sessionId, boolean pending, long delay, int percent, String channel, int mode, long interval, String tag, String state, long offset, int flags) {
    }
}
