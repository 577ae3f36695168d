/*
 * Sets the stored theme before the window is built, and decides once in onCreate whether ads apply
 * to this screen. Every interstitial request goes through a run-once wrapper, so the caller's
 * follow-up action happens exactly once whether or not an ad shows. A static timestamp shared by
 * all screens spaces interstitials. A per-screen timestamp drops close taps across all of that
 * screen's DebouncedClickListeners. The class also builds the exit rating dialog, the remove-ads
 * purchase dialog and the store link they use.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rey.material.drawable.RippleDrawable;
import com.solrivo.giaypheplaixe.banglaia1.R;

import billing.PlayBilling;

import app.traffic.util.AlertDialogHelper;
import app.traffic.util.AppHelper;
import app.traffic.util.DeviceUtils;

/**
 * Base of every screen: applies the stored light or dark theme, and holds the ad entry points.
 * No ad network is linked in this build (see stubs/), so no ad is ever loaded or shown; the entry
 * points keep their contract all the same: a callback handed to them runs exactly once.
 */
public class BaseAdActivity extends AppCompatActivity {

    /** Least time between two interstitials, app-wide, for showInterstitialWithCap. */
    static final long INTERSTITIAL_CAP_MS = 60_000;
    /** Taps on the screen's debounced buttons closer together than this are dropped. */
    static final long DEBOUNCE_MS = 600;

    /**
     * Shared by every screen in the process. It is taken from elapsedRealtime, so wall-clock
     * changes do not move the cap. 0 means no interstitial has shown yet.
     */
    private static long lastInterstitialAt;

    /** Set by subclasses before super.onCreate: show a banner on this screen. */
    protected boolean bannerEnabled = true;
    /** Set by subclasses before super.onCreate: interstitials may show on this screen. */
    protected boolean interstitialEnabled = true;
    /** Set by subclasses before super.onCreate: load this screen's ads when it is created. */
    protected boolean autoInit = true;

    /**
     * Fixed in onCreate: true only for a non-pro user on a screen that allows interstitials. A
     * later purchase takes effect through recreate.
     */
    private boolean interstitialAllowed;
    /**
     * Starts at -DEBOUNCE_MS so the first tap always passes, e.g. uptime 100 gives 100 - (-600) =
     * 700, which is not below 600.
     */
    private long lastSafeClickAt = -DEBOUNCE_MS;

    /**
     * The action to run after the interstitial, or at once when none shows.
     */
    public interface AdCloseCallback {
        void onComplete();
    }

    /**
     * A click listener that drops a tap following the screen's last accepted one too closely
     * (double taps, or two buttons at once), so one action never runs twice.
     */
    public abstract class DebouncedClickListener implements View.OnClickListener {

        public DebouncedClickListener() {
        }

        @Override
        public final void onClick(View v) {
            // uptimeMillis never goes back with the wall clock, so the gap below cannot turn
            // negative from a clock change.
            long now = SystemClock.uptimeMillis();
            // Taps accepted at 1000 and then tried at 1400 give 400 < 600, so the second is
            // dropped. A dropped tap leaves the timestamp alone, so a tap at 1650 passes.
            if (now - lastSafeClickAt < DEBOUNCE_MS) {
                return;
            }
            lastSafeClickAt = now;
            onSafeClick(v);
        }

        public abstract void onSafeClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, or views built during creation use the
        // manifest theme.
        setTheme(DeviceUtils.isDarkTheme() ? R.style.AppTheme_Dark : R.style.AppTheme_Light);
        super.onCreate(savedInstanceState);
        // The subclass flags are read here, so they must already hold their values when
        // super.onCreate runs.
        boolean ads = !AppHelper.isProUser(this);
        interstitialAllowed = ads && interstitialEnabled;
        if (ads && autoInit) {
            requestAds(bannerEnabled);
        }
    }

    /**
     * Asks the ad network for this screen's interstitial, and its banner when asked to. None is
     * linked, so there is nothing to ask.
     */
    protected void requestAds(boolean withBanner) {
    }

    /**
     * Shows a loaded interstitial and returns true, or returns false when none is loaded.
     * onClosed is called when the ad goes away. None is ever loaded: no ad network is linked.
     */
    protected boolean showLoadedInterstitial(Runnable onClosed) {
        return false;
    }

    /** An interstitial when one is loaded and allowed here, then the callback, exactly once. */
    public void showInterstitialThenRun(final AdCloseCallback callback) {
        // A one-element array gives the anonymous Runnable a flag it can change, since a captured
        // local must be effectively final.
        final boolean[] done = {false};
        Runnable once = new Runnable() {
            @Override
            public void run() {
                // If onClosed fires more than once, only the first call reaches the callback.
                if (!done[0]) {
                    done[0] = true;
                    callback.onComplete();
                }
            }
        };
        // The && skips showLoadedInterstitial when interstitials are not allowed. The cap
        // timestamp moves only when an ad really showed.
        if (interstitialAllowed && showLoadedInterstitial(once)) {
            lastInterstitialAt = SystemClock.elapsedRealtime();
        } else {
            // Without an ad, the callback runs before this method returns.
            once.run();
        }
    }

    /** As showInterstitialThenRun, but no ad when the last one showed less than the cap ago. */
    public void showInterstitialWithCap(AdCloseCallback callback) {
        // E.g. an ad shown at 10000 ms and a call at 40000 ms gives 30000 < 60000, so it is
        // capped; a call at 75000 ms is not. The 0 check leaves the first request uncapped.
        boolean capped = lastInterstitialAt != 0
                && SystemClock.elapsedRealtime() - lastInterstitialAt < INTERSTITIAL_CAP_MS;
        if (capped) {
            // A capped request runs the callback directly, once, without asking for an ad.
            callback.onComplete();
        } else {
            showInterstitialThenRun(callback);
        }
    }

    /** Puts a native ad in the container; with none to show, the container is hidden. */
    public void loadNativeAd(RelativeLayout container) {
        // Hiding it leaves no empty space where the ad would sit.
        container.setVisibility(View.GONE);
    }

    /** Round ripple feedback for a toolbar button (rey widgets run the ripple on touch). */
    public void setRippleBackground(View button) {
        // The transparent background makes only the oval ripple show, for 300 ms on each touch.
        button.setBackground(new RippleDrawable.Builder()
                .rippleColor(getResources().getColor(R.color.ripple))
                .backgroundColor(getResources().getColor(R.color.transparent))
                .maskType(RippleDrawable.Mask.TYPE_OVAL)
                .rippleAnimDuration(300)
                .build());
    }

    /**
     * The rating prompt shown when leaving home: rating opens the store listing and marks the app
     * rated, so back leaves at once from then on; exit says goodbye and closes.
     */
    public void showExitDialog() {
        new AlertDialogHelper.AlertDialogBuilder(this)
                .setTitle(getString(R.string.exit_title))
                .setMessage(getString(R.string.exit_message))
                .setPositiveText(getString(R.string.exit_rate))
                .setOnPositiveClick(new AlertDialogHelper.ButtonClickListener() {
                    @Override
                    public void onClick() {
                        // Stored before leaving for the store.
                        DeviceUtils.putBoolean("rated_app", true);
                        openStoreRating();
                    }
                })
                .setNegativeText(getString(R.string.exit_quit))
                .setOnNegativeClick(new AlertDialogHelper.ButtonClickListener() {
                    @Override
                    public void onClick() {
                        // The thank-you screen opens first, then this one finishes, so back from
                        // it does not return here.
                        startActivity(new Intent(BaseAdActivity.this, ThankYouActivity.class));
                        finish();
                    }
                })
                .show();
    }

    /**
     * The offer to remove ads, paid through the store. After a purchase the screen is rebuilt
     * without its ads and without the offer.
     */
    public void showVipUpgradeDialog() {
        new AlertDialogHelper.AlertDialogBuilder(this)
                .setTitle(getString(R.string.vip_title))
                .setMessage(getString(R.string.vip_message))
                .setPositiveText(getString(R.string.vip_buy))
                .setOnPositiveClick(new AlertDialogHelper.ButtonClickListener() {
                    @Override
                    public void onClick() {
                        // The store purchase flow reports through the listener whether the user
                        // paid.
                        PlayBilling.purchaseRemoveAds(BaseAdActivity.this, new PlayBilling.PurchaseListener() {
                            @Override
                            public void onPurchaseResult(boolean paid) {
                                if (paid) {
                                    // recreate runs onCreate again, which recomputes
                                    // interstitialAllowed and whether to request ads from
                                    // AppHelper.isProUser.
                                    recreate();
                                } else {
                                    Toast.makeText(BaseAdActivity.this, R.string.vip_unpaid, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                })
                .setNegativeText(getString(R.string.vip_later))
                .show();
    }

    /**
     * Tries the store app's market scheme first, then the web listing when no activity handles it.
     */
    public void openStoreRating() {
        // The package name makes both links point to this app's own listing.
        String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
