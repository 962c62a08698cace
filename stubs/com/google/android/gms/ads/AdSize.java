/* Stand-in for the ads SDK's AdSize: the banner size. */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
