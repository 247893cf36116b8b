package com.obsadex.play.ui.play.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jallenia.base.base.BaseViewModel

import snow.player.audio.MusicItem

import unnamed.PlayRepository

class PlayMusicViewModel : BaseViewModel<PlayRepository>() {

    //铃声id
    private var id: String = ""

    /**
     * Set only through updateMusicItem, so it stays in step with title.
     */
    var musicItem: MusicItem? = null
        private set

    private var playRequest = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()

    fun setSongId(songId: String) {
        this.id = songId
    }

    fun requestPlay() {
        playRequest.value = true
    }

    /**
     * Must run on the main thread, because title is assigned with value.
     */
    fun updateMusicItem(currentItem: MusicItem) {
        this.musicItem = currentItem
        this.title.value = currentItem.f()

    }
}
