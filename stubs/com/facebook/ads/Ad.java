// Stand-in for Facebook's Audience Network SDK (see AudienceNetworkAds): an ad handed to listeners.
package com.facebook.ads;

/**
 * Empty here, while the SDK's Ad declares members such as destroy().
 */
public interface Ad {
}
