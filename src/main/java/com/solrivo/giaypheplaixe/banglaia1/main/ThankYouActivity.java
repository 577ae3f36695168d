/*
 * Goodbye screen that sets up a window drawn under a transparent status bar. It slides in the
 * thank-you texts, the second with its own delayed animation, and closes itself after 3 s.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solrivo.giaypheplaixe.banglaia1.R;

public class ThankYouActivity extends BaseAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        bannerEnabled = false;
        interstitialEnabled = false;
        super.onCreate(savedInstanceState);

        // The window is set up before setContentView, so the layout is placed under the new flags.
        setupWindow();

        setContentView(R.layout.act_goodbye);

        // Load animations
        Animation fadeInUp = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom);
        Animation fadeInUpDelay = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom_delay);

        // Apply animations
        findViewById(R.id.tv_thankyou_container).startAnimation(fadeInUp);
        findViewById(R.id.tv_thankyou_2).startAnimation(fadeInUpDelay);

        // Auto-dismiss after delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    public void setupWindow() {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // The translucent-status flag is cleared; together with the stable and fullscreen layout
        // flags and a transparent status bar color, this lets content draw behind the status bar.
        winParams.flags &= ~bits;
        win.setAttributes(winParams);
        final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        win.getDecorView().setSystemUiVisibility(uiOptions);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
