/*
 * Settings screen with two options: the app theme (dark or light) and a font size stored under
 * font_setting_size. On open it records the current font size, binds the views, shows the stored
 * theme and size, and only then attaches the listeners. Moving the seek bar saves the new size
 * right away and walks the content view tree so every CustomTextView picks it up. A theme change
 * needs a confirm dialog and an interstitial; after that it saves the choice, updates the check
 * marks and relaunches MainActivity with CLEAR_TOP. Back works the same way if the font size
 * differs from its value at open, and otherwise behaves normally.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.traffic.util.AlertDialogHelper;
import app.traffic.util.AppHelper;
import app.traffic.util.DeviceUtils;
import app.traffic.util.ThemeUtils;

import com.rey.material.widget.FrameLayout;
import com.rey.material.widget.RelativeLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.util.CustomTextView;
import com.xw.repo.BubbleSeekBar;

public class SettingsActivity extends BaseAdActivity {

    private FrameLayout backButton;
    private CustomTextView lightLabel, darkLabel;
    private RelativeLayout darkOption, lightOption;
    private ImageView darkCheck, lightCheck;
    private BubbleSeekBar fontSeekBar;
    /**
     * Font size as it was when the screen opened, read in onCreate. onBackPressed compares against
     * it to decide whether MainActivity must be relaunched.
     */
    private int initialFontSize = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so these values are already in place while the base class's
        // onCreate runs.
        bannerEnabled = false;
        interstitialEnabled = true;
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.settings_activity);

        // Order matters here: the snapshot is taken first, and restoreSettings calls setProgress
        // before setupListeners attaches the progress listener, so restoring the bar does not go
        // through the save-and-refresh code.
        loadSavedFontSize();
        bindViews();
        restoreSettings();
        setupListeners();

        // Pro users get the native ad container hidden. Everyone else has a native ad loaded into
        // it.
        if (!AppHelper.isProUser(this)) {
            android.widget.RelativeLayout adContainer = findViewById(R.id.container_ads_native);
            loadNativeAd(adContainer);
        } else {
            findViewById(R.id.container_ads_native).setVisibility(View.GONE);
        }
    }

    private void loadSavedFontSize() {
        initialFontSize = DeviceUtils.getInt("font_setting_size");
    }

    private void bindViews() {
        backButton = findViewById(R.id.btn_back);
        lightLabel = findViewById(R.id.tvLight);
        darkLabel  = findViewById(R.id.tvDark);
        darkOption = findViewById(R.id.rltDark);
        lightOption = findViewById(R.id.rltLight);
        darkCheck  = findViewById(R.id.imgDark);
        lightCheck = findViewById(R.id.imgLight);
        fontSeekBar = findViewById(R.id.sbChangeFont);
    }

    private void restoreSettings() {
        setRippleBackground(backButton);

        // The options act like a radio pair. The active theme gets the check icon and the selected
        // tint on both icon and label; the other gets the uncheck icon, the normal tint and the
        // regular item text color.
        if (DeviceUtils.isDarkTheme()) {
            darkCheck.setImageResource(R.drawable.ic_settting_check);
            darkCheck.setColorFilter(ThemeUtils.resolveThemeAttr(this, R.attr.color_control_selected));
            darkLabel.setTextColor(ThemeUtils.resolveThemeAttr(this, R.attr.color_control_selected));

            lightCheck.setImageResource(R.drawable.ic_uncheck);
            lightCheck.setColorFilter(ThemeUtils.resolveThemeAttr(this, R.attr.color_control_normal));
            lightLabel.setTextColor(ThemeUtils.resolveThemeAttr(this, R.attr.color_text_item_setting));
        } else {
            lightCheck.setImageResource(R.drawable.ic_settting_check);
            lightCheck.setColorFilter(ThemeUtils.resolveThemeAttr(this, R.attr.color_control_selected));
            lightLabel.setTextColor(ThemeUtils.resolveThemeAttr(this, R.attr.color_control_selected));

            darkCheck.setImageResource(R.drawable.ic_uncheck);
            darkCheck.setColorFilter(ThemeUtils.resolveThemeAttr(this, R.attr.color_control_normal));
            darkLabel.setTextColor(ThemeUtils.resolveThemeAttr(this, R.attr.color_text_item_setting));
        }

        int savedFontSize = DeviceUtils.getInt("font_setting_size");
        // The bar starts at the stored size, so its first position matches what the text views
        // already use.
        fontSeekBar.setProgress(savedFontSize);
    }

    private void setupListeners() {
        // onProgressChanged and getProgressOnFinally store the progress under font_setting_size and reapply the size to every
        // CustomTextView under rltMain_content. getProgressOnActionUp stores nothing.
        fontSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
                DeviceUtils.putInt("font_setting_size", progress);
                // The lookup is cast to ViewGroup, so rltMain_content must be a container; the new
                // size then reaches every CustomTextView below it.
                refreshTextSizes((ViewGroup) findViewById(R.id.rltMain_content));
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
                // ignored
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
                DeviceUtils.putInt("font_setting_size", progress);
                refreshTextSizes((ViewGroup) findViewById(R.id.rltMain_content));
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the overridden onBackPressed below, so the font-size check
                // also applies to the on-screen back button.
                onBackPressed();
            }
        });

        darkOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel does nothing. OK first shows an interstitial through the base class and
                // only applies the theme in the callback it runs afterwards.
                new AlertDialogHelper.AlertDialogBuilder(SettingsActivity.this)
                        .setTitle("Change app's theme")
                        .setMessage("Do you want to change to the dark theme?")
                        .setNegativeText(getString(R.string.text_cancel))
                        .setPositiveText(getString(R.string.text_ok))
                        .setOnNegativeClick(new AlertDialogHelper.ButtonClickListener() {
                            @Override
                            public void onClick() { }
                        })
                        .setOnPositiveClick(new AlertDialogHelper.ButtonClickListener() {
                            @Override
                            public void onClick() {
                                showInterstitialThenRun(new BaseAdActivity.AdCloseCallback() {
                                    @Override
                                    public void onComplete() {
                                        // The theme is re-read after saving, so the indicators
                                        // show what was actually stored rather than assuming true.
                                        DeviceUtils.setDarkTheme(true);
                                        if (DeviceUtils.isDarkTheme()) {
                                            darkCheck.setImageResource(R.drawable.ic_settting_check);
                                            darkCheck.setColorFilter(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_selected));
                                            darkLabel.setTextColor(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_selected));

                                            lightCheck.setImageResource(R.drawable.ic_uncheck);
                                            lightCheck.setColorFilter(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_normal));
                                            lightLabel.setTextColor(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_text_item_setting));
                                        } else {
                                            lightCheck.setImageResource(R.drawable.ic_settting_check);
                                            lightCheck.setColorFilter(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_selected));
                                            lightLabel.setTextColor(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_selected));

                                            darkCheck.setImageResource(R.drawable.ic_uncheck);
                                            darkCheck.setColorFilter(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_normal));
                                            darkLabel.setTextColor(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_text_item_setting));
                                        }
                                        Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                                        // With MainActivity in default launch mode and already in
                                        // the task, CLEAR_TOP finishes everything above it,
                                        // including this screen, and creates it again so it picks
                                        // up the new theme.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            }
                        })
                        .show();
            }
        });

        lightOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialogHelper.AlertDialogBuilder(SettingsActivity.this)
                        .setTitle("Change app's theme")
                        .setMessage("Do you want to change to the light theme?")
                        .setNegativeText(getString(R.string.text_cancel))
                        .setPositiveText(getString(R.string.text_ok))
                        .setOnNegativeClick(new AlertDialogHelper.ButtonClickListener() {
                            @Override
                            public void onClick() {
                                // no-op
                            }
                        })
                        .setOnPositiveClick(new AlertDialogHelper.ButtonClickListener() {
                            @Override
                            public void onClick() {
                                showInterstitialThenRun(new BaseAdActivity.AdCloseCallback() {
                                    @Override
                                    public void onComplete() {
                                        // Mirrors the dark-theme handler with the stored value set
                                        // to false; the indicators again follow the re-read value.
                                        DeviceUtils.setDarkTheme(false);
                                        if (DeviceUtils.isDarkTheme()) {
                                            darkCheck.setImageResource(R.drawable.ic_settting_check);
                                            darkCheck.setColorFilter(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_selected));
                                            darkLabel.setTextColor(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_selected));

                                            lightCheck.setImageResource(R.drawable.ic_uncheck);
                                            lightCheck.setColorFilter(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_normal));
                                            lightLabel.setTextColor(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_text_item_setting));
                                        } else {
                                            lightCheck.setImageResource(R.drawable.ic_settting_check);
                                            lightCheck.setColorFilter(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_selected));
                                            lightLabel.setTextColor(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_selected));

                                            darkCheck.setImageResource(R.drawable.ic_uncheck);
                                            darkCheck.setColorFilter(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_control_normal));
                                            darkLabel.setTextColor(ThemeUtils.resolveThemeAttr(SettingsActivity.this, R.attr.color_text_item_setting));
                                        }
                                        Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Depth-first walk over the view tree. Because the ViewGroup check comes first, containers are
     * always descended into and only non-container CustomTextViews are refreshed. Example: a
     * container holding a layout with two CustomTextViews refreshes both.
     */
    private void refreshTextSizes(ViewGroup container) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child instanceof ViewGroup) {
                refreshTextSizes((ViewGroup) child);
            } else if (child instanceof CustomTextView) {
                ((CustomTextView) child).refreshTextSize();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: opened at 14 and moved to 18, back relaunches MainActivity with CLEAR_TOP so it
        // is rebuilt with the new size. Moved back to 14, it is a plain back.
        if (initialFontSize != DeviceUtils.getInt("font_setting_size")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }
}
