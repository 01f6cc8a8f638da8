// Stand-in for the Google Mobile Ads SDK's AdRequest (no registry here serves the SDK): a request
// carries nothing and goes nowhere.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
