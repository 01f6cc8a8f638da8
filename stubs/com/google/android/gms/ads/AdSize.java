// Stand-in for the Google Mobile Ads SDK's AdSize (no registry here serves the SDK): the one size
// the activities ask for.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
