// Stand-in for Firebase App Check: a token result; b() is the token, as its caller names it.
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {
    public abstract String b();
}
