/*
 * Supplies one setting per instance through ValueSupplier, with thirty shared instances, PROP_0 to
 * PROP_29, fixed at indices 0 to 29. getValue switches on the index, reads the chosen value from a
 * static holder and returns it boxed as a Long, Integer, String or Boolean, so callers must know
 * which type their index yields. Only the index decides the result, so instances with the same
 * index behave identically.
 */
package app.config;

import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3_2;

public final class RemoteFlag implements ValueSupplier {
    public static final RemoteFlag PROP_0 = new RemoteFlag(0);
    public static final RemoteFlag PROP_1 = new RemoteFlag(1);
    public static final RemoteFlag PROP_2 = new RemoteFlag(2);
    public static final RemoteFlag PROP_3 = new RemoteFlag(3);
    public static final RemoteFlag PROP_4 = new RemoteFlag(4);
    public static final RemoteFlag PROP_5 = new RemoteFlag(5);
    public static final RemoteFlag PROP_6 = new RemoteFlag(6);
    public static final RemoteFlag PROP_7 = new RemoteFlag(7);
    public static final RemoteFlag PROP_8 = new RemoteFlag(8);
    public static final RemoteFlag PROP_9 = new RemoteFlag(9);
    public static final RemoteFlag PROP_10 = new RemoteFlag(10);
    public static final RemoteFlag PROP_11 = new RemoteFlag(11);
    public static final RemoteFlag PROP_12 = new RemoteFlag(12);
    public static final RemoteFlag PROP_13 = new RemoteFlag(13);
    public static final RemoteFlag PROP_14 = new RemoteFlag(14);
    public static final RemoteFlag PROP_15 = new RemoteFlag(15);
    public static final RemoteFlag PROP_16 = new RemoteFlag(16);
    public static final RemoteFlag PROP_17 = new RemoteFlag(17);
    public static final RemoteFlag PROP_18 = new RemoteFlag(18);
    public static final RemoteFlag PROP_19 = new RemoteFlag(19);
    public static final RemoteFlag PROP_20 = new RemoteFlag(20);
    public static final RemoteFlag PROP_21 = new RemoteFlag(21);
    public static final RemoteFlag PROP_22 = new RemoteFlag(22);
    public static final RemoteFlag PROP_23 = new RemoteFlag(23);
    public static final RemoteFlag PROP_24 = new RemoteFlag(24);
    public static final RemoteFlag PROP_25 = new RemoteFlag(25);
    public static final RemoteFlag PROP_26 = new RemoteFlag(26);
    public static final RemoteFlag PROP_27 = new RemoteFlag(27);
    public static final RemoteFlag PROP_28 = new RemoteFlag(28);
    public static final RemoteFlag PROP_29 = new RemoteFlag(29);
    /**
     * Fixed at construction; an index above 28 or below 0 falls to the default branch, the same
     * one PROP_29 uses.
     */
    public final int index;

    public RemoteFlag(int index) {
        this.index = index;
    }

    @Override
    public final Object getValue() {
        // The index selects which flag value this instance supplies.
        switch (index) {
            // Index 0 returns the Long unchanged, typed as Object, so the caller casts it back.
            case 0:
                b3_2.y.get();
                return (Long) d3_2.I.b();
            case 1:
                b3_2.y.get();
                return (Long) d3_2.f0.b();
            case 2:
                b3_2.y.get();
                return (Long) d3_2.h0.b();
            case 3:
                b3_2.y.get();
                return (Long) d3_2.i.b();
            case 4:
                b3_2.y.get();
                return (Long) d3_2.y.b();
            case 5:
                b3_2.y.get();
                return (Long) d3_2.F.b();
            case 6:
                b3_2.y.get();
                return (String) d3_2.h.b();
            case 7:
                b3_2.y.get();
                // Indices such as 7 narrow the Long to an int and box it as an Integer; the cast
                // keeps only the low 32 bits, so 4294967297 would come back as 1.
                return (int) ((Long) d3_2.s0.b()).longValue();
            case 8:
                b3_2.y.get();
                return (Long) d3_2.m.b();
            case 9:
                b3_2.y.get();
                return (int) ((Long) d3_2.t.b()).longValue();
            case 10:
                b3_2.y.get();
                return (Long) d3_2.H.b();
            case 11:
                // Indices 11 to 13 read from a different pair of holder classes than most others,
                // calling get() first in the same way.
                L3_2.y.get();
                return (String) N3_2.f.b();
            case 12:
                L3_2.y.get();
                return (Long) N3_2.e.b();
            case 13:
                L3_2.y.get();
                return (int) ((Long) N3_2.d.b()).longValue();
            case 14:
                b3_2.y.get();
                return (int) ((Long) d3_2.s.b()).longValue();
            case 15:
                b3_2.y.get();
                return (int) ((Long) d3_2.q.b()).longValue();
            case 16:
                b3_2.y.get();
                return (Long) d3_2.d0.b();
            case 17:
                b3_2.y.get();
                return (int) ((Long) d3_2.j0.b()).longValue();
            case 18:
                b3_2.y.get();
                return (int) ((Long) d3_2.p.b()).longValue();
            case 19:
                b3_2.y.get();
                return (String) d3_2.Y.b();
            case 20:
                b3_2.y.get();
                return (Long) d3_2.j.b();
            case 21:
                b3_2.y.get();
                return (String) d3_2.w0.b();
            case 22:
                b3_2.y.get();
                return (String) d3_2.b0.b();
            case 23:
                b3_2.y.get();
                return (Long) d3_2.Z.b();
            case 24:
                b3_2.y.get();
                return (int) ((Long) d3_2.X.b()).longValue();
            case 25:
                b3_2.y.get();
                return (int) ((Long) d3_2.v.b()).longValue();
            case 26:
                b3_2.y.get();
                return (Boolean) d3_2.C.b();
            case 27: {
                // Index 27 and the default branch skip the get() call made by the other branches;
                // they cast a chained field of another holder and then read a Boolean.
                u3_2 flagSource = (u3_2) t3_2.y.x.x;
                return (Boolean) v3_2.b.b();
            }
            case 28:
                b3_2.y.get();
                return (int) ((Long) d3_2.i0.b()).longValue();
            // Every index without its own case, including 29, lands here and returns a Boolean.
            default: {
                J3_2 flagSource = (J3_2) I3_2.y.x.x;
                return (Boolean) K3_2.a.b();
            }
        }
    }
}
