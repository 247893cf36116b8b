package unnamed

import android.view.View
import android.widget.ImageView

/**
 * Loads the image ad of a dialog into its ImageView. The ad SDK here is a stand-in that serves
 * no ads, so the view is hidden and the dialog shows without an ad.
 */
object AdImageLoader {
    fun loadAd(imageView: ImageView) {
        // GONE takes no space, so the dialog lays out as if it had no image.
        imageView.visibility = View.GONE
    }
}
