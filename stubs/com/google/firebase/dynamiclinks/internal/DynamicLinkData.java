// Stand-in for Firebase Dynamic Links: the data of a received link; b is its URL, as its caller names it.
package com.google.firebase.dynamiclinks.internal;

public class DynamicLinkData {
    public final String b;

    public DynamicLinkData(String url) {
        b = url;
    }
}
