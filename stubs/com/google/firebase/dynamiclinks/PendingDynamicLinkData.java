// Stand-in for Firebase Dynamic Links: a link received by the app, parsed from its URL.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {
    public final DynamicLinkData a;

    public PendingDynamicLinkData(String url) {
        a = new DynamicLinkData(url);
    }

    public Uri getLink() {
        return a.b == null ? null : Uri.parse(a.b);
    }
}
