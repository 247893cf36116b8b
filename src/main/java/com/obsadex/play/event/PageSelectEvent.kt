package com.obsadex.play.event

/** Posted when the main screen (or a page that changes a list) selects page number page. */
class PageSelectEvent(val page: Int)
