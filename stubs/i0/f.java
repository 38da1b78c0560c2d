// androidx.core's ResourcesCompat under the obfuscated name the decompiled callers use: a(context, id) = getFont.
package i0;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class f {
    private f() {
    }

    public static Typeface a(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
