// Stand-in for Facebook's Audience Network SDK (see AudienceNetworkAds): why an ad failed.
package com.facebook.ads;

/**
 * No error code here, unlike the SDK's AdError.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
