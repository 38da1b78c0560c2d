package g3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/** The app's merged null checks (Kotlin's Intrinsics), child-view lookup and fragment replacement. */
public class y_2 {

    protected y_2() {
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

    @SuppressWarnings("unchecked")
    public static <T extends View> T z(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    public static void checkNotNullParameter(Object value, String name) {
        r(value, name);
    }

    public static void checkParameter(Object value, String name) {
        r(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        q(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        q(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        q(value, expression);
    }

    public static void checkNotNull(Object value) {
        o(value);
    }

    public static boolean areEqual(Object a, Object b) {
        return i(a, b);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        R(name);
    }

    public static void throwUninitialized(String name) {
        R(name);
    }

    public static void throwUninitializedProperty(String name) {
        R(name);
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return z(root, id);
    }

    public static void g(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        replaceFragment(activity.getSupportFragmentManager(), containerId, fragment, tag);
    }

    public static void replaceFragment(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        manager.beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    public static void showFragment(Context activity, FragmentManager manager, Fragment fragment, String tag) {
        replaceFragment(manager, android.R.id.content, fragment, tag);
    }
}
