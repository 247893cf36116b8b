package com.obsadex.play.event

/** Posted when favourites change, so lists redraw their rows. */
class RefreshListEvent
