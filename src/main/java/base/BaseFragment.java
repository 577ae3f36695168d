/*
 * Holds what the question fragments share. Here loadNativeAd only hides the container, and
 * nativeAd is never assigned in this class.
 */
package base;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Base of the question fragments: whether the view is up, and the native ad shown under it.
 */
public class BaseFragment extends Fragment {

    /** Set by the fragment while its view exists. */
    protected boolean viewCreated;
    /** The native ad shown, for destroy() with the view; none while no ad network is linked. */
    protected NativeAd nativeAd;

    /** Puts a native ad in the container; with none to show, the container is hidden. */
    protected void loadNativeAd(RelativeLayout container) {
        // Uses GONE rather than INVISIBLE, so the empty container takes no layout space.
        container.setVisibility(View.GONE);
    }
}
