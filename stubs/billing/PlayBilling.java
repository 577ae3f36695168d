/*
 * Purchase state is a single static flag set only by setPaidForTest; the context is ignored.
 */
package billing;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Play billing, which is not rebuilt here: there is no store to pay, so the
 * remove-ads purchase always stays unpaid. Only a test's own call may mark it paid.
 */
public final class PlayBilling {

    public interface PurchaseListener {
        void onPurchaseResult(boolean paid);
    }

    private static boolean paidForTest;

    /** Whether the remove-ads purchase is paid. */
    public static boolean isRemoveAdsPaid(Context context) {
        return paidForTest;
    }

    /** Starts the remove-ads purchase; with no store it ends unpaid. */
    public static void purchaseRemoveAds(Activity activity, PurchaseListener listener) {
        listener.onPurchaseResult(paidForTest);
    }

    /** For tests only. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
