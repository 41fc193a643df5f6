// Stand-in for the ad service, which is not rebuilt here: shows no ad, and tells the listener
// that the ad started and ended so that the app goes on.
package com.fantasticphotoframes.ads.manager;

import android.app.Activity;

import com.fantasticphotoframes.ads.InterstitialAdsListener;

public class AdsManager {
    public static void showAdsLeavingGalleryPage(InterstitialAdsListener listener, Activity activity) {
        listener.onAdsStart();
        listener.onAdsEnd();
    }
}
