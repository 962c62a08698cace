package com.talsavel.documentmanager;

public class Ad_Global {

    // Taps counted towards the interstitial shown on every third back press
    public static int adCounter = 0;
    public static String AD_Full = "ca-app-pub-0000000000000000/0000000000";
    // Ask for non-personalized ads
    public static boolean npaflag = false;
}
