package com.obsadex.play.ui.home

/**
 * One voice type of the sound-line test: its name and its picture.
 */
data class SoundLineBean(val title: String, val imgRes: Int)
