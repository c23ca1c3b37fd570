/*
 * Stand-in for the ads library's MobileAds, which no registry here serves. An ad service is not
 * rebuilt: initialize does nothing, so that the app's code runs.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
