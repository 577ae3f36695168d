/*
 * Splash screen that plays an intro sequence and then decides where to go. The logo fade (400 ms)
 * ends and starts the title slide (800 ms), which ends and starts the content slide (800 ms); 1 s
 * after that the route is chosen. A stored license class together with a finished guide leads to
 * MainActivity, after an app-open ad when the application is a GPLXApp; otherwise the guide screen
 * opens. A "step" extra from the launching intent is kept and passed on to MainActivity.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.traffic.util.DeviceUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.solrivo.giaypheplaixe.banglaia1.GPLXApp;
import com.solrivo.giaypheplaixe.banglaia1.R;

public class SplashActivity extends BaseAdActivity {

    private TextView appNameView, contentView;
    private LottieAnimationView logoView;
    /**
     * Value of the launching intent's "step" extra, or null when there is none; openMainActivity
     * forwards it.
     */
    private String pendingStep = null;

    private Animation fadeInAnim, slideUpTitle, slideUpContent;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both ad flags are set before super.onCreate, so the base class sees them off while its
        // own onCreate runs.
        interstitialEnabled = false;
        bannerEnabled = false;
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash_view);

        logoView    = findViewById(R.id.icon_app);
        appNameView = findViewById(R.id.app_name);
        contentView = findViewById(R.id.tv_app_content);

        setupAnimations();

        // The loop scans the keys and stops at "step". getString is called for every key, but its
        // value is only kept for that one key.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
                if (key.equals("step")) {
                    pendingStep = value;
                    break;
                }
            }
        }
    }

    private void setupAnimations() {
        fadeInAnim     = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        slideUpTitle   = AnimationUtils.loadAnimation(this, R.anim.fade_in_from_bottom);
        slideUpContent = AnimationUtils.loadAnimation(this, R.anim.fade_in_from_bottom);

        fadeInAnim.setDuration(400);
        slideUpTitle.setDuration(800);
        slideUpContent.setDuration(800);

        logoView.startAnimation(fadeInAnim);
        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                logoView.setVisibility(View.VISIBLE);
                appNameView.startAnimation(slideUpTitle);
            }
        });

        slideUpTitle.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                appNameView.setVisibility(View.VISIBLE);
                contentView.startAnimation(slideUpContent);
            }
        });

        slideUpContent.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                contentView.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        // Both conditions must hold: classoflicense non-null and non-empty, and
                        // finishguide true. If either fails, for example on a first launch, the
                        // guide is shown instead.
                        if (DeviceUtils.getString("classoflicense") != null
                                && !DeviceUtils.getString("classoflicense").isEmpty()
                                && DeviceUtils.getBoolean("finishguide", false)) {
                            Application app = getApplication();
                            // If the application is some other class, the ad step is skipped and
                            // MainActivity opens directly.
                            if (!(app instanceof GPLXApp)) {
                                openMainActivity();
                                return;
                            }
                            ((GPLXApp) app).showAdIfAvailable(SplashActivity.this, new GPLXApp.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    openMainActivity();
                                }
                            });
                        } else {
                            // The guide opens without extras, so its start button sets finishguide
                            // and opens MainActivity itself. The splash finishes here.
                            Intent i = new Intent(SplashActivity.this, GuideLineScreen.class);
                            startActivity(i);
                            finish();
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * The splash finishes after launching, so back from MainActivity does not return here.
     */
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        if (pendingStep != null) {
            intent.putExtra("step", pendingStep);
        }
        startActivity(intent);
        finish();
    }
}
