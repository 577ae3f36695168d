/*
 * Declares only destroy, unlike the library class.
 */
package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads' native ad, whose served versions do not link here. It serves no
 * ad: nothing creates one, so the screens' ad containers stay hidden and their clean-up finds none.
 */
public abstract class NativeAd {

    public abstract void destroy();
}
