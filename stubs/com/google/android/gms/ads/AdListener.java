// Stand-in for the Google Mobile Ads SDK's AdListener (no registry here serves the SDK): the one
// callback that WebContent overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
