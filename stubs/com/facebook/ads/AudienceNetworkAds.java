// Stand-in for Facebook's Audience Network SDK, an ad service that no registry here serves:
// it lets SetupActivity run with no network, and fetches no ads.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /** Nothing to set up: the stand-in's ads need no service. */
    public static void initialize(Context context) {
    }
}
