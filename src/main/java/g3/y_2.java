package g3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks and view binding's child-view lookup under the short names that fully
 * qualified callers use: r checkNotNullParameter, q checkNotNullExpressionValue, o checkNotNull,
 * i areEqual, R throwUninitializedPropertyAccessException, z findChildViewById.
 */
public final class y_2 {

    private y_2() {
    }

    public static void r(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void q(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void o(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean i(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void R(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static <T extends View> T z(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
