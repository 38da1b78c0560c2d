// The Facebook SDK's Validate under the obfuscated name the decompiled caller uses: e() = sdkInitialized.
package z5;

import com.facebook.internal.Validate;

public final class z_2 {
    private z_2() {
    }

    public static void e() {
        Validate.sdkInitialized();
    }
}
