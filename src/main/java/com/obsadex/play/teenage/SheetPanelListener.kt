package com.obsadex.play.teenage

/** Marks a screen that shows the sheet panel; it has no members of its own. */
interface SheetPanelListener
