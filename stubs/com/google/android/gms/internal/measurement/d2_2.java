// Stand-in: kotlin.ResultKt.throwOnFailure under the obfuscated name (in the measurement package) that the merged coroutine code in app/ui/MultiTypeListener.kt calls; it hands on to the stdlib.
package com.google.android.gms.internal.measurement;

public final class d2_2 {
    public static void s(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
