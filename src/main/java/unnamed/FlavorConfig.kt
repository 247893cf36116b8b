package unnamed

/**
 * The build flavour's switches, in one place. Screens read them under the names their code uses
 * (AppFlavor, AppVariant, AppModeUtil, ChannelFlags, DeviceUtils, FeatureSwitch, ThemeUtil are
 * import aliases of this object).
 *
 * This build is the plain flavour: Home / Mine tabs (see com.jallenia.base.config.ProjectConfig),
 * green theme, light player skin with its playlist and play-mode buttons, the full Mine page,
 * feedback tips, swipe-to-delete on the often-played list, song counts on lists.
 */
object FlavorConfig {

    // Theme colour: red (#FF4C4C), pink (#FE2E54), otherwise green (#30D293).
    fun isRed(): Boolean = false
    /**
     * With both isRed and isPink false, the theme is green.
     */
    fun isPink(): Boolean = false

    // Player screen skin: dark or light skins have the playlist (iv_list) and play-mode (iv_type)
    // buttons; the default skin has neither.
    fun isDarkSkin(): Boolean = false
    /**
     * Light skin on and dark off, so the player screen has the playlist and play-mode buttons.
     */
    fun isLightSkin(): Boolean = true

    // Bottom mini player with its own playlist button (btList) and artist line (tvArtist).
    fun isCustomMode(): Boolean = false

    // Playlist sheet's mode icon: true makes it only close the sheet instead of cycling the mode.
    fun isModel(): Boolean = false

    // Ranking detail screen styles.
    fun isLightStyle(): Boolean = false
    /**
     * Both ranking styles are off in this build.
     */
    fun isChartStyle(): Boolean = false

    // Mine page: the special channel adds recently/liked rows; the full channel also adds about
    // and clear-cache rows.
    fun isSpecialChannel(): Boolean = false
    /**
     * The full channel is on and the special channel is off.
     */
    fun isFullChannel(): Boolean = true

    // Feedback page: tip chips, character counter, submit enabled only with text.
    fun isEnabled(): Boolean = true

    // Often-played list styles.
    fun isDividerStyle(): Boolean = false
    /**
     * Swipe-to-delete is the only often-played style that is on.
     */
    fun isSwipeDeleteStyle(): Boolean = true
    fun isBackButtonBarStyle(): Boolean = false
    fun isTitleBarStyle(): Boolean = false
    fun isTopImageStyle(): Boolean = false

    // Local music page.
    fun showsSongCount(): Boolean = true
    /**
     * None of the local-music divider widths is on in this build.
     */
    fun usesMediumDivider(): Boolean = false
    fun usesNarrowDivider(): Boolean = false
    fun usesWideDivider(): Boolean = false
    fun usesCompactDivider(): Boolean = false
    fun isStandalonePage(): Boolean = false
    fun hasLocalMusicIcon(): Boolean = false
    fun usesPlainPermissionTitle(): Boolean = false
    /**
     * Not the ringtone app, and the scan ad is not skipped.
     */
    fun isRingtoneApp(): Boolean = false
    fun skipsScanAd(): Boolean = false

    // Sheet (playlist) screens.
    fun usesRedDeleteMenu(): Boolean = false
    fun truncatesSheetTitle(): Boolean = false
    fun hidesBottomBar(): Boolean = false
    fun usesMediumDeleteIcon(): Boolean = false
    /**
     * The sheet page event is posted, and the empty image and sheet counts are shown.
     */
    fun postsSheetPageEvent(): Boolean = true
    fun usesSmallDeleteIcon(): Boolean = false
    fun showsEmptyImage(): Boolean = true
    fun showsSheetCount(): Boolean = true

    // Home page: the horizontal "selected" strip and the "play home" button.
    fun hasSelectedList(): Boolean = false
    /**
     * Both home extras are off, so the home page has neither the strip nor the button.
     */
    fun hasPlayHomeButton(): Boolean = false
}
