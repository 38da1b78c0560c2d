// The Facebook SDK's state under the short name its caller uses: a = logging behaviours, i = application context.
package k5;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.HashSet;

public final class j_2 {
    public static final HashSet<x_2> a = new HashSet<>();
    public static Context i = FacebookSdk.isInitialized() ? FacebookSdk.getApplicationContext() : null;

    private j_2() {
    }
}
