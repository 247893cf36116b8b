package unnamed

import java.lang.ref.WeakReference

/**
 * Holds the screen that shows the red-packet icon (weakly, so a closed screen is not kept), for
 * the red-packet side to reach it.
 */
object RedPacketNotifier {

    private var listener: WeakReference<RewardStyle>? = null

    fun register(listener: RewardStyle) {
        this.listener = WeakReference(listener)
    }

    /** The registered screen, or null when none is registered or it is gone. */
    fun current(): RewardStyle? = listener?.get()
}
