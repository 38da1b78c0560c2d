// kotlinx.coroutines' CoroutineScope under the obfuscated name the decompiled caller uses.
package gc;

import kotlinx.coroutines.CoroutineScope;

public interface c0_2 extends CoroutineScope {
}
