// Kotlin helpers under the obfuscated names the decompiled callers use: d() = SupervisorJob(), g() = compareValues.
package g6;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class f {
    private f() {
    }

    public static Job d() {
        return SupervisorKt.SupervisorJob(null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int g(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
}
