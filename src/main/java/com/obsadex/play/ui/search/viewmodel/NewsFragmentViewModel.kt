package com.obsadex.play.ui.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.repository.bean.NewsBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onSuccess

/**
 * The news tab's three lists, each asked of the server by its "type": banner, news list and music
 * news. A failed load leaves its part of the page empty.
 */
class NewsFragmentViewModel : BaseViewModel<NetRepository>() {

    private companion object {
        /** The music-news block shows two columns of four titles. */
        const val MUSIC_NEWS_COUNT = 8
    }

    private val _bannerData = MutableLiveData<NewsBean>()
    val bannerData: LiveData<NewsBean> = _bannerData

    private val _newsListData = MutableLiveData<NewsBean>()
    val newsListData: LiveData<NewsBean> = _newsListData

    private val _musicNewsData = MutableLiveData<NewsBean>()
    val musicNewsData: LiveData<NewsBean> = _musicNewsData

    /**
     * A result with fewer than minSize items is dropped, and the target keeps its last value. A
     * failure also changes nothing.
     */
    private fun load(type: String, target: MutableLiveData<NewsBean>, minSize: Int = 0) {
        viewModelScope.launch {
            repository.getNews(hashMapOf("type" to type)).onSuccess {
                if (it.size >= minSize) target.value = it
            }
        }
    }

    fun loadBannerData() = load("banner", _bannerData)

    fun loadNewsListData() = load("news", _newsListData)

    /**
     * For example, 7 music items are not shown, because the block needs all 8 of its cells.
     */
    fun loadMusicNewsData() = load("music", _musicNewsData, MUSIC_NEWS_COUNT)
}
