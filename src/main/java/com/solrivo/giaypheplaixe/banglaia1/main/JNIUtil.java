/*
 * Loads the native gplx-lib library and exposes its apiKey function.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.content.Context;

public class JNIUtil {

    static {
        System.loadLibrary("gplx-lib");
    }

    public static native String apiKey(Context context);
}
