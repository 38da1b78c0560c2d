// Stand-in for androidbrowserhelper: holds the context (a) and browser package (b) that a fallback strategy launches with, as its caller names them.
package com.google.androidbrowserhelper.trusted;

import android.content.Context;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

public class TwaLauncher {
    public final Context a;
    public final String b;

    public TwaLauncher(Context context, String providerPackage) {
        a = context;
        b = providerPackage;
    }

    public interface FallbackStrategy {
        void a(Context context, TrustedWebActivityIntentBuilder builder, String providerPackage, Runnable completion);
    }
}
