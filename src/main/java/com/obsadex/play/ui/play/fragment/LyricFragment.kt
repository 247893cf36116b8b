/*
 * Shows lyrics for the playing track and keeps them in step with playback. Lyrics come from the
 * activity-scoped PlayMusicViewModel, while progress and the current item come from a
 * PlayerViewModel owned by this fragment and bound in initView. Dragging the lyric view calls
 * onSeekPlay, which seeks the player and starts playback.
 */
package com.obsadex.play.ui.play.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obsadex.play.databinding.FragmentLyricBinding
import com.obsadex.play.ui.lyrics.LrcView
import com.obsadex.play.ui.play.viewmodel.PlayMusicViewModel
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import snow.player.lifecycle.PlayerViewModel
import com.obsadex.play.util.PlayerBinder

class LyricFragment : BaseLazyFragment<BaseViewModel<*>, FragmentLyricBinding>(),
    LrcView.OnSeekPlayListener {


    override fun getLayoutId(): Int =
        R.layout.fragment_lyric

    override fun lazyLoadData() {

    }


    companion object {

        fun newInstance(): LyricFragment {
            return LyricFragment()
        }
    }

    /**
     * Created lazily on first access from initDataObserver or initView, with this fragment as the
     * owner.
     */
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    private val playMusicViewModel by lazy {
        // Obtained from the activity's provider, so it is shared with anything else that uses that
        // activity as the owner.
        ViewModelProvider(requireActivity()).get(PlayMusicViewModel::class.java)
    }

    override fun initDataObserver() {

        playMusicViewModel.lyrics.observe(this) {

            mDataBinding.lrcView.loadLrc(it)
        }

        playerViewModel.playProgress.observe(this, Observer { position ->
            mDataBinding.apply {
                // Progress updates are ignored until lyrics have been loaded.
                if (lrcView.hasLrc()) {
                    LogUtil.d("lyric", "进度：${position}")
                    // Progress is multiplied by 1000 before updateTime; for example, 12 becomes
                    // 12000.
                    lrcView.updateTime(position.toLong() * 1000)
                }
            }
        })

        playerViewModel.playingMusicItem.observe(this, Observer { musicItem ->
            if (musicItem != null) {
                mDataBinding.tvTitle.text = musicItem.title

            }else{
                // A null item clears the title.
                mDataBinding.tvTitle.text = ""
            }
        })
    }

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)

        ImmersionBar.with(this).titleBar(mDataBinding.titleBar).init()

        // Makes the lyric view draggable, with this fragment as the seek listener.
        mDataBinding.lrcView.setDraggable(true, this)
    }

    /**
     * The position is narrowed to Int before seeking, then play is called; returning true reports
     * the seek as handled.
     */
    override fun onSeekPlay(position: Long): Boolean {
        playerViewModel.seekTo(position.toInt())
        playerViewModel.play()
        return true
    }




}
