// Stand-in for Firebase Realtime Database's token hooks, with the member names its callers use.
package com.google.firebase.database.core;

public interface TokenProvider {
    interface GetTokenCompletionListener {
        void a(String token);

        void onError(String error);
    }

    interface TokenChangeListener {
        void a(String token);
    }
}
