/*
 * Static helpers that inflate a row layout using the parent's context and start a StringBuilder
 * from a string; the private constructor stops instances.
 */
package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** The app's merged outlined helpers: row inflation and a string builder. */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // parent only supplies the context; root and attach decide where the view goes.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach, String message) {
        View view = inflate(parent, layout, root, attach);
        // A Kotlin null check that throws with the given message if inflation gave null.
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }
}
