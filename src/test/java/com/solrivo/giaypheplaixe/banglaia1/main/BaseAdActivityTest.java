/*
 * Robolectric tests of how BaseAdActivity defers follow-up work behind an interstitial and drops
 * repeat taps. A plain BaseAdActivity stands for the case where no ad is ready. AdReadyActivity
 * always reports an ad as shown and keeps its close callback, so a test chooses when the ad
 * closes. The runs counter records how often the follow-up work ran.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAdActivityTest {

    /** A screen whose ad network has an interstitial ready each time it is asked. */
    public static class AdReadyActivity extends BaseAdActivity {
        /**
         * Holds the close callback of the last pretend ad. A test sets it to null so that a later
         * non-null value proves another ad was requested.
         */
        Runnable closeAd;

        @Override
        protected boolean showLoadedInterstitial(Runnable onClosed) {
            closeAd = onClosed;
            // Returning true tells the base class an ad is on screen, so the follow-up must wait
            // for onClosed instead of running now.
            return true;
        }
    }

    /**
     * A one-element array lets the lambda and the anonymous listener change the count, because
     * captured locals must be effectively final.
     */
    private final int[] runs = {0};
    private final BaseAdActivity.AdCloseCallback count = () -> runs[0]++;

    @Test
    public void withNoAdTheCallbackRunsOnceAtOnce() {
        BaseAdActivity activity = Robolectric.buildActivity(BaseAdActivity.class).setup().get();
        activity.showInterstitialThenRun(count);
        assertEquals(1, runs[0]);
        activity.showInterstitialWithCap(count);
        assertEquals(2, runs[0]);
    }

    @Test
    public void afterAnAdTheCallbackRunsOnceWhenItCloses() {
        AdReadyActivity activity = Robolectric.buildActivity(AdReadyActivity.class).setup().get();
        activity.showInterstitialThenRun(count);
        assertEquals("not while the ad shows", 0, runs[0]);
        activity.closeAd.run();
        // The second close must not run the callback again, so the count stays at 1.
        activity.closeAd.run();
        assertEquals(1, runs[0]);
    }

    @Test
    public void theCapSkipsAnAdSoonAfterTheLastOne() {
        AdReadyActivity activity = Robolectric.buildActivity(AdReadyActivity.class).setup().get();
        activity.showInterstitialThenRun(count);
        activity.closeAd.run();
        activity.closeAd = null;
        activity.showInterstitialWithCap(count);
        assertNull("no second ad", activity.closeAd);
        // Two runs: one when the first ad closed, and one at once because the cap skipped the
        // second ad.
        assertEquals(2, runs[0]);
    }

    @Test
    public void aRepeatTapIsDropped() {
        BaseAdActivity activity = Robolectric.buildActivity(BaseAdActivity.class).setup().get();
        View button = new View(activity);
        button.setOnClickListener(activity.new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                runs[0]++;
            }
        });
        button.performClick();
        button.performClick();
        assertEquals(1, runs[0]);
        // Sleeping moves Robolectric's clock past the debounce window, so the third tap counts as
        // new.
        SystemClock.sleep(BaseAdActivity.DEBOUNCE_MS);
        button.performClick();
        assertEquals(2, runs[0]);
    }
}
