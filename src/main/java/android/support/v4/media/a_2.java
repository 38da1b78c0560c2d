package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

/** The app's merged outlined helpers: row inflation, an input's text, a string builder. */
public final class a_2 {
    private a_2() {
    }

    public static View g(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static View h(ViewGroup parent, int layout, ViewGroup root, boolean attach, String message) {
        View view = g(parent, layout, root, attach);
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    public static String k(EditText input) {
        return input.getText().toString().trim();
    }

    public static StringBuilder w(String s) {
        return new StringBuilder(s);
    }
}
