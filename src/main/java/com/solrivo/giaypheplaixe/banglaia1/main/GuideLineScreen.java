/*
 * Shows an animated guide in which a title and four guide lines fade in one after another, ending
 * with a start button. Five fade animations form a chain: when one ends, its listener waits 2 s
 * and then starts the next on the following view. The last step reveals the button and scrolls to
 * it. Whether the launching intent carries extras decides two things: whether the back button and
 * padding view are shown, and whether the start button records that the guide was finished and
 * opens MainActivity. Without extras the screen does both; with extras it only closes.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import app.traffic.util.DeviceUtils;

import com.hanks.htextview.typer.TyperTextView;
import com.rey.material.widget.RelativeLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;

/**
 * Guide Screen
 */
public class GuideLineScreen extends BaseAdActivity {

    /**
     * Title and four guide lines, revealed strictly in this order by the animation chain.
     */
    TyperTextView guideTitle;
    TyperTextView guideLine1;
    TyperTextView guideLine2;
    TyperTextView guideLine3;
    TyperTextView guideLine4;

    private RelativeLayout beginUsing;
    /**
     * Each fadeInN drives one reveal step, and its end listener starts fadeIn(N+1) on the next
     * view.
     */
    private Animation fadeIn1, fadeIn2, fadeIn3, fadeIn4, fadeIn5;
    private ScrollView scrollView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.b2_guilde_screen);

        scrollView = findViewById(R.id.scrView);

        View viewMasked = findViewById(R.id.padding);

        FrameLayout btnBack = findViewById(R.id.btn_back);
        // Hidden by default; it is shown only when the intent has extras.
        btnBack.setVisibility(View.GONE);

        setRippleBackground(findViewById(R.id.btn_back));

        // The listener needs this activity as its outer instance and calls back into its
        // onBackPressed.
        btnBack.setOnClickListener(new BackClickListener(GuideLineScreen.this));

        // Any extras at all count here, whatever their keys. With extras the back button and
        // padding view appear, and the start button will skip the first-run bookkeeping.
        if (getIntent().getExtras() != null) {
            btnBack.setVisibility(View.VISIBLE);
            viewMasked.setVisibility(View.VISIBLE);
        }

        guideTitle = findViewById(R.id.guide);
        guideLine1 = findViewById(R.id.guide1);
        guideLine2 = findViewById(R.id.guide2);
        guideLine3 = findViewById(R.id.guide3);
        guideLine4 = findViewById(R.id.guide4);
        beginUsing = findViewById(R.id.beginUsing);

        // Hide all
        guideLine1.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps each view's layout space, so the scroll height stays
        // the same as the lines appear one by one.
        guideLine2.setVisibility(View.INVISIBLE);
        guideLine3.setVisibility(View.INVISIBLE);
        guideLine4.setVisibility(View.INVISIBLE);
        beginUsing.setVisibility(View.INVISIBLE);

        // load the animation
        fadeIn1 = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        fadeIn1.setDuration(500);
        guideTitle.setVisibility(View.VISIBLE);
        // The listener is attached just after this call. The animation only runs once the view is
        // drawn after onCreate returns, so its end callback is still delivered.
        guideTitle.startAnimation(fadeIn1);
        // set animation listener
        fadeIn1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Delay 2 s then show guideline1
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        guideLine1.setVisibility(View.VISIBLE);
                        // fadeIn2 is still null at this point in onCreate. It is assigned further
                        // down, long before this runnable fires 2 s after the title's fade ends.
                        guideLine1.startAnimation(fadeIn2);
                    }
                }, 2000);
            }
        });


        // load the animation
        fadeIn2 = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        fadeIn2.setDuration(500);
        // set animation listener
        fadeIn2.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Delay 2 s then show guideline2
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        guideLine2.setVisibility(View.VISIBLE);
                        guideLine2.startAnimation(fadeIn3);
                    }
                }, 2000);
            }
        });

        // load the animation
        fadeIn3 = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        fadeIn3.setDuration(500);
        // set animation listener
        fadeIn3.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Delay 2 s then show guideline3
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        guideLine3.setVisibility(View.VISIBLE);

                        guideLine3.startAnimation(fadeIn4);
                    }
                }, 2000);
            }
        });

        // load the animation
        fadeIn4 = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        fadeIn4.setDuration(500);
        // set animation listener
        fadeIn4.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Delay 2 s then show guideline4
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        guideLine4.setVisibility(View.VISIBLE);
                        guideLine4.startAnimation(fadeIn5);
                    }
                }, 2000);
            }
        });

        // load the animation
        fadeIn5 = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        fadeIn5.setDuration(500);
        // set animation listener
        fadeIn5.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Delay 2 s then show the start button and scroll to it
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        beginUsing.setVisibility(View.VISIBLE);
                        // Posting delays the scroll until after the visibility change has been
                        // handled, so fullScroll reaches the true bottom where the button sits.
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                }, 2000);
            }
        });


        beginUsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no extras this is the first-run path. It stores finishguide=true, which
                // SplashActivity checks together with classoflicense to skip the guide later, and
                // then opens MainActivity.
                if (getIntent().getExtras() == null) {
                    DeviceUtils.putBoolean("finishguide", true);
                    Intent intent = new Intent(GuideLineScreen.this, MainActivity.class);
                    startActivity(intent);
                }

                // The screen closes on both paths. With extras this simply returns to the previous
                // screen.
                finish();
            }
        });
    }
}
