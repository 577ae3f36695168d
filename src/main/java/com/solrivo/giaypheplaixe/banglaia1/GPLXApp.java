/*
 * Runs once per process before any activity and writes only defaults that are missing, so stored
 * choices survive restarts.
 */
package com.solrivo.giaypheplaixe.banglaia1;

import android.app.Activity;
import android.app.Application;

import app.traffic.util.DeviceUtils;

/**
 * The application. It opens the settings store before any screen or database reads it, and fixes
 * the app to what it is: the A1 class on the 600-question bank.
 */
public class GPLXApp extends Application {

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DeviceUtils.init(this);
        // getString returns null when the key was never written.
        if (DeviceUtils.getString("classoflicense") == null) {
            DeviceUtils.putString("classoflicense", "A1");
        }
        // A default of 0 marks the key as unset here; any stored bank size, such as 450, is left
        // alone.
        if (DeviceUtils.getInt("package", 0) == 0) {
            DeviceUtils.putInt("package", 600);
        }
    }

    /**
     * Shows the app-open ad if one is loaded, then lets the caller go on. No ad network is linked
     * (see stubs/), so there is never one and the listener runs at once, exactly once.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        listener.onShowAdComplete();
    }
}
