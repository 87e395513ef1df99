// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 17).
package app.config;

import android.os.Bundle;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class MessageRecord {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);

    public MessageRecord(long timestamp, byte[] bytes, String name, Bundle extras, int code, long elapsed, String origin) {
    }
}
