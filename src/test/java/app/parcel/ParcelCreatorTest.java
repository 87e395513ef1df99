/*
 * Round-trip tests for ParcelCreator: each test writes a record with a static writer, rewinds the
 * Parcel, reads the record back with the creator built for that type, and compares the fields it
 * set. The creator built with 15 yields a TokenRecord and the one built with 20 a PlaybackState,
 * as the casts require.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import app.config.BundleRecord;
import app.config.PlaybackState;
import app.config.TokenRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Round trips through ParcelCreator's own writers and readers, over the real SafeParcel code. Only
// Parcel is needed, so the plain Application stands in for the app's own.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelCreatorTest {
    @Test
    public void readsBackTheTokenRecordItWrote() {
        Bundle params = new Bundle();
        params.putString("item", "app-7");
        Parcel parcel = Parcel.obtain();
        ParcelCreator.writeTokenRecord(new TokenRecord("download", new BundleRecord(params), "app", 1234L), parcel, 0);
        // The rewind is needed because writing leaves the position at the end, where reading would
        // find no data.
        parcel.setDataPosition(0);

        TokenRecord read = (TokenRecord) new ParcelCreator(15).createFromParcel(parcel);

        assertEquals("download", read.name);
        assertEquals("app", read.origin);
        assertEquals(1234L, read.time);
        assertEquals("app-7", read.params.bundle.getString("item"));
        // A position equal to the size proves that the reader consumed exactly the bytes the
        // writer produced, with nothing left over.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        // recycle returns the Parcel to the pool that obtain draws from.
        parcel.recycle();
    }

    @Test
    public void readsBackThePlaybackStateItWrote() {
        Parcel parcel = Parcel.obtain();
        ParcelCreator.writePlaybackState(new PlaybackState(1, "speed", 99L, 42L, null, "user", "app", 1.5), parcel);
        parcel.setDataPosition(0);

        PlaybackState read = (PlaybackState) new ParcelCreator(20).createFromParcel(parcel);

        assertEquals("speed", read.name);
        assertEquals(99L, read.timestamp);
        assertEquals(Long.valueOf(42L), read.longValue);
        assertEquals("user", read.stringValue);
        assertEquals("app", read.origin);
        assertEquals(Double.valueOf(1.5), read.doubleValue);
        parcel.recycle();
    }
}
