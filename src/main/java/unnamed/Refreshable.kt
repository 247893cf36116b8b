package unnamed

/** A page whose shown data can be redrawn on request. */
interface Refreshable {
    /**
     * Called when the shown data should be redrawn; the page decides how.
     */
    fun refreshData()
}
