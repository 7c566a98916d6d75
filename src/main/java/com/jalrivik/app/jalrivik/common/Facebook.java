package com.jalrivik.app.jalrivik.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Class to check if Facebook is installed or not on users phone and handle
 * the link appropriate
 */


public class Facebook {

    // Facebook PageID
    public static String FACEBOOK_PAGE_ID = "sampleeventpage";
    // Facebook URL
    public static String FACEBOOK_URL = "https://www.facebook.com/sampleeventpage";

    public static String getFacebookPageURL(Context context) {
        String url;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Throws NameNotFoundException when the Facebook app is not installed; that case falls
            // back to the web URL below.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // At this version code or higher, the app opens the web URL through "facewebmodal".
            // Lower versions need the page id form.
            if (versionCode >= 3002850) { //newer versions of fb app
                url = "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                url = "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            url = FACEBOOK_URL; //normal web url
        }
        return url;
    }
}
