// Stand-in for Firebase App Check: registers a token listener (b), as its caller names it.
package com.google.firebase.appcheck.interop;

public interface InteropAppCheckTokenProvider {
    void b(AppCheckTokenListener listener);
}
