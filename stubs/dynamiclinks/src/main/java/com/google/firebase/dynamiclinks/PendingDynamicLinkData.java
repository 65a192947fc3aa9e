package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * The deep link found by {@link FirebaseDynamicLinks#getDynamicLink}.
 */
public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
