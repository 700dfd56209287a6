// Stand-in for the Google Mobile Ads SDK's entry point, which no registry here serves.
// Initializing does nothing: no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
