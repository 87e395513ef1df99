/*
 * Rebuilds objects from Android parcels in the SafeParcel field format. It covers Google Play
 * services types, this app's own records and support-library media types. It also writes three of
 * the app types back into the same format. Each ParcelCreator instance is fixed to one type code,
 * and both createFromParcel and newArray switch on that code: a creator made with code 9 reads a
 * GetServiceRequest and allocates GetServiceRequest arrays. Most branches share one loop. It reads
 * the object header to learn where the object ends, reads each field header, dispatches on the
 * field id and skips unknown ids. It then checks that the cursor stopped exactly at the end before
 * calling a constructor. The static writers emit the ids that branches 9, 15 and 20 read back, so
 * an id changed on one side must be changed on the other.
 */
package app.parcel;

import app.service.AccountRequest;
import app.service.GetServiceRequest;
import app.service.ServiceEndpoint;
import app.service.ServiceResponse;

import app.config.BundleHolder;
import app.config.BundleRecord;
import app.config.CountRecord;
import app.config.ListHolder;
import app.config.ListHolderRecord;
import app.config.MessageRecord;
import app.config.PlaybackState;
import app.config.SessionRecord;
import app.config.TokenRecord;
import app.config.TrackRecord;
import app.config.EventRecord;

import app.result.IntentRecord;
import app.result.ListRecord;
import app.result.ValueRecord;

import app.state.ParcelHolder;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so createFromParcel returns Object and newArray returns
 * Object[]. The caller casts the result to the type that matches the code it passed to the
 * constructor. Behaviour depends only on the final type field, so one instance serves one type for
 * its whole life.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * Any int is accepted here without a check. Codes 0 to 28 select a specific type. Every other
     * value, including negative numbers and 29 or above, reaches the default branches, which
     * handle RatingCompat in both methods.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes the request as one SafeParcel object. beginObjectHeader reserves a header slot and
     * returns its position, each field is written under its numeric id, and finishObjectHeader
     * goes back to record the total size. flags is passed on only to the nested parcelables: the
     * scope array, the account and the two feature arrays.
     */
    public static void writeGetServiceRequest(GetServiceRequest request, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        int version = request.version;
        // Ids 1 to 3 are the same ids case 9 of createFromParcel switches on for version,
        // serviceId and clientVersion, so renumbering one side alone breaks the round trip.
        SafeParcelWriter.writeInt(parcel, 1, version);
        int serviceId = request.serviceId;
        SafeParcelWriter.writeInt(parcel, 2, serviceId);
        int clientVersion = request.clientVersion;
        SafeParcelWriter.writeInt(parcel, 3, clientVersion);
        // With the last argument false, a null value writes no field at all. Case 9 then keeps its
        // own default for the missing id, which for packageName is null.
        SafeParcelWriter.writeString(parcel, 4, request.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.binder, false);
        // A null scopes array is left out here, and case 9 then reads back
        // GetServiceRequest.DEFAULT_SCOPES instead of null. A null value therefore does not
        // survive the round trip as null.
        SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
        // Likewise a null extras bundle writes nothing, and the reader substitutes the new empty
        // Bundle it starts with. Callers reading the request back never see null extras.
        SafeParcelWriter.writeBundle(parcel, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
        // Ids jump from 8 to 10, and the reader in case 9 has no id 9 either, so both sides agree
        // on the gap. A null array here is read back as DEFAULT_ENTRIES.
        SafeParcelWriter.writeTypedArray(parcel, 10, request.entries, flags, false);
        // A missing field 11 is read back as the same DEFAULT_ENTRIES array object the reader uses
        // for field 10, not as a separate copy.
        SafeParcelWriter.writeTypedArray(parcel, 11, request.extraEntries, flags, false);
        boolean restricted = request.restricted;
        SafeParcelWriter.writeBoolean(parcel, 12, restricted);
        int requestType = request.requestType;
        SafeParcelWriter.writeInt(parcel, 13, requestType);
        boolean enabled = request.enabled;
        SafeParcelWriter.writeBoolean(parcel, 14, enabled);
        SafeParcelWriter.writeString(parcel, 15, request.tag, false);
        // Must run after every field has been written. The size it backfills is measured from
        // start to the current position, so any field written later would fall outside the object
        // and be read as the next object.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Uses the same header pattern as the request writer with ids 2 to 5 and no id 1. Case 15
     * reads these ids back into a TokenRecord. A null name, params or origin is omitted and comes
     * back as null from the reader's defaults.
     */
    public static void writeTokenRecord(TokenRecord token, Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, token.name, false);
        // The params record is nested as its own SafeParcel object, with flags passed through, and
        // case 15 reads it with BundleRecord.CREATOR.
        SafeParcelWriter.writeParcelable(parcel, 3, token.params, flags, false);
        SafeParcelWriter.writeString(parcel, 4, token.origin, false);
        long time = token.time;
        // time is always written, so a token read back from this output never falls to the
        // reader's default of 0 unless time itself was 0.
        SafeParcelWriter.writeLong(parcel, 5, time);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    /**
     * Takes no flags argument because none of the fields written here is a nested parcelable. Case
     * 20 of createFromParcel reads the output and fills in a default for any id it does not find.
     */
    public static void writePlaybackState(PlaybackState playbackState, Parcel dest) {
        int position = SafeParcelWriter.beginObjectHeader(dest);
        int version = playbackState.version;
        // version, name and timestamp are written every time; name is skipped only when it is
        // null.
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeString(dest, 2, playbackState.name, false);
        long timestamp = playbackState.timestamp;
        SafeParcelWriter.writeLong(dest, 3, timestamp);
        // The boxed Long is written only when non-null. A null longValue produces no field 4, so
        // case 20 never calls readLongObject for it and keeps its own null.
        Long longValue = playbackState.longValue;
        if (longValue != null) {
            SafeParcelWriter.writeLong(dest, 4, longValue.longValue());
        }
        SafeParcelWriter.writeString(dest, 6, playbackState.stringValue, false);
        SafeParcelWriter.writeString(dest, 7, playbackState.origin, false);
        Double doubleValue = playbackState.doubleValue;
        // Same rule as field 4: a null doubleValue yields no field 8, and the reader's doubleValue
        // stays null.
        if (doubleValue != null) {
            SafeParcelWriter.writeDouble(dest, 8, doubleValue.doubleValue());
        }
        SafeParcelWriter.finishObjectHeader(dest, position);
    }

    /**
     * Reads one object of the type chosen by the type field, starting at the parcel's current
     * position. In the SafeParcel branches the cursor ends exactly at the object's end, so several
     * objects can be read from one parcel in sequence. ensureAtEnd throws a parse exception if the
     * fields consumed and the declared object size disagree.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // validateObjectHeader consumes the object header and returns the absolute
                // position where this object ends. The loop below runs only while the cursor is
                // before that position.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    // Each field starts with one int header. Casting it to char keeps the low 16
                    // bits, which hold the field id, while the full int is passed to the reader so
                    // it can take the field size from the high bits. For example, a header whose
                    // low half is 2 selects the name branch.
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Ids this branch does not know are stepped over by their declared
                            // size, so extra fields never derail the loop. If an id appears twice,
                            // the later value overwrites the earlier one.
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                        } else {
                            name = SafeParcelReader.createString(parcel, readInt);
                        }
                    } else {
                        version = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                // Fails when the last field overran the object end, instead of letting the caller
                // continue from a wrong position.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Scope(name);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Missing fields keep these defaults: status code 0, a null message and a null
                // intent.
                int statusCode = 0;
                String message = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, readInt);
                                } else {
                                    // createParcelable reads a nested object with the given
                                    // creator inside the bounds of this field's size.
                                    connectionResult = SafeParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                                }
                            } else {
                                pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                            }
                        } else {
                            message = SafeParcelReader.createString(parcel, readInt);
                        }
                    } else {
                        statusCode = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the code, message and pending intent in the order of ids 1
                // to 3.
                Status status = new Status(statusCode, message, pendingIntent);
                return status;
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Stays null if field 2 is absent; version stays 0 if field 1 is absent.
                ArrayList list = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                        } else {
                            // createTypedList builds an ArrayList by running
                            // MethodInvocation.CREATOR once per element in the field.
                            list = SafeParcelReader.createTypedList(parcel, readInt, MethodInvocation.CREATOR);
                        }
                    } else {
                        version = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                TelemetryData telemetryData = new TelemetryData(version, list);
                return telemetryData;
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int kind = 0;
                int code = 0;
                int status = 0;
                int serviceId = 0;
                String name = null;
                String detail = null;
                long startTime = 0;
                long endTime = 0;
                // Unlike the other numeric fields, latency defaults to -1, so an object with no
                // field 9 yields -1 rather than 0.
                int latencyMillis = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Switching directly on the char gives the same id dispatch as the nested if
                    // chains in other branches; int case labels compare against the char value.
                    switch ((char) readInt) {
                        case 1:
                            kind = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            code = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            status = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 4:
                            startTime = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 5:
                            endTime = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 6:
                            name = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 7:
                            detail = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 8:
                            serviceId = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 9:
                            latencyMillis = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow the id order 1 to 9: kind, code and status first, then the two
                // times, the two strings, serviceId and latency.
                MethodInvocation methodInvocation = new MethodInvocation(kind, code, status, startTime, endTime, name, detail, serviceId, latencyMillis);
                return methodInvocation;
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                GoogleSignInAccount googleSignInAccount = null;
                int sessionId = 0;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, readInt);
                                } else {
                                    // The signed-in account is nested with its own creator. A
                                    // missing field 4 leaves it null, as does a missing account in
                                    // field 2.
                                    googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                sessionId = SafeParcelReader.readInt(parcel, readInt);
                            }
                        } else {
                            account = (Account) SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                        }
                    } else {
                        version = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor order is version, account, sessionId, sign-in account, matching
                // ids 1 to 4.
                AccountRequest accountRequest = new AccountRequest(version, account, sessionId, googleSignInAccount);
                return accountRequest;
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                ConnectionResult connectionResult = null;
                boolean saveDefaultAccount = false;
                boolean fromCrossClientAuth = false;
                IBinder iBinder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, readInt);
                                    } else {
                                        fromCrossClientAuth = SafeParcelReader.readBoolean(parcel, readInt);
                                    }
                                } else {
                                    saveDefaultAccount = SafeParcelReader.readBoolean(parcel, readInt);
                                }
                            } else {
                                connectionResult = SafeParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                            }
                        } else {
                            // readIBinder reads a binder reference written by writeIBinder; a
                            // missing field 2 leaves it null.
                            iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                        }
                    } else {
                        version = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The argument order, version, binder, connection result and the two flags,
                // follows ids 1 to 5.
                ServiceEndpoint endpoint = new ServiceEndpoint(version, iBinder, connectionResult, saveDefaultAccount, fromCrossClientAuth);
                return endpoint;
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                int batchPeriodMillis = 0;
                int maxMethodInvocationsInBatch = 0;
                boolean enabled = false;
                boolean active = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, readInt);
                                    } else {
                                        // Ids 2 and 3 carry booleans and 4 and 5 carry ints; a
                                        // missing field leaves false or 0.
                                        maxMethodInvocationsInBatch = SafeParcelReader.readInt(parcel, readInt);
                                    }
                                } else {
                                    batchPeriodMillis = SafeParcelReader.readInt(parcel, readInt);
                                }
                            } else {
                                active = SafeParcelReader.readBoolean(parcel, readInt);
                            }
                        } else {
                            enabled = SafeParcelReader.readBoolean(parcel, readInt);
                        }
                    } else {
                        version = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the fields in id order after version: enabled, active,
                // batch period, maximum per batch.
                RootTelemetryConfiguration rootConfiguration = new RootTelemetryConfiguration(version, enabled, active, batchPeriodMillis, maxMethodInvocationsInBatch);
                return rootConfiguration;
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                ConnectionTelemetryConfiguration telemetryConfiguration = null;
                int count = 0;
                Feature[] features = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, readInt);
                                } else {
                                    // Nested configuration read with its own creator. Case 8 is
                                    // the same type, so a creator built with code 8 can parse this
                                    // kind of payload.
                                    telemetryConfiguration = SafeParcelReader.createParcelable(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
                                }
                            } else {
                                count = SafeParcelReader.readInt(parcel, readInt);
                            }
                        } else {
                            // createTypedArray returns a Feature array built element by element
                            // with Feature.CREATOR.
                            features = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                        }
                    } else {
                        // Field 1 is a Bundle read by createBundle, not a nested SafeParcel
                        // object.
                        bundle = SafeParcelReader.createBundle(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // ServiceResponse is built with its no-argument constructor and filled in
                // afterwards. Fields missing from the parcel are left as null or 0 on the returned
                // object.
                ServiceResponse serviceResponse = new ServiceResponse();
                serviceResponse.extras = bundle;
                serviceResponse.features = features;
                serviceResponse.count = count;
                serviceResponse.config = telemetryConfiguration;
                return serviceResponse;
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean enabled = false;
                RootTelemetryConfiguration rootConfiguration = null;
                boolean active = false;
                int[] methodKeyAllowlist = null;
                int count = 0;
                int[] methodKeyDisallowlist = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            // Field 1 is a nested root configuration, the same type that case 6
                            // parses.
                            rootConfiguration = SafeParcelReader.createParcelable(parcel, readInt, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            enabled = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 3:
                            active = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 4: {
                            // Int arrays are read by hand. readSize returns the byte length of the
                            // field and leaves the cursor at the start of its data. A size of 0
                            // means the array was written as absent, so it stays null.
                            int size = SafeParcelReader.readSize(parcel, readInt);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                methodKeyAllowlist = null;
                            } else {
                                // createIntArray reads a length int followed by that many ints.
                                // Example: three elements take 4 + 12 = 16 bytes.
                                methodKeyAllowlist = parcel.createIntArray();
                                // Jumping to dataPosition + size puts the cursor exactly at the
                                // field end even if the field holds padding beyond the array.
                                // Without it, the next header would be read from the wrong place.
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 5:
                            count = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 6: {
                            int size = SafeParcelReader.readSize(parcel, readInt);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                methodKeyDisallowlist = null;
                            } else {
                                // Same manual read as field 4: a zero size leaves null, otherwise
                                // the array is read and the cursor is moved to the field end.
                                methodKeyDisallowlist = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6: root configuration, enabled, active, allowlist,
                // count, disallowlist.
                ConnectionTelemetryConfiguration telemetryConfiguration = new ConnectionTelemetryConfiguration(rootConfiguration, enabled, active, methodKeyAllowlist, count, methodKeyDisallowlist);
                return telemetryConfiguration;
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // These defaults stand in for any field that is missing. Because the writer omits
                // null values, a request written with null extras comes back with this empty
                // Bundle.
                Bundle extras = new Bundle();
                // A missing scope array becomes GetServiceRequest.DEFAULT_SCOPES, and a missing
                // field 10 becomes DEFAULT_ENTRIES.
                Scope[] scopes = GetServiceRequest.DEFAULT_SCOPES;
                Feature[] entries = GetServiceRequest.DEFAULT_ENTRIES;
                // extraEntries starts as the very same array object as entries' default. When
                // neither field 10 nor 11 is present, both constructor arguments refer to one
                // shared array.
                Feature[] extraEntries = entries;
                String packageName = null;
                IBinder iBinder = null;
                Account account = null;
                String tag = null;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                int requestType = 0;
                boolean restricted = false;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            // The ids in this switch mirror writeGetServiceRequest one for one,
                            // including the absence of id 9, which falls to the default skip.
                            version = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            serviceId = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            clientVersion = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 4:
                            packageName = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 5:
                            iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 6:
                            scopes = (Scope[]) SafeParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR);
                            break;
                        case 7:
                            extras = SafeParcelReader.createBundle(parcel, readInt);
                            break;
                        case 8:
                            account = (Account) SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                            break;
                        case 10:
                            entries = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                            break;
                        case 11:
                            extraEntries = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                            break;
                        case 12:
                            restricted = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 13:
                            requestType = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 14:
                            enabled = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 15:
                            tag = SafeParcelReader.createString(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the fields in id order, with entries (10) and extraEntries
                // (11) after account (8).
                GetServiceRequest getServiceRequest = new GetServiceRequest(version, serviceId, clientVersion, packageName, iBinder, scopes, extras, account, entries, extraEntries, restricted, requestType, enabled, tag);
                return getServiceRequest;
            }
            case 10:
                // No SafeParcel header is parsed here; the versioned-parcelable library's own
                // creator reads the whole object from the current position.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long startTime = 0;
                long endTime = 0;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                SafeParcelReader.skipUnknownField(parcel, readInt);
                            } else {
                                endTime = SafeParcelReader.readLong(parcel, readInt);
                            }
                        } else {
                            version = SafeParcelReader.readInt(parcel, readInt);
                        }
                    } else {
                        // Ids map as 1 to startTime, 2 to version and 3 to endTime. The
                        // constructor puts version first: (version, startTime, endTime).
                        startTime = SafeParcelReader.readLong(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                SessionRecord sessionRecord = new SessionRecord(version, startTime, endTime);
                return sessionRecord;
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0;
                long timeout = 0;
                long ttl = 0;
                String name = null;
                String origin = null;
                String trigger = null;
                TokenRecord triggerToken = null;
                TokenRecord timeoutToken = null;
                PlaybackState playbackState = null;
                TokenRecord expiredToken = null;
                boolean active = false;
                // This type has no field 1, so ids start at 2 and an id of 1 is skipped as
                // unknown.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            name = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 3:
                            origin = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 4:
                            // The nested playback state is parsed with PlaybackState.CREATOR and
                            // bounded by field 4's size.
                            playbackState = (PlaybackState) SafeParcelReader.createParcelable(parcel, readInt, PlaybackState.CREATOR);
                            break;
                        case 5:
                            timestamp = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 6:
                            active = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            trigger = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 8:
                            // Ids 8, 10 and 12 each hold a nested TokenRecord, and each is read
                            // with TokenRecord.CREATOR; a missing one stays null.
                            triggerToken = (TokenRecord) SafeParcelReader.createParcelable(parcel, readInt, TokenRecord.CREATOR);
                            break;
                        case 9:
                            timeout = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 10:
                            timeoutToken = (TokenRecord) SafeParcelReader.createParcelable(parcel, readInt, TokenRecord.CREATOR);
                            break;
                        case 11:
                            ttl = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 12:
                            expiredToken = (TokenRecord) SafeParcelReader.createParcelable(parcel, readInt, TokenRecord.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 2 to 12 in order, from name through the expired token.
                EventRecord event = new EventRecord(name, origin, playbackState, timestamp, active, trigger, triggerToken, timeout, timeoutToken, ttl, expiredToken);
                return event;
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Only field 1 is read, as a Bundle; anything else is skipped and a missing
                    // field 1 gives a null bundle.
                    if (((char) readInt) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                BundleHolder bundleHolder = new BundleHolder(bundle);
                return bundleHolder;
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Same shape as case 13, but the bundle sits under id 2, so a field 1 here is
                    // skipped and the result holds null.
                    if (((char) readInt) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                BundleRecord bundleRecord = new BundleRecord(bundle);
                return bundleRecord;
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long time = 0;
                String name = null;
                BundleRecord params = null;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    // Ids 2 to 5 are the ones writeTokenRecord emits: name, nested params, origin,
                    // time.
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    SafeParcelReader.skipUnknownField(parcel, readInt);
                                } else {
                                    time = SafeParcelReader.readLong(parcel, readInt);
                                }
                            } else {
                                origin = SafeParcelReader.createString(parcel, readInt);
                            }
                        } else {
                            params = (BundleRecord) SafeParcelReader.createParcelable(parcel, readInt, BundleRecord.CREATOR);
                        }
                    } else {
                        name = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // A missing time field leaves 0; missing strings and params stay null.
                TokenRecord tokenRecord = new TokenRecord(name, params, origin, time);
                return tokenRecord;
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long time = 0;
                int count = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                SafeParcelReader.skipUnknownField(parcel, readInt);
                            } else {
                                // Ids map as 1 to name, 2 to time and 3 to count. The constructor
                                // takes them in reverse: (count, time, name).
                                count = SafeParcelReader.readInt(parcel, readInt);
                            }
                        } else {
                            time = SafeParcelReader.readLong(parcel, readInt);
                        }
                    } else {
                        name = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                CountRecord countRecord = new CountRecord(count, time, name);
                return countRecord;
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                Bundle extras = null;
                String origin = null;
                String name = null;
                int code = 0;
                long elapsed = 0;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            timestamp = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 2:
                            // createByteArray reads field 2 as raw bytes; it stays null when the
                            // field is absent.
                            bytes = SafeParcelReader.createByteArray(parcel, readInt);
                            break;
                        case 3:
                            name = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 4:
                            extras = SafeParcelReader.createBundle(parcel, readInt);
                            break;
                        case 5:
                            code = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 6:
                            elapsed = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 7:
                            origin = SafeParcelReader.createString(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 7: timestamp, bytes, name, extras, code, elapsed,
                // origin.
                MessageRecord messageRecord = new MessageRecord(timestamp, bytes, name, extras, code, elapsed, origin);
                return messageRecord;
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        // createIntegerList produces an ArrayList of boxed Integer values from
                        // field 1.
                        arrayList = SafeParcelReader.createIntegerList(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                ListHolder listHolder = new ListHolder(arrayList);
                return listHolder;
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        // Each list element is a MessageRecord parsed with its creator, the type
                        // case 17 builds.
                        list = SafeParcelReader.createTypedList(parcel, readInt, MessageRecord.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                ListHolderRecord listHolderRecord = new ListHolderRecord(list);
                return listHolderRecord;
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Double doubleValue = null;
                long timestamp = 0;
                Long longValue = null;
                String name = null;
                String stringValue = null;
                String origin = null;
                Float floatValue = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            name = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 3:
                            timestamp = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 4:
                            // readLongObject, readFloatObject and readDoubleObject return boxed
                            // values, so fields 4, 5 and 8 stay null when absent rather than
                            // becoming 0.
                            longValue = SafeParcelReader.readLongObject(parcel, readInt);
                            break;
                        case 5:
                            floatValue = SafeParcelReader.readFloatObject(parcel, readInt);
                            break;
                        case 6:
                            stringValue = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 7:
                            origin = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 8:
                            doubleValue = SafeParcelReader.readDoubleObject(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 8; writePlaybackState produces this layout.
                PlaybackState playbackState = new PlaybackState(version, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
                return playbackState;
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // scope, region, channel and state all start as the same empty string, so an
                // object without ids 25, 26, 31 or 36 never yields null for them.
                String scope = "";
                String region = scope;
                String sessionId = null;
                String channel = scope;
                String state = scope;
                String tag = null;
                String name = null;
                String version = null;
                String token = null;
                String source = null;
                String label = null;
                String origin = null;
                Boolean consent = null;
                long created = 0;
                long updated = 0;
                long installed = 0;
                long expiry = 0;
                long delay = 0;
                long interval = 0;
                long offset = 0;
                ArrayList items = null;
                int level = 0;
                int mode = 0;
                int flags = 0;
                // Defaults that differ from Java's zero values: enabled and visible start true,
                // percent starts at 100, and limit starts at Integer.MIN_VALUE widened to long.
                boolean enabled = true;
                boolean visible = true;
                int percent = 100;
                boolean debug = false;
                boolean ready = false;
                boolean pending = false;
                long limit = Integer.MIN_VALUE;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Ids 13, 17, 19, 20, 24 and 33 have no case and fall to the default skip
                    // along with any other unknown id.
                    switch ((char) readInt) {
                        case 2:
                            name = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 3:
                            version = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 4:
                            token = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 5:
                            source = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 6:
                            created = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 7:
                            updated = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 8:
                            label = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 9:
                            enabled = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 10:
                            debug = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 11:
                            limit = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 12:
                            origin = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 14:
                            installed = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 15:
                            level = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 16:
                            visible = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 18:
                            ready = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 21:
                            // readBooleanObject gives a boxed Boolean, so consent is null unless
                            // field 21 is present.
                            consent = SafeParcelReader.readBooleanObject(parcel, readInt);
                            break;
                        case 22:
                            expiry = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 23:
                            // Field 23 holds a list of strings read into an ArrayList; it stays
                            // null when absent.
                            items = SafeParcelReader.createStringList(parcel, readInt);
                            break;
                        case 25:
                            scope = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 26:
                            region = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 27:
                            sessionId = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 28:
                            pending = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 29:
                            delay = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 30:
                            percent = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 31:
                            channel = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 32:
                            mode = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 34:
                            interval = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 35:
                            tag = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 36:
                            state = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 37:
                            offset = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 38:
                            flags = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor's 31 arguments follow the id order from 2 up to 38. Adding a
                // field means inserting its argument at the matching place in this call.
                TrackRecord trackRecord = new TrackRecord(name, version, token, source, created, updated, label, enabled, debug, limit, origin, installed, level, visible, ready, consent, expiry, items, scope, region, sessionId, pending, delay, percent, channel, mode, interval, tag, state, offset, flags);
                return trackRecord;
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                int version = 0;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                SafeParcelReader.skipUnknownField(parcel, readInt);
                            } else {
                                intent = (Intent) SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                            }
                        } else {
                            // Ids map as 1 to version, 2 to code and 3 to a nested Intent. The
                            // constructor takes them in that order.
                            code = SafeParcelReader.readInt(parcel, readInt);
                        }
                    } else {
                        version = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                IntentRecord intentRecord = new IntentRecord(version, code, intent);
                return intentRecord;
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                        } else {
                            name = SafeParcelReader.createString(parcel, readInt);
                        }
                    } else {
                        // Field 1 is the string list and field 2 the name. The constructor takes
                        // name first.
                        list = SafeParcelReader.createStringList(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                ListRecord listRecord = new ListRecord(name, list);
                return listRecord;
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                ServiceEndpoint serviceEndpoint = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                SafeParcelReader.skipUnknownField(parcel, readInt);
                            } else {
                                // Field 3 is a nested ServiceEndpoint, the type case 5 builds;
                                // field 2 is a nested ConnectionResult.
                                serviceEndpoint = (ServiceEndpoint) SafeParcelReader.createParcelable(parcel, readInt, ServiceEndpoint.CREATOR);
                            }
                        } else {
                            connectionResult = SafeParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                        }
                    } else {
                        version = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor order is version, connection result, endpoint, matching ids 1,
                // 2, 3.
                ValueRecord valueRecord = new ValueRecord(version, connectionResult, serviceEndpoint);
                return valueRecord;
            }
            case 25: {
                // No SafeParcel header is read. The holder is built around the parcel, and the
                // next int in the parcel becomes its position.
                ParcelHolder parcelHolder = new ParcelHolder(parcel);
                parcelHolder.position = parcel.readInt();
                return parcelHolder;
            }
            case 26:
                // Delegates the entire read to the media library's own creator for MediaItem.
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
            case 27: {
                // The platform MediaDescription is read first. The compat object is then produced
                // from it, not parsed separately.
                Object platformDescription = MediaDescription.CREATOR.createFromParcel(parcel);
                if (platformDescription != null) {
                    MediaDescription mediaDescription = (MediaDescription) platformDescription;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    Uri mediaUri;
                    if (extras != null) {
                        // The bundle's class loader is set to the support library's loader before
                        // getParcelable, so the Uri stored under the media URI key can be
                        // unparceled from the extras.
                        extras.setClassLoader(android.support.v4.media.session.MediaSessionCompat.class.getClassLoader());
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        mediaUri = null;
                    }
                    // mediaUri can be non-null only when it came from extras, so extras is known
                    // to be non-null inside this block.
                    if (mediaUri != null) {
                        // A stored media URI plus the null-bundle flag means the original extras were null.
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            // When the bundle holds more than the two helper entries, or lacks the
                            // flag, only the helper keys are removed. Example: extras holding the
                            // URI key plus one other key keep just that other key.
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            // Exactly two entries with the flag present means only the helper keys
                            // were stored, so the extras collapse to null.
                            extras = null;
                        }
                    }
                    if (mediaUri == null) {
                        // With no URI in the extras, the description's own media URI is used
                        // instead.
                        mediaUri = mediaDescription.getMediaUri();
                    }
                    // The result comes from fromMediaDescription, applied to the platform object
                    // as read from the parcel.
                    MediaDescriptionCompat mediaDescriptionCompat = MediaDescriptionCompat.fromMediaDescription(platformDescription);
                    return mediaDescriptionCompat;
                }
                // A null platform description gives a null result rather than an exception.
                return null;
            }
            case 28:
                // Delegates the whole read to MediaMetadataCompat's creator.
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            default:
                // Every code not matched above, including values outside 0 to 28, is read as a
                // RatingCompat.
                return RatingCompat.CREATOR.createFromParcel(parcel);
        }
    }

    /**
     * Allocates an array of the same type that createFromParcel builds for this code, filled with
     * nulls, as the Parcelable.Creator contract expects for typed-array reads. The two switches
     * must stay in step, or arrays will hold the wrong element type.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                // A negative size makes the array creation throw NegativeArraySizeException; size
                // 0 gives an empty array.
                return new Scope[size];
            case 1:
                return new Status[size];
            case 2:
                return new TelemetryData[size];
            case 3:
                return new MethodInvocation[size];
            case 4:
                return new AccountRequest[size];
            case 5:
                return new ServiceEndpoint[size];
            case 6:
                return new RootTelemetryConfiguration[size];
            case 7:
                return new ServiceResponse[size];
            case 8:
                return new ConnectionTelemetryConfiguration[size];
            case 9:
                return new GetServiceRequest[size];
            case 10:
                // Matches case 10 of createFromParcel, which delegates to ParcelImpl's creator.
                return new ParcelImpl[size];
            case 11:
                return new SessionRecord[size];
            case 12:
                return new EventRecord[size];
            case 13:
                return new BundleHolder[size];
            case 14:
                return new BundleRecord[size];
            case 15:
                return new TokenRecord[size];
            case 16:
                return new CountRecord[size];
            case 17:
                return new MessageRecord[size];
            case 18:
                return new ListHolder[size];
            case 19:
                return new ListHolderRecord[size];
            case 20:
                return new PlaybackState[size];
            case 21:
                return new TrackRecord[size];
            case 22:
                return new IntentRecord[size];
            case 23:
                return new ListRecord[size];
            case 24:
                return new ValueRecord[size];
            case 25:
                return new ParcelHolder[size];
            case 26:
                return new MediaBrowserCompat.MediaItem[size];
            case 27:
                // The array holds the compat type that case 27 returns, not the platform
                // MediaDescription it parses first.
                return new MediaDescriptionCompat[size];
            case 28:
                return new MediaMetadataCompat[size];
            default:
                // As in createFromParcel, any code outside 0 to 28 is treated as RatingCompat.
                return new RatingCompat[size];
        }
    }
}
