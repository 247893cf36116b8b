package unnamed

/**
 * Where the screen that shows the red-packet icon registers for the red-packet side to reach it.
 * The red-packet stand-in offers no rewards and never calls a screen back, so nothing is kept.
 */
object RedPacketNotifier {

    /**
     * Does nothing: the listener is neither kept nor called.
     */
    fun register(listener: RewardStyle) {}
}
