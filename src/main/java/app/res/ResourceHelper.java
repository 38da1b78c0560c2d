/*
 * Loads drawables by passing resources, id and theme to ResourcesCompat.getDrawable, which returns
 * the drawable styled for that theme.
 */
package app.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/** Themed drawables, as androidx's ResourcesCompat loads them. */
public final class ResourceHelper {
    public static final ThreadLocal<TypedValue> TEMP_TYPED_VALUE = new ThreadLocal<>();

    private ResourceHelper() {
    }

    public static final class DrawableLoader {
        private DrawableLoader() {
        }

        /**
         * An id with no matching resource makes ResourcesCompat throw Resources.NotFoundException.
         */
        public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, id, theme);
        }
    }
}
