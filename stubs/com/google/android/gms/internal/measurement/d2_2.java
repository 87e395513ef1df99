// Stand-in: minimal declaration of a library-internal measurement helper that the merged coroutine code in src/main/java (coroutine/*, datastore/*, app/ui/MultiTypeListener.kt) calls; it is kotlin.ResultKt.throwOnFailure.
package com.google.android.gms.internal.measurement;

public final class d2_2 {
    public static void s(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
