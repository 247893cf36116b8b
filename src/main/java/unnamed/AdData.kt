package unnamed

import android.view.View

/**
 * A loaded feed ad as the app's ad wrapper hands it out: the SDK's view for it, when it has one.
 */
class AdData(val adView: View? = null)
