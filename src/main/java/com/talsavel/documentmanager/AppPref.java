/*
 * Reads and writes the app's private shared preferences under one file name: an ad-free flag that
 * defaults to false, and a saved SD card tree URI that defaults to an empty string. The setter
 * applies its write asynchronously.
 */
package com.talsavel.documentmanager;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {

    static final String PREF_NAME = "DocumentManager";
    static final String IS_ADFREE = "isAdfree";
    static final String SD_CARD_URI = "sdCardUri";

    static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // Set by the ad-free purchase
    public static boolean getIsAdfree(Context context) {
        return getPref(context).getBoolean(IS_ADFREE, false);
    }

    public static String getSDCardUri(Context context) {
        return getPref(context).getString(SD_CARD_URI, "");
    }

    public static void setSDCardUri(Context context, String uri) {
        getPref(context).edit().putString(SD_CARD_URI, uri).apply();
    }
}
