// Stand-in for Facebook's Audience Network SDK (see AudienceNetworkAds): a banner's height in dp.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
