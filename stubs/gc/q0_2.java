// kotlinx.coroutines' Dispatchers under the obfuscated names the decompiled caller uses: c = IO.
package gc;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class q0_2 {
    public static final q0_2 a = new q0_2();
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private q0_2() {
    }
}
