// Stand-in for Firebase Realtime Database's App Check token listener, under the short name its caller uses.
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.ExecutorService;

public final class a_2 implements AppCheckTokenListener {
    private final ExecutorService executor;
    private final TokenProvider.TokenChangeListener listener;

    public a_2(ExecutorService executor, TokenProvider.TokenChangeListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onAppCheckTokenChanged(AppCheckTokenResult result) {
        executor.execute(() -> listener.a(result.b()));
    }
}
