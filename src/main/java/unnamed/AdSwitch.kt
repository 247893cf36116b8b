package unnamed

/**
 * Whether list ads may be shown at all. The ad side is a stand-in that serves no ads, so an open
 * switch only lets the list ask for them; nothing is shown.
 */
object AdSwitch {
    /**
     * Always true in this build, so the list may always ask for ads.
     */
    fun isOpen(): Boolean = true
}
