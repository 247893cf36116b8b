package com.obsadex.play.ui.play.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jallenia.base.base.BaseViewModel

import snow.player.audio.MusicItem

import unnamed.PlayRepository

class PlayMusicViewModel : BaseViewModel<PlayRepository>() {

    //铃声id
    var songId: String = ""

    /**
     * Set only through updateMusicItem, so it stays in step with lyrics.
     */
    var musicItem: MusicItem? = null
        private set

    private var playRequest = MutableLiveData<Boolean>()
    val lyrics = MutableLiveData<String>()

    fun requestPlay() {
        playRequest.value = true
    }

    /**
     * Must run on the main thread, because lyrics is assigned with value. lyrics carries the
     * item's album text, which the lyric views parse as LRC.
     */
    fun updateMusicItem(currentItem: MusicItem) {
        this.musicItem = currentItem
        this.lyrics.value = currentItem.album

    }
}
