/*
 * Pairs a player MusicItem with a mutable flag marking whether it is the playing row.
 */
package com.obsadex.play.ui.play.adapter

import snow.player.audio.MusicItem

data class RingListModel(val musicItem: MusicItem, var isSelect: Boolean)
