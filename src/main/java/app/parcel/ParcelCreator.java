package app.parcel;

import app.service.AccountRequest;
import app.service.ConnectionInfo;
import app.service.ConnectionList;
import app.service.ConnectionOptions;
import app.service.GetServiceRequest;
import app.service.ServiceEndpoint;
import app.service.ServiceRequestConfig;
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

import app.common.ExtraBundle;
import app.common.ScopeEntry;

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
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    public static void writeGetServiceRequest(GetServiceRequest notif, Parcel parcel, int flags) {
        int start = J1_2.S(parcel, 20293);
        int version = notif.version;
        J1_2.W(parcel, 1, 4);
        parcel.writeInt(version);
        int serviceId = notif.serviceId;
        J1_2.W(parcel, 2, 4);
        parcel.writeInt(serviceId);
        int clientVersion = notif.clientVersion;
        J1_2.W(parcel, 3, 4);
        parcel.writeInt(clientVersion);
        J1_2.N(parcel, 4, notif.packageName);
        J1_2.K(parcel, 5, notif.binder);
        J1_2.Q(parcel, 6, notif.scopes, flags);
        J1_2.I(parcel, 7, notif.extras);
        J1_2.M(parcel, 8, notif.account, flags);
        J1_2.Q(parcel, 10, notif.entries, flags);
        J1_2.Q(parcel, 11, notif.extraEntries, flags);
        boolean restricted = notif.restricted;
        J1_2.W(parcel, 12, 4);
        parcel.writeInt(restricted ? 1 : 0);
        int requestType = notif.requestType;
        J1_2.W(parcel, 13, 4);
        parcel.writeInt(requestType);
        boolean enabled = notif.enabled;
        J1_2.W(parcel, 14, 4);
        parcel.writeInt(enabled ? 1 : 0);
        J1_2.N(parcel, 15, notif.tag);
        J1_2.U(parcel, start);
    }

    public static void writeTokenRecord(TokenRecord token, Parcel parcel, int flags) {
        int position = J1_2.S(parcel, 20293);
        J1_2.N(parcel, 2, token.name);
        J1_2.M(parcel, 3, token.params, flags);
        J1_2.N(parcel, 4, token.origin);
        long auth = token.time;
        J1_2.W(parcel, 5, 8);
        parcel.writeLong(auth);
        J1_2.U(parcel, position);
    }

    public static void writePlaybackState(PlaybackState errorBundle, Parcel dest) {
        int position = J1_2.S(dest, 20293);
        int version = errorBundle.version;
        J1_2.W(dest, 1, 4);
        dest.writeInt(version);
        J1_2.N(dest, 2, errorBundle.name);
        long positionMs = errorBundle.positionMs;
        J1_2.W(dest, 3, 8);
        dest.writeLong(positionMs);
        Long activeItemId = errorBundle.activeItemId;
        if (activeItemId != null) {
            J1_2.W(dest, 4, 8);
            dest.writeLong(activeItemId.longValue());
        }
        J1_2.N(dest, 6, errorBundle.origin);
        J1_2.N(dest, 7, errorBundle.source);
        Double playbackSpeed = errorBundle.playbackSpeed;
        if (playbackSpeed != null) {
            J1_2.W(dest, 8, 8);
            dest.writeDouble(playbackSpeed.doubleValue());
        }
        J1_2.U(dest, position);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = z1_2.S(parcel);
                int version = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            z1_2.Q(parcel, readInt);
                        } else {
                            name = z1_2.o(parcel, readInt);
                        }
                    } else {
                        version = z1_2.F(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                return new Scope(name);
            }
            case 1: {
                int end = z1_2.S(parcel);
                int statusCode = 0;
                String message = null;
                PendingIntent pendingIntent = null;
                ExtraBundle extraBundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    z1_2.Q(parcel, readInt);
                                } else {
                                    extraBundle = (ExtraBundle) z1_2.n(parcel, readInt, ExtraBundle.CREATOR);
                                }
                            } else {
                                pendingIntent = (PendingIntent) z1_2.n(parcel, readInt, PendingIntent.CREATOR);
                            }
                        } else {
                            message = z1_2.o(parcel, readInt);
                        }
                    } else {
                        statusCode = z1_2.F(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                Status status = new Status(statusCode, message, pendingIntent);
                return status;
            }
            case 2: {
                int end = z1_2.S(parcel);
                ArrayList list = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            z1_2.Q(parcel, readInt);
                        } else {
                            list = z1_2.s(parcel, readInt, ConnectionInfo.CREATOR);
                        }
                    } else {
                        version = z1_2.F(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                ConnectionList connectionList = new ConnectionList(version, list);
                return connectionList;
            }
            case 3: {
                int end = z1_2.S(parcel);
                int kind = 0;
                int code = 0;
                int status = 0;
                int reason = 0;
                String name = null;
                String detail = null;
                long startTime = 0;
                long endTime = 0;
                int extra = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            kind = z1_2.F(parcel, readInt);
                            break;
                        case 2:
                            code = z1_2.F(parcel, readInt);
                            break;
                        case 3:
                            status = z1_2.F(parcel, readInt);
                            break;
                        case 4:
                            startTime = z1_2.G(parcel, readInt);
                            break;
                        case 5:
                            endTime = z1_2.G(parcel, readInt);
                            break;
                        case 6:
                            name = z1_2.o(parcel, readInt);
                            break;
                        case 7:
                            detail = z1_2.o(parcel, readInt);
                            break;
                        case 8:
                            reason = z1_2.F(parcel, readInt);
                            break;
                        case 9:
                            extra = z1_2.F(parcel, readInt);
                            break;
                        default:
                            z1_2.Q(parcel, readInt);
                            break;
                    }
                }
                z1_2.x(parcel, end);
                ConnectionInfo info = new ConnectionInfo(kind, code, status, startTime, endTime, name, detail, reason, extra);
                return info;
            }
            case 4: {
                int end = z1_2.S(parcel);
                int version = 0;
                GoogleSignInAccount googleSignInAccount = null;
                int index = 0;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    z1_2.Q(parcel, readInt);
                                } else {
                                    googleSignInAccount = (GoogleSignInAccount) z1_2.n(parcel, readInt, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                index = z1_2.F(parcel, readInt);
                            }
                        } else {
                            account = (Account) z1_2.n(parcel, readInt, Account.CREATOR);
                        }
                    } else {
                        version = z1_2.F(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                AccountRequest accountRequest = new AccountRequest(version, account, index, googleSignInAccount);
                return accountRequest;
            }
            case 5: {
                int end = z1_2.S(parcel);
                int version = 0;
                ExtraBundle extraBundle = null;
                boolean enabled = false;
                boolean active = false;
                IBinder iBinder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        z1_2.Q(parcel, readInt);
                                    } else {
                                        active = z1_2.D(parcel, readInt);
                                    }
                                } else {
                                    enabled = z1_2.D(parcel, readInt);
                                }
                            } else {
                                extraBundle = (ExtraBundle) z1_2.n(parcel, readInt, ExtraBundle.CREATOR);
                            }
                        } else {
                            iBinder = z1_2.E(parcel, readInt);
                        }
                    } else {
                        version = z1_2.F(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                ServiceEndpoint endpoint = new ServiceEndpoint(version, iBinder, extraBundle, enabled, active);
                return endpoint;
            }
            case 6: {
                int end = z1_2.S(parcel);
                int version = 0;
                int code = 0;
                int count = 0;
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
                                        z1_2.Q(parcel, readInt);
                                    } else {
                                        count = z1_2.F(parcel, readInt);
                                    }
                                } else {
                                    code = z1_2.F(parcel, readInt);
                                }
                            } else {
                                active = z1_2.D(parcel, readInt);
                            }
                        } else {
                            enabled = z1_2.D(parcel, readInt);
                        }
                    } else {
                        version = z1_2.F(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                ConnectionOptions connectionOptions = new ConnectionOptions(version, code, count, enabled, active);
                return connectionOptions;
            }
            case 7: {
                int end = z1_2.S(parcel);
                Bundle bundle = null;
                ServiceRequestConfig serviceRequestConfig = null;
                int count = 0;
                ScopeEntry[] scopeEntries = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    z1_2.Q(parcel, readInt);
                                } else {
                                    serviceRequestConfig = (ServiceRequestConfig) z1_2.n(parcel, readInt, ServiceRequestConfig.CREATOR);
                                }
                            } else {
                                count = z1_2.F(parcel, readInt);
                            }
                        } else {
                            scopeEntries = (ScopeEntry[]) z1_2.r(parcel, readInt, ScopeEntry.CREATOR);
                        }
                    } else {
                        bundle = z1_2.k(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                ServiceResponse serviceResponse = new ServiceResponse();
                serviceResponse.extras = bundle;
                serviceResponse.scopeEntries = scopeEntries;
                serviceResponse.count = count;
                serviceResponse.config = serviceRequestConfig;
                return serviceResponse;
            }
            case 8: {
                int end = z1_2.S(parcel);
                boolean enabled = false;
                ConnectionOptions connectionOptions = null;
                boolean active = false;
                int[] ids = null;
                int count = 0;
                int[] extraIds = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            connectionOptions = (ConnectionOptions) z1_2.n(parcel, readInt, ConnectionOptions.CREATOR);
                            break;
                        case 2:
                            enabled = z1_2.D(parcel, readInt);
                            break;
                        case 3:
                            active = z1_2.D(parcel, readInt);
                            break;
                        case 4: {
                            int size = z1_2.H(parcel, readInt);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                ids = null;
                            } else {
                                ids = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 5:
                            count = z1_2.F(parcel, readInt);
                            break;
                        case 6: {
                            int size = z1_2.H(parcel, readInt);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                extraIds = null;
                            } else {
                                extraIds = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        default:
                            z1_2.Q(parcel, readInt);
                            break;
                    }
                }
                z1_2.x(parcel, end);
                ServiceRequestConfig serviceRequestConfig = new ServiceRequestConfig(connectionOptions, enabled, active, ids, count, extraIds);
                return serviceRequestConfig;
            }
            case 9: {
                int end = z1_2.S(parcel);
                Bundle extras = new Bundle();
                Scope[] scopes = GetServiceRequest.DEFAULT_SCOPES;
                ScopeEntry[] entries = GetServiceRequest.DEFAULT_ENTRIES;
                ScopeEntry[] extraEntries = entries;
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
                            version = z1_2.F(parcel, readInt);
                            break;
                        case 2:
                            serviceId = z1_2.F(parcel, readInt);
                            break;
                        case 3:
                            clientVersion = z1_2.F(parcel, readInt);
                            break;
                        case 4:
                            packageName = z1_2.o(parcel, readInt);
                            break;
                        case 5:
                            iBinder = z1_2.E(parcel, readInt);
                            break;
                        case 6:
                            scopes = (Scope[]) z1_2.r(parcel, readInt, Scope.CREATOR);
                            break;
                        case 7:
                            extras = z1_2.k(parcel, readInt);
                            break;
                        case 8:
                            account = (Account) z1_2.n(parcel, readInt, Account.CREATOR);
                            break;
                        case 10:
                            entries = (ScopeEntry[]) z1_2.r(parcel, readInt, ScopeEntry.CREATOR);
                            break;
                        case 11:
                            extraEntries = (ScopeEntry[]) z1_2.r(parcel, readInt, ScopeEntry.CREATOR);
                            break;
                        case 12:
                            restricted = z1_2.D(parcel, readInt);
                            break;
                        case 13:
                            requestType = z1_2.F(parcel, readInt);
                            break;
                        case 14:
                            enabled = z1_2.D(parcel, readInt);
                            break;
                        case 15:
                            tag = z1_2.o(parcel, readInt);
                            break;
                        default:
                            z1_2.Q(parcel, readInt);
                            break;
                    }
                }
                z1_2.x(parcel, end);
                GetServiceRequest getServiceRequest = new GetServiceRequest(version, serviceId, clientVersion, packageName, iBinder, scopes, extras, account, entries, extraEntries, restricted, requestType, enabled, tag);
                return getServiceRequest;
            }
            case 10:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 11: {
                int end = z1_2.S(parcel);
                long startTime = 0;
                long endTime = 0;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                z1_2.Q(parcel, readInt);
                            } else {
                                endTime = z1_2.G(parcel, readInt);
                            }
                        } else {
                            version = z1_2.F(parcel, readInt);
                        }
                    } else {
                        startTime = z1_2.G(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                SessionRecord sessionRecord = new SessionRecord(version, startTime, endTime);
                return sessionRecord;
            }
            case 12: {
                int end = z1_2.S(parcel);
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
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            name = z1_2.o(parcel, readInt);
                            break;
                        case 3:
                            origin = z1_2.o(parcel, readInt);
                            break;
                        case 4:
                            playbackState = (PlaybackState) z1_2.n(parcel, readInt, PlaybackState.CREATOR);
                            break;
                        case 5:
                            timestamp = z1_2.G(parcel, readInt);
                            break;
                        case 6:
                            active = z1_2.D(parcel, readInt);
                            break;
                        case 7:
                            trigger = z1_2.o(parcel, readInt);
                            break;
                        case 8:
                            triggerToken = (TokenRecord) z1_2.n(parcel, readInt, TokenRecord.CREATOR);
                            break;
                        case 9:
                            timeout = z1_2.G(parcel, readInt);
                            break;
                        case 10:
                            timeoutToken = (TokenRecord) z1_2.n(parcel, readInt, TokenRecord.CREATOR);
                            break;
                        case 11:
                            ttl = z1_2.G(parcel, readInt);
                            break;
                        case 12:
                            expiredToken = (TokenRecord) z1_2.n(parcel, readInt, TokenRecord.CREATOR);
                            break;
                        default:
                            z1_2.Q(parcel, readInt);
                            break;
                    }
                }
                z1_2.x(parcel, end);
                EventRecord event = new EventRecord(name, origin, playbackState, timestamp, active, trigger, triggerToken, timeout, timeoutToken, ttl, expiredToken);
                return event;
            }
            case 13: {
                int end = z1_2.S(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        z1_2.Q(parcel, readInt);
                    } else {
                        bundle = z1_2.k(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                BundleHolder bundleHolder = new BundleHolder(bundle);
                return bundleHolder;
            }
            case 14: {
                int end = z1_2.S(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        z1_2.Q(parcel, readInt);
                    } else {
                        bundle = z1_2.k(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                BundleRecord bundleRecord = new BundleRecord(bundle);
                return bundleRecord;
            }
            case 15: {
                int end = z1_2.S(parcel);
                long time = 0;
                String name = null;
                BundleRecord params = null;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    z1_2.Q(parcel, readInt);
                                } else {
                                    time = z1_2.G(parcel, readInt);
                                }
                            } else {
                                origin = z1_2.o(parcel, readInt);
                            }
                        } else {
                            params = (BundleRecord) z1_2.n(parcel, readInt, BundleRecord.CREATOR);
                        }
                    } else {
                        name = z1_2.o(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                TokenRecord tokenRecord = new TokenRecord(name, params, origin, time);
                return tokenRecord;
            }
            case 16: {
                int end = z1_2.S(parcel);
                long time = 0;
                int count = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                z1_2.Q(parcel, readInt);
                            } else {
                                count = z1_2.F(parcel, readInt);
                            }
                        } else {
                            time = z1_2.G(parcel, readInt);
                        }
                    } else {
                        name = z1_2.o(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                CountRecord countRecord = new CountRecord(count, time, name);
                return countRecord;
            }
            case 17: {
                int end = z1_2.S(parcel);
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
                            timestamp = z1_2.G(parcel, readInt);
                            break;
                        case 2:
                            bytes = z1_2.l(parcel, readInt);
                            break;
                        case 3:
                            name = z1_2.o(parcel, readInt);
                            break;
                        case 4:
                            extras = z1_2.k(parcel, readInt);
                            break;
                        case 5:
                            code = z1_2.F(parcel, readInt);
                            break;
                        case 6:
                            elapsed = z1_2.G(parcel, readInt);
                            break;
                        case 7:
                            origin = z1_2.o(parcel, readInt);
                            break;
                        default:
                            z1_2.Q(parcel, readInt);
                            break;
                    }
                }
                z1_2.x(parcel, end);
                MessageRecord messageRecord = new MessageRecord(timestamp, bytes, name, extras, code, elapsed, origin);
                return messageRecord;
            }
            case 18: {
                int end = z1_2.S(parcel);
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        z1_2.Q(parcel, readInt);
                    } else {
                        arrayList = z1_2.m(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                ListHolder listHolder = new ListHolder(arrayList);
                return listHolder;
            }
            case 19: {
                int end = z1_2.S(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        z1_2.Q(parcel, readInt);
                    } else {
                        list = z1_2.s(parcel, readInt, MessageRecord.CREATOR);
                    }
                }
                z1_2.x(parcel, end);
                ListHolderRecord listHolderRecord = new ListHolderRecord(list);
                return listHolderRecord;
            }
            case 20: {
                int end = z1_2.S(parcel);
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
                            version = z1_2.F(parcel, readInt);
                            break;
                        case 2:
                            name = z1_2.o(parcel, readInt);
                            break;
                        case 3:
                            timestamp = z1_2.G(parcel, readInt);
                            break;
                        case 4: {
                            int size = z1_2.H(parcel, readInt);
                            if (size == 0) {
                                longValue = null;
                            } else {
                                z1_2.T(parcel, size, 8);
                                longValue = Long.valueOf(parcel.readLong());
                            }
                            break;
                        }
                        case 5: {
                            int size = z1_2.H(parcel, readInt);
                            if (size == 0) {
                                floatValue = null;
                            } else {
                                z1_2.T(parcel, size, 4);
                                floatValue = Float.valueOf(parcel.readFloat());
                            }
                            break;
                        }
                        case 6:
                            stringValue = z1_2.o(parcel, readInt);
                            break;
                        case 7:
                            origin = z1_2.o(parcel, readInt);
                            break;
                        case 8: {
                            int size = z1_2.H(parcel, readInt);
                            if (size == 0) {
                                doubleValue = null;
                            } else {
                                z1_2.T(parcel, size, 8);
                                doubleValue = Double.valueOf(parcel.readDouble());
                            }
                            break;
                        }
                        default:
                            z1_2.Q(parcel, readInt);
                            break;
                    }
                }
                z1_2.x(parcel, end);
                PlaybackState playbackState = new PlaybackState(version, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
                return playbackState;
            }
            case 21: {
                int end = z1_2.S(parcel);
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
                boolean enabled = true;
                boolean visible = true;
                int percent = 100;
                boolean debug = false;
                boolean ready = false;
                boolean pending = false;
                long limit = -2147483648;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            name = z1_2.o(parcel, readInt);
                            break;
                        case 3:
                            version = z1_2.o(parcel, readInt);
                            break;
                        case 4:
                            token = z1_2.o(parcel, readInt);
                            break;
                        case 5:
                            source = z1_2.o(parcel, readInt);
                            break;
                        case 6:
                            created = z1_2.G(parcel, readInt);
                            break;
                        case 7:
                            updated = z1_2.G(parcel, readInt);
                            break;
                        case 8:
                            label = z1_2.o(parcel, readInt);
                            break;
                        case 9:
                            enabled = z1_2.D(parcel, readInt);
                            break;
                        case 10:
                            debug = z1_2.D(parcel, readInt);
                            break;
                        case 11:
                            limit = z1_2.G(parcel, readInt);
                            break;
                        case 12:
                            origin = z1_2.o(parcel, readInt);
                            break;
                        case 14:
                            installed = z1_2.G(parcel, readInt);
                            break;
                        case 15:
                            level = z1_2.F(parcel, readInt);
                            break;
                        case 16:
                            visible = z1_2.D(parcel, readInt);
                            break;
                        case 18:
                            ready = z1_2.D(parcel, readInt);
                            break;
                        case 21: {
                            int size = z1_2.H(parcel, readInt);
                            if (size == 0) {
                                consent = null;
                            } else {
                                z1_2.T(parcel, size, 4);
                                consent = Boolean.valueOf(parcel.readInt() != 0);
                            }
                            break;
                        }
                        case 22:
                            expiry = z1_2.G(parcel, readInt);
                            break;
                        case 23:
                            items = z1_2.q(parcel, readInt);
                            break;
                        case 25:
                            scope = z1_2.o(parcel, readInt);
                            break;
                        case 26:
                            region = z1_2.o(parcel, readInt);
                            break;
                        case 27:
                            sessionId = z1_2.o(parcel, readInt);
                            break;
                        case 28:
                            pending = z1_2.D(parcel, readInt);
                            break;
                        case 29:
                            delay = z1_2.G(parcel, readInt);
                            break;
                        case 30:
                            percent = z1_2.F(parcel, readInt);
                            break;
                        case 31:
                            channel = z1_2.o(parcel, readInt);
                            break;
                        case 32:
                            mode = z1_2.F(parcel, readInt);
                            break;
                        case 34:
                            interval = z1_2.G(parcel, readInt);
                            break;
                        case 35:
                            tag = z1_2.o(parcel, readInt);
                            break;
                        case 36:
                            state = z1_2.o(parcel, readInt);
                            break;
                        case 37:
                            offset = z1_2.G(parcel, readInt);
                            break;
                        case 38:
                            flags = z1_2.F(parcel, readInt);
                            break;
                        default:
                            z1_2.Q(parcel, readInt);
                            break;
                    }
                }
                z1_2.x(parcel, end);
                TrackRecord trackRecord = new TrackRecord(name, version, token, source, created, updated, label, enabled, debug, limit, origin, installed, level, visible, ready, consent, expiry, items, scope, region, sessionId, pending, delay, percent, channel, mode, interval, tag, state, offset, flags);
                return trackRecord;
            }
            case 22: {
                int end = z1_2.S(parcel);
                Intent intent = null;
                int version = 0;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                z1_2.Q(parcel, readInt);
                            } else {
                                intent = (Intent) z1_2.n(parcel, readInt, Intent.CREATOR);
                            }
                        } else {
                            code = z1_2.F(parcel, readInt);
                        }
                    } else {
                        version = z1_2.F(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                IntentRecord intentRecord = new IntentRecord(version, code, intent);
                return intentRecord;
            }
            case 23: {
                int end = z1_2.S(parcel);
                String name = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            z1_2.Q(parcel, readInt);
                        } else {
                            name = z1_2.o(parcel, readInt);
                        }
                    } else {
                        list = z1_2.q(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                ListRecord listRecord = new ListRecord(name, list);
                return listRecord;
            }
            case 24: {
                int end = z1_2.S(parcel);
                int version = 0;
                ServiceEndpoint serviceEndpoint = null;
                ExtraBundle extraBundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                z1_2.Q(parcel, readInt);
                            } else {
                                serviceEndpoint = (ServiceEndpoint) z1_2.n(parcel, readInt, ServiceEndpoint.CREATOR);
                            }
                        } else {
                            extraBundle = (ExtraBundle) z1_2.n(parcel, readInt, ExtraBundle.CREATOR);
                        }
                    } else {
                        version = z1_2.F(parcel, readInt);
                    }
                }
                z1_2.x(parcel, end);
                ValueRecord valueRecord = new ValueRecord(version, extraBundle, serviceEndpoint);
                return valueRecord;
            }
            case 25: {
                ParcelHolder parcelHolder = new ParcelHolder(parcel);
                parcelHolder.position = parcel.readInt();
                return parcelHolder;
            }
            case 26:
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
            case 27: {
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
                        extras.setClassLoader(android.support.v4.media.session.MediaSessionCompat.class.getClassLoader());
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        mediaUri = null;
                    }
                    if (mediaUri != null) {
                        // A stored media URI plus the null-bundle flag means the original extras were null.
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            extras = null;
                        }
                    }
                    if (mediaUri == null) {
                        mediaUri = mediaDescription.getMediaUri();
                    }
                    MediaDescriptionCompat mediaDescriptionCompat = MediaDescriptionCompat.fromMediaDescription(platformDescription);
                    return mediaDescriptionCompat;
                }
                return null;
            }
            case 28:
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            default:
                return RatingCompat.CREATOR.createFromParcel(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new Scope[size];
            case 1:
                return new Status[size];
            case 2:
                return new ConnectionList[size];
            case 3:
                return new ConnectionInfo[size];
            case 4:
                return new AccountRequest[size];
            case 5:
                return new ServiceEndpoint[size];
            case 6:
                return new ConnectionOptions[size];
            case 7:
                return new ServiceResponse[size];
            case 8:
                return new ServiceRequestConfig[size];
            case 9:
                return new GetServiceRequest[size];
            case 10:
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
                return new MediaDescriptionCompat[size];
            case 28:
                return new MediaMetadataCompat[size];
            default:
                return new RatingCompat[size];
        }
    }
}
