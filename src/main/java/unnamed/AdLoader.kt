package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * The app's loader for feed ads shown inside lists. The ad SDK here is a stand-in that serves no
 * ads: a load starts and at once ends with no ad, and showing an ad ends at once, so the list
 * behind it goes on without one.
 */
object AdLoader {

    /**
     * Asks for one feed ad for [container]. [onAdComplete] gets the ad (null when none was served),
     * whether it came from the cache, and the SDK's message; [onAdError] runs when the load fails.
     */
    fun loadAd(
        context: FragmentActivity,
        container: ViewGroup,
        onAdStart: () -> Unit,
        onAdComplete: (ad: AdData?, fromCache: Boolean, message: String) -> Unit,
        onAdError: () -> Unit
    ) {
        // Both callbacks run synchronously inside loadAd, before it returns; callers must be ready
        // for completion during the call.
        onAdStart()
        // The ad is always null and onAdError never runs.
        onAdComplete(null, false, "no ad served")
    }

    /**
     * Shows a loaded [ad] that has no view of its own in [container]; [onAdOver] runs once the ad is
     * over, which with no ads served is at once.
     */
    fun showAd(context: FragmentActivity, container: ViewGroup, ad: AdData, onAdOver: () -> Unit) {
        // onAdOver runs synchronously before showAd returns.
        onAdOver()
    }
}
