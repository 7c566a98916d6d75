package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' SDK entry (not served by the registries): initialize does
 * nothing.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
