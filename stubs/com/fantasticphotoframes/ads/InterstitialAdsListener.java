// Stand-in for the ad service, which is not rebuilt here: only what the app calls.
package com.fantasticphotoframes.ads;

public interface InterstitialAdsListener {
    void onAdsError(String tag, String msg);

    void onAdsStart();

    void onAdsEnd();
}
