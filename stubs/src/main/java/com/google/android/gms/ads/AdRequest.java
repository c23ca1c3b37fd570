/*
 * Stand-in for the ads library's AdRequest, which no registry here serves. No ad is asked for,
 * so the test devices that the app names are not kept.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
